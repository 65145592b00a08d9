/*
 * Stand-in for Alibaba Baichuan (ui.AlibcWebViewActivity): a small replacement written from the
 * app's calls.
 */
package com.alibaba.baichuan.android.trade.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

/**
 * The in-app page a link opens in when no app takes it. Its content view is a FrameLayout whose
 * child is the WebView: the app looks for the WebView among the children of the content's first
 * child (AuthorizeRecordActivity) to add its JavaScript bridge.
 */
public class AlibcWebViewActivity extends Activity {

    private static final String EXTRA_URL = "url";

    private WebView webView;

    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, AlibcWebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        root.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
