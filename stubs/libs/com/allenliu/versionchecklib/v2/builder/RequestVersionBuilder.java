/*
 * Stand-in for RequestVersionBuilder (com.allenliu.versionchecklib.v2, the CheckVersionLib library): a small
 * replacement written from this app's calls, not the library's code.
 */
package com.allenliu.versionchecklib.v2.builder;

import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

/** Where to ask for the latest version, and who reads the answer. */
public class RequestVersionBuilder {
    private String requestUrl;

    public RequestVersionBuilder setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
        return this;
    }

    /** The request is sent by {@link DownloadBuilder#executeMission}. */
    public DownloadBuilder request(RequestVersionListener listener) {
        return new DownloadBuilder(requestUrl, listener);
    }
}
