/*
 * Stand-in for Shanyan one-key login (listener.InitListener): a small replacement written from the
 * app's calls.
 */
package com.chuanglan.shanyan_sdk.listener;

public interface InitListener {

    void getInitStatus(int code, String result);
}
