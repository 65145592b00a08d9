/*
 * Stand-in for Alibaba Baichuan (AlibcTradeInitCallback): a small replacement written from the
 * app's calls.
 */
package com.alibaba.baichuan.android.trade.callback;

public interface AlibcTradeInitCallback {

    void onSuccess();

    void onFailure(int code, String msg);
}
