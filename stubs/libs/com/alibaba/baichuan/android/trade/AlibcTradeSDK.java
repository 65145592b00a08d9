/*
 * Stand-in for Alibaba Baichuan (AlibcTradeSDK): a small replacement written from the app's calls.
 */
package com.alibaba.baichuan.android.trade;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

public class AlibcTradeSDK {

    /**
     * The stand-in needs no set-up: it reports success on the main thread,
     * after the caller has returned, as an asynchronous init would.
     */
    public static void asyncInit(Application application, final AlibcTradeInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }
}
