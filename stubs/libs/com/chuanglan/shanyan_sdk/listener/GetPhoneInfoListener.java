/*
 * Stand-in for Shanyan one-key login (listener.GetPhoneInfoListener): a small replacement written
 * from the app's calls.
 */
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {

    void getPhoneInfoStatus(int code, String result);
}
