/*
 * Stand-in for Shanyan one-key login (OneKeyLoginManager): a small replacement written from the
 * app's calls.
 */
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;

/**
 * One-key login asks the mobile carrier for the device's number. There is no carrier gateway
 * behind this stand-in: init reports success, getPhoneInfo reports that no number can be had (the
 * app signs in by SMS code instead), and it opens no login page of its own. Listeners are called
 * on the main thread after the caller has returned.
 */
public class OneKeyLoginManager {

    private static final int CODE_SUCCESS = 1022;
    private static final int CODE_FAILURE = 1023;

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean initialized;
    private boolean loadingVisible;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, final InitListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                initialized = true;
                if (listener != null) {
                    listener.getInitStatus(CODE_SUCCESS, "{\"message\":\"init success\"}");
                }
            }
        });
    }

    public void getPhoneInfo(final GetPhoneInfoListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (!initialized) {
                    listener.getPhoneInfoStatus(CODE_FAILURE, "{\"message\":\"not initialized\"}");
                } else {
                    listener.getPhoneInfoStatus(CODE_FAILURE, "{\"message\":\"no carrier gateway: one-key login unavailable\"}");
                }
            }
        });
    }

    /** Whether the login page shows its loading view; the stand-in has no page and only keeps it. */
    public void setLoadingVisibility(boolean visible) {
        loadingVisible = visible;
    }

    /** Closes the one-key login page; the stand-in never opens one, so there is none to close. */
    public void finishAuthActivity() {
    }
}
