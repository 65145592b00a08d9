/*
 * Stand-in for Shanyan one-key login (listener.ShanYanCustomInterface): a small replacement written
 * from the app's calls.
 */
package com.chuanglan.shanyan_sdk.listener;

/**
 * The callback type of a custom view on the one-key login page (the project's CustomViewSetting
 * holds one). The app never implements or calls it, so it declares no methods here.
 */
public interface ShanYanCustomInterface {
}
