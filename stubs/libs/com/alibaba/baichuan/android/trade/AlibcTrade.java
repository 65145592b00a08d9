/*
 * Stand-in for Alibaba Baichuan (AlibcTrade.openByUrl): a small replacement written from the app's
 * calls.
 */
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.ui.AlibcWebViewActivity;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

public class AlibcTrade {

    /**
     * Opens a shop link. With a WebView given, the link loads in it (with the given clients).
     * Otherwise it opens as an ACTION_VIEW intent; when no app takes it, OpenType.Auto and the
     * JumpH5 fail mode open it in AlibcWebViewActivity, and the JumpDOWNLOAD mode reports
     * onFailure(-1, ...). An empty link is reported as onFailure(-1, ...) as well. Opening a link
     * is no trade, so onTradeSuccess is not called.
     */
    public static void openByUrl(Activity activity, String identity, String url, WebView webView,
                                 WebViewClient webViewClient, WebChromeClient webChromeClient,
                                 AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                                 Map<String, String> exParams, AlibcTradeCallback callback) {
        if (TextUtils.isEmpty(url)) {
            fail(callback, "链接为空");
            return;
        }
        if (webView != null) {
            if (webViewClient != null) {
                webView.setWebViewClient(webViewClient);
            }
            if (webChromeClient != null) {
                webView.setWebChromeClient(webChromeClient);
            }
            webView.loadUrl(url);
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return;
        } catch (ActivityNotFoundException e) {
            // no app on the device takes the link: see the fail mode below
        }
        boolean auto = showParams == null || showParams.getOpenType() == OpenType.Auto;
        if (auto || showParams.getNativeOpenFailedMode() == AlibcFailModeType.AlibcNativeFailModeJumpH5) {
            activity.startActivity(AlibcWebViewActivity.createIntent(activity, url));
        } else {
            fail(callback, "没有可以打开链接的应用");
        }
    }

    private static void fail(AlibcTradeCallback callback, String msg) {
        if (callback != null) {
            callback.onFailure(-1, msg);
        }
    }
}
