/*
 * Stand-in for Kepler JD (login.KeplerApiManager): a small replacement written from the app's
 * calls.
 */
package com.kepler.jd.login;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.Listener.IOaidCallBck;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

public class KeplerApiManager {

    private static final WebViewService WEB_VIEW_SERVICE = new WebViewService();

    /**
     * The stand-in needs no set-up: it reports success on the main thread, after the caller has
     * returned, as an asynchronous init would.
     */
    public static void asyncInitSdk(Application application, String appKey, String appSecret, String androidId,
                                    IOaidCallBck oaidCallBck, final AsyncInitListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onSuccess();
                }
            }
        });
    }

    public static WebViewService getWebViewService() {
        return WEB_VIEW_SERVICE;
    }

    public static class WebViewService {

        /**
         * Opens the link as an ACTION_VIEW intent and reports status 1; when no app on the device
         * takes it, reports status 3 with the link so the caller can show it in a web page.
         */
        public void openAppWebViewPage(Context context, String url, KeplerAttachParameter parameter,
                                       OpenAppAction action) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            int status;
            try {
                context.startActivity(intent);
                status = 1;
            } catch (ActivityNotFoundException e) {
                status = 3;
            }
            if (action != null) {
                action.onStatus(status, url);
            }
        }
    }
}
