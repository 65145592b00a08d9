/*
 * Exposes methods that JavaScript in a Tencent X5 WebView page calls to open pages, start login,
 * open a product and share. Each bridge method either starts an activity on the host BaseActivity
 * or posts work to the main handler. There, JSON from the page is parsed with Gson and handed to
 * ApiRequests. Login and the authorised share flow both register a listener through
 * MyApplication.setLoginCompleteListener and clear it with null once it has acted. After login,
 * that listener reloads the page with a token or replays the share. release drops the references
 * held to the WebView, dialog and host activity.
 */
package com.braberio.buysome;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.braberio.basislibrary.basis.BasisApplicationApp;
import com.braberio.basislibrary.utils.ImageLoader;
import com.braberio.basislibrary.utils.ToastUtils;
import com.braberio.buysome.activity.ShowH5Activity;
import com.braberio.buysome.activity.logIn.LogInActivity;
import com.braberio.buysome.api.ApiRequests;
import com.braberio.buysome.base.BaseActivity;
import com.braberio.buysome.entity.H5ShareEntity;
import com.braberio.buysome.entity.result.CommodityDetailResEntity;
import com.braberio.buysome.entity.result.CommodityThirdPartUrlResEntity;
import com.braberio.buysome.utils.BuysomeUtils;
import com.braberio.buysome.utils.JumpUtils;
import com.braberio.buysome.view.dialog.SharePopupDialog;
import com.braberio.network.RequestCallback;
import com.braberio.network.entity.BaseRequestEntity;
import com.google.gson.Gson;
import com.tencent.smtt.sdk.WebView;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class JsBridge {
    WebView webView;

    /**
     * Host activity used by every bridge method to start activities, show and end loading, and
     * reach ShowH5Activity.loadPageWithToken.
     */
    BaseActivity activity;

    public JsBridge(BaseActivity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    /**
     * Opens url in a new ShowH5Activity with an empty title; a call that isFastClick flags is
     * dropped.
     */
    @JavascriptInterface
    public void webUrl(String url) {
        if (BuysomeUtils.isFastClick()) {
            return;
        }
        activity.startActivity(ShowH5Activity.createIntent(activity, url, ""));
    }

    /**
     * Starts the login screen first, then registers the listener that lets the page react once
     * login completes.
     */
    @JavascriptInterface
    public void login() {
        if (BuysomeUtils.isFastClick()) {
            return;
        }
        activity.startActivity(LogInActivity.createIntent(activity));
        // The listener reloads the page with a token after login. It clears itself when the host
        // is ShowH5Activity or is finishing by then; with any other host it stays registered.
        MyApplication.getInstance().setLoginCompleteListener(new MyApplication.LoginCompleteListener() {
            @Override
            public void loginComplete() {
                if (activity.isFinishing()) {
                    MyApplication.getInstance().setLoginCompleteListener(null);
                    return;
                }
                if (activity instanceof ShowH5Activity) {
                    ((ShowH5Activity) activity).loadPageWithToken();
                    MyApplication.getInstance().setLoginCompleteListener(null);
                }
            }
        });
    }


    /**
     * Receives the product as a JSON string and defers opening it to the main handler; rapid
     * repeat calls flagged by isFastClick are dropped.
     */
    @JavascriptInterface
    public void jumpBuy(String commdityDetailStr) {
        if (BuysomeUtils.isFastClick()) {
            return;
        }
        BasisApplicationApp.getInstance().getMainHandler().post(() -> openCommodity(commdityDetailStr));
    }

    /**
     * Parses the JSON into CommodityDetailResEntity and asks ApiRequests.getThirdPartyUrl for the
     * target, tied to the activity's lifecycle owner; success passes the returned entity to
     * JumpUtils.openCommodity, while onResponse only ends the loading state.
     */
    private void openCommodity(String commdityDetailStr) {
        // onRequestStart here is matched by onRequestEnd in both callbacks below.
        activity.onRequestStart();
        CommodityDetailResEntity commodityDetailResEntity = new Gson().fromJson(commdityDetailStr, CommodityDetailResEntity.class);
        ApiRequests.getThirdPartyUrl(commodityDetailResEntity, new RequestCallback<CommodityThirdPartUrlResEntity>() {

            @Override
            public void onSuccess(BaseRequestEntity<CommodityThirdPartUrlResEntity> responseBody, CommodityThirdPartUrlResEntity responseData) {
                activity.onRequestEnd();
                JumpUtils.openCommodity(activity, responseData);

            }


            @Override
            public void onResponse(Call<ResponseBody> call, BaseRequestEntity<CommodityThirdPartUrlResEntity> entity) {
                activity.onRequestEnd();
            }
        }, activity.getLifecycleOwner());
    }

    /**
     * Created on the first share and reused for later ones; release sets it back to null.
     */
    SharePopupDialog shareDialog;

    /**
     * Only type 1 shows the dialog: with no thumbnail the link is shown at once with a null image,
     * otherwise the dialog waits until ImageLoader delivers the bitmap. Any other type shows
     * nothing.
     */
    private void shareWithThumbnail(H5ShareEntity shareEntity) {
        if (shareEntity.getType() == 1) {
            if (TextUtils.isEmpty(shareEntity.getThumbnail())) {
                shareDialog.showWithLinkAndThumb(shareEntity.getTitle(), shareEntity.getSubtitleTitle(), shareEntity.getJumpUrl(), null);
                return;
            }
            ImageLoader.loadBitmap(activity, shareEntity.getThumbnail(), new ImageLoader.BitmapCallback() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    shareDialog.showWithLinkAndThumb(shareEntity.getTitle(), shareEntity.getSubtitleTitle(), shareEntity.getJumpUrl(), bitmap);
                }
            });

        }
    }
    /**
     * Unlike the other entry points, share has no isFastClick check; the login listener in
     * handleShare also calls it again to retry the share after login.
     */
    @JavascriptInterface
    public void share(String shareInfo) {
        BasisApplicationApp.getInstance().getMainHandler().post(()->handleShare(shareInfo));
    }


    /**
     * Builds the dialog on first use, then parses shareInfo. When isEmpower is set,
     * judgeAuthorized runs with no lifecycle owner. On success it reloads the page with a token if
     * the host is ShowH5Activity. onResponse registers a login listener that replays
     * share(shareInfo) once login completes. Otherwise the entity goes straight to
     * shareWithThumbnail.
     */
    private void handleShare(String shareInfo) {
        if (shareDialog == null) {
            shareDialog = new SharePopupDialog(activity);
        }
        try {
            H5ShareEntity shareEntity = new Gson().fromJson(shareInfo, H5ShareEntity.class);
            if (shareEntity.isEmpower()) {
                ApiRequests.judgeAuthorized(new RequestCallback<Object>() {
                    @Override
                    public void onSuccess(BaseRequestEntity<Object> responseBody, Object responseData) {
                        super.onSuccess(responseBody, responseData);
                        if (activity instanceof ShowH5Activity) {
                            ((ShowH5Activity) activity).loadPageWithToken();
                        }
                    }

                    @Override
                    public void onResponse(Call<ResponseBody> call, BaseRequestEntity<Object> entity) {
                        MyApplication.getInstance().setLoginCompleteListener(new MyApplication.LoginCompleteListener() {
                            @Override
                            public void loginComplete() {
                                if (activity.isFinishing()) {
                                    MyApplication.getInstance().setLoginCompleteListener(null);
                                    return;
                                }
                                if (activity instanceof ShowH5Activity) {
                                    share(shareInfo);
                                    MyApplication.getInstance().setLoginCompleteListener(null);
                                }
                            }
                        });
                        super.onResponse(call, entity);
                    }
                }, null);
            } else {
                shareWithThumbnail(shareEntity);
            }
        } catch (Exception e) {
            ToastUtils.show("分享失败哦~~");
        }

    }

    public void release() {
        webView = null;
        shareDialog = null;
        activity = null;
    }
}
