/*
 * Stand-in for Alibaba Baichuan (AlibcFailModeType): a small replacement written from the app's
 * calls.
 */
package com.alibaba.baichuan.trade.biz.applink.adapter;

/**
 * What AlibcTrade.openByUrl does when no app on the device takes a native link.
 * JumpH5: open the link in the in-app page (AlibcWebViewActivity).
 * JumpDOWNLOAD: the stand-in has no download page, so it reports the failure (code -1).
 */
public enum AlibcFailModeType {
    AlibcNativeFailModeJumpDOWNLOAD,
    AlibcNativeFailModeJumpH5
}
