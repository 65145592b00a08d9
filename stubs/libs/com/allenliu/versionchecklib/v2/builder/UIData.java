/*
 * Stand-in for UIData (com.allenliu.versionchecklib.v2, the CheckVersionLib library): a small
 * replacement written from this app's calls, not the library's code.
 */
package com.allenliu.versionchecklib.v2.builder;

import android.os.Bundle;

/** What the update dialogs show, the download address, and a bundle for the app's own data. */
public class UIData {
    private String title;
    private String content;
    private String downloadUrl;
    private final Bundle versionBundle = new Bundle();

    public static UIData create() {
        return new UIData();
    }

    public UIData setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public UIData setTitle(String title) {
        this.title = title;
        return this;
    }

    public UIData setContent(String content) {
        this.content = content;
        return this;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public Bundle getVersionBundle() {
        return versionBundle;
    }
}
