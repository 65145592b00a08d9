/*
 * Stand-in for Kepler JD (Listener.OpenAppAction): a small replacement written from the app's
 * calls.
 */
package com.kepler.jd.Listener;

/**
 * Status of KeplerApiManager.getWebViewService().openAppWebViewPage, with the link:
 * 1 = an app on the device was opened with it; 3 = no app takes it, open it in a web page.
 */
public interface OpenAppAction {

    void onStatus(int status, String url);
}
