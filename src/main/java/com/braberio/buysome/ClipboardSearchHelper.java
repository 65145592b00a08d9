/*
 * Watches the activity lifecycle to find when the app comes back to the foreground, then reads the
 * shared-text clipboard, sends any non-blank text to the commodity search API and opens
 * ClipboardSearchActivity with the result. The singleton's constructor registers the callbacks, so
 * getInstance must be called once early, before the activities to be tracked start. A start
 * counter over non-excluded activities and a foreground flag, both shared by the callbacks, make
 * the search run once per return to the foreground. Nothing is read from the clipboard until the
 * stored user-agreement flag is true.
 */
package com.braberio.buysome;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.braberio.basislibrary.utils.LogUtils;
import com.braberio.basislibrary.utils.PrefsUtils;
import com.braberio.buysome.activity.AuthorizeRecordActivity;
import com.braberio.buysome.activity.ClipboardSearchActivity;
import com.braberio.buysome.activity.SplashActivity;
import com.braberio.buysome.activity.logIn.LogInActivity;
import com.braberio.buysome.activity.logIn.LogInEnterInvitationCodeActivity;
import com.braberio.buysome.activity.logIn.LogInEnterVerificationCodeActivity;
import com.braberio.buysome.activity.logIn.LogInPhoneNumberActivity;
import com.braberio.buysome.api.ApiRequests;
import com.braberio.buysome.entity.CommodityListItemEntity;
import com.braberio.buysome.utils.BuysomeUtils;
import com.braberio.network.RequestCallback;
import com.braberio.network.entity.BaseRequestEntity;

public class ClipboardSearchHelper {
    private String lastClipboardText = "";

    private boolean agreed;

    private ClipboardSearchHelper() {
        // Cached copy of the stored agreement flag; searchClipboard re-reads it while it is still
        // false, so agreeing later takes effect without a restart.
        agreed = (Boolean) PrefsUtils.getInstance().get("AGREE_USER_AGREEMENT", Boolean.valueOf(false));

        MyApplication.getInstance().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Shared by all callbacks of this listener: it is set on the first counted resume and
            // cleared only when startedCount falls back to zero, so moving between the app's own
            // activities does not repeat the search.
            boolean foregroundNotified = false; // 是否切换到了前台

            @Override
            public void onActivityStarted(Activity activity) {
                LogUtils.logDebug(activity.getLocalClassName());
                // Splash, login and authorization-record screens are not counted, so while only
                // those are shown the app counts as in the background and the search waits for the
                // first other activity.
                if (isExcludedActivity(activity)) return;
                startedCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (isExcludedActivity(activity)) return;
                if (!foregroundNotified) {
                    LogUtils.logDebug("切换到前台" + activity.getLocalClassName());
                    // Posting to the decor view defers the read until the queued message runs on
                    // the UI thread, after this resume callback has returned.
                    activity.getWindow().getDecorView().post(() -> searchClipboardDelayed(activity));
                }
                foregroundNotified = true;
            }

            // 进入前台延迟执行粘贴板搜索
            private void searchClipboardDelayed(Activity activity) {
                searchClipboard(activity);
            }

            private int startedCount;

            @Override
            public void onActivityStopped(Activity activity) {
                if (isExcludedActivity(activity)) return;
                // Example: A started (1), B started (2), A stopped (1); only when B also stops
                // does the count reach 0 and re-arm the search for the next resume.
                startedCount -= 1;
                if (startedCount == 0) {
                    foregroundNotified = false; // 都退出应用了，下次进入返回重新检测
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    private boolean isExcludedActivity(Activity activity) {
        return activity instanceof SplashActivity
                || activity instanceof LogInActivity
                || activity instanceof LogInEnterVerificationCodeActivity
                || activity instanceof LogInPhoneNumberActivity
                || activity instanceof LogInEnterInvitationCodeActivity
                || activity instanceof AuthorizeRecordActivity;
    }

    private static ClipboardSearchHelper instance;

    public static ClipboardSearchHelper getInstance() {
        if (instance == null) {
            instance = new ClipboardSearchHelper();
        }
        return instance;
    }


    public void searchClipboard(Activity activity) {
        if (!agreed) {
            agreed = (Boolean) PrefsUtils.getInstance().get("AGREE_USER_AGREEMENT", Boolean.valueOf(false));
        }
        // Reading empties the clipboard, so nothing is read before the agreement.
        String clipboardText = agreed ? BuysomeUtils.readShareTextFromClipboard() : "";

        // Whitespace-only text counts as empty, so it never reaches the API.
        boolean canSearchClipboard = !TextUtils.isEmpty(clipboardText.trim()) && agreed;
        if (!canSearchClipboard) return;

        ApiRequests.searchClipboardCommodity(clipboardText, new RequestCallback<CommodityListItemEntity>() {
            @Override
            public void onSuccess(BaseRequestEntity<CommodityListItemEntity> requestEntity, CommodityListItemEntity responseEntity) {
                super.onSuccess(requestEntity, responseEntity);
                // Falls back to the raw clipboard text when the response carries no data; the
                // activity passed in is the one used to start the screen, even though the request
                // completes later.
                activity.startActivity(ClipboardSearchActivity.createIntent(activity, requestEntity.getData() == null ? clipboardText : requestEntity.getData()));
            }
        }, null);
    }
}
