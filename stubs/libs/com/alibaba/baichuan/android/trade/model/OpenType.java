/*
 * Stand-in for Alibaba Baichuan (OpenType): a small replacement written from the app's calls.
 */
package com.alibaba.baichuan.android.trade.model;

/**
 * Auto: an app on the device if one takes the link, else the in-app page (AlibcWebViewActivity).
 * Native: an app on the device; when none takes it, the fail mode of AlibcShowParams decides.
 */
public enum OpenType {
    Auto,
    Native
}
