/*
 * Stand-in for RequestVersionListener (com.allenliu.versionchecklib.v2, the CheckVersionLib library): a small
 * replacement written from this app's calls, not the library's code.
 */
package com.allenliu.versionchecklib.v2.callback;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;

/** Told the answer of the version request, on the main thread. */
public interface RequestVersionListener {
    /**
     * @param result the response body
     * @return what the update dialogs show, with the download address; null when there is no
     * update to offer
     */
    UIData onRequestVersionSuccess(DownloadBuilder downloadBuilder, String result);

    void onRequestVersionFailure(String message);
}
