/*
 * Shows a web page inside a Tencent X5 WebView, under a title bar with a progress bar and loading
 * overlay. createIntent packs the page URL and title as extras, initListener copies them into
 * fields, and initData configures the WebView, installs the JS bridge and both clients, then calls
 * loadPageWithToken, whose posted Runnable does the actual load. The WebViewClient hands non-http
 * links to other apps, and the chrome client drives progress, title and geolocation prompts. The
 * hardware back key first asks the page, through clickBackKey(), whether it will handle the press.
 * onDestroy tears down the WebView and bridge.
 */
package com.braberio.buysome.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;
import com.braberio.basislibrary.utils.LogUtils;
import com.braberio.basislibrary.utils.PrefsUtils;
import com.braberio.buysome.config.AppConfig;
import com.braberio.buysome.JsBridge;
import com.braberio.buysome.MyApplication;
import com.braberio.buysome.base.BaseActivity;
import com.braberio.buysome.databinding.ActivityShowH5Binding;
import com.braberio.buysome.utils.BuysomeUtils;
import com.braberio.buysome.view.dialog.PromptDialog;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.net.URISyntaxException;

public class ShowH5Activity extends BaseActivity<ActivityShowH5Binding> {
    /**
     * Exposed to page scripts as window.JumpToAndroid; released and cleared in onDestroy.
     */
    private JsBridge jsBridge;

    /**
     * Filled from the "url" extra in initListener and read only inside loadPageWithToken's posted
     * Runnable, so it must be set before that Runnable runs.
     */
    private String url;

    /**
     * The caller's title; when it is empty, onReceivedTitle replaces the bar title with the page's
     * own title.
     */
    private String title;
    /**
     * Read from the optional "isShowCross" extra, which defaults to true; createIntent never sets
     * it, so only callers that add it themselves can turn the cross off.
     */
    private boolean showCross = true;

    @Override
    protected ViewBinding requireViewBinding() {
        return inflateViewBinding();
    }

    /**
     * Sets only "url" and "title"; "isShowCross" and "useWebTitle" keep their defaults (true and
     * false) unless the caller adds them to the returned Intent.
     */
    public static Intent createIntent(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, ShowH5Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        return intent;
    }

    protected ActivityShowH5Binding inflateViewBinding() {
        return ActivityShowH5Binding.inflate(getLayoutInflater());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_h5;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initData() {
        super.initData();
        showCross = getIntent().getBooleanExtra("isShowCross", true);
        // In cross mode the back icon is drawn as a cross, and the right icon also closes the
        // screen through onBackPressed.
        if (showCross) {
            titleView.setBackIcon(R.drawable.ic_cross);
            titleView.getBinding().ivRight.setOnClickListener(this::onCloseClick);
        }
        WebSettings webSetting = viewBinding.webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setDomStorageEnabled(true);
        webSetting.setMediaPlaybackRequiresUserGesture(false);
        webSetting.setAllowUniversalAccessFromFileURLs(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Context.getDir creates the private "database" directory if it does not exist, so the
        // path handed to the WebView always exists.
        webSetting.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());

        viewBinding.webView.setLongClickable(true);
        // The listener returns true, which consumes every long press so the WebView's default
        // long-press handling does not run.
        viewBinding.webView.setOnLongClickListener(ShowH5Activity::onLongClick);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setUseWideViewPort(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 0 表示始终允许混合内容
            webSetting.setMixedContentMode(0);
        }

        // 建立js脚本交互
        jsBridge = new JsBridge(this, viewBinding.webView);
        viewBinding.webView.addJavascriptInterface(jsBridge, "JumpToAndroid");

        // Test hook: pressing the button runs the page's nativeTest function with a fixed
        // argument.
        viewBinding.testButton.setOnClickListener(this::onCallNativeClick);

        viewBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView arg0, SslErrorHandler arg1, SslError arg2) {
                // 证书校验失败时不继续加载
                arg1.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A zero delay still queues the hide behind the messages already waiting on the
                // view's handler, rather than hiding the overlay inside this callback.
                viewBinding.webView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        viewBinding.loadingLayout.setVisibility(View.GONE);
                    }
                }, 0);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }

            @Override
            public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String _url) {
                try {
                    if (_url.equals("about:blank")) {
                        return super.shouldOverrideUrlLoading(view, _url);
                    } else if (_url.startsWith("intent://")) {
                        try {
                            Intent intent = Intent.parseUri(_url, Intent.URI_INTENT_SCHEME);
                            intent.addCategory("android.intent.category.BROWSABLE");
                            // Clearing the component and the selector makes the parsed Intent
                            // resolve only through its action, data and categories, not through a
                            // class named inside the URI.
                            intent.setComponent(null);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                                intent.setSelector(null);
                            }
                            if (activity.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                                startActivityIfNeeded(intent, -1);
                                return true;
                            }
                            return super.shouldOverrideUrlLoading(view, _url);
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                    // 对其他的scheme处理
                    if (!_url.startsWith("http")) {
                        LogUtils.logDebugWithTag("H5", "处理自定义scheme-->" + _url);
                        try {
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(_url));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                            return true;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return super.shouldOverrideUrlLoading(view, _url);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return super.shouldOverrideUrlLoading(view, _url);
            }
        });

        viewBinding.webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                Log.d("ShowH5Activity", "onConsoleMessage: " + consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, final GeolocationPermissionsCallback callback) {
                super.onGeolocationPermissionsShowPrompt(origin, callback);
                BuysomeUtils.requestPermissions(activity, "优选需要获取您的定位权限", new BuysomeUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        super.onGranted();
                        if (BuysomeUtils.isLocationEnabled(activity)) {
                            callback.invoke(origin, true, true);
                        } else {
                            new PromptDialog(activity).setTitleAndContent("定位失败", "请检查是否开启定位服务").setContentText("开启").setListener(new PromptDialog.PromptListener() {
                                @Override
                                public void onPrimaryClick() {
                                    BuysomeUtils.openLocationSettings(activity);
                                    callback.invoke(origin, true, true);
                                }

                                @Override
                                public void onSecondaryClick() {
                                    callback.invoke(origin, true, true);
                                }
                            }).show();
                        }
                    }
                }, AppConfig.locationPermissions);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                // Titles starting with "http" are skipped, so the bar keeps its current text
                // rather than showing such a title.
                if (title.startsWith("http")) {
                    return;
                }

                // The page title wins when the caller gave no title, or when the caller set
                // "useWebTitle" to true.
                if (TextUtils.isEmpty(ShowH5Activity.this.title) || getIntent().getBooleanExtra("useWebTitle", false)) {
                    titleView.setTitle(title);
                }


            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the overlay and the bar both hide; below 100 both show, for example at 40
                // the bar shows 40 with the overlay visible.
                viewBinding.progressBar.setProgress(newProgress);
                viewBinding.loadingLayout.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                viewBinding.progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        loadPageWithToken();
        if (titleView != null) {
            // The back icon walks the web history first and closes the activity only when there is
            // no history left.
            titleView.getBinding().ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goBackOrFinish();
                }
            });

        }
    }

    private void onCloseClick(View view) {
        // Closes directly, skipping both the web history and the page's clickBackKey hook.
        onBackPressed();
    }

    private void onCallNativeClick(View view) {
        viewBinding.webView.loadUrl("javascript:nativeTest(\"{test:'测试'}\")");
    }

    /**
     * Adds a stored access token for one specific H5 host: a matching URL without '?' becomes url
     * + "?token=" + token, for example ".../page" with token "abc" becomes ".../page?token=abc".
     * Other URLs, URLs that already carry a query, and an empty token leave the URL unchanged.
     */
    public void loadPageWithToken() {
        viewBinding.webView.post(new Runnable() {
            @Override
            public void run() {
                String tempUrl = url;
                if (url != null && url.contains("https://test-points-h5.example/") && !url.contains("?")) {
                    String token = PrefsUtils.getInstance().getString("ACCESS_TOKEN", "");
                    if (TextUtils.isEmpty(token)) {
                        tempUrl = url;
                    } else {
                        tempUrl = url + "?" + "token=" + token;
                    }
                }
                // Logs the URL as passed in, not tempUrl with the token.
                LogUtils.logDebug(url);
                viewBinding.webView.loadUrl(tempUrl);
                // Issued straight after loadUrl, inside the same Runnable.
                viewBinding.webView.loadUrl("javascript:window.location.reload( true )");
            }
        });

    }

    @Override
    protected void initListener() {
        super.initListener();
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        // Sets the activity title from the extra, which is null when the caller passed none.
        setTitle(title);
    }

    @Override
    public void initView() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The press is always consumed, and the page decides what happens next. evaluateJavascript
        // returns the JSON text of clickBackKey(): "null", for example when the function is
        // missing, or "0" leads to goBackOrFinish, while any other value, such as "1", leaves
        // navigation to the page.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            viewBinding.webView.evaluateJavascript("clickBackKey()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String o) {
                    onResult(o);
                }

                public void onResult(String userId) {
                    LogUtils.logDebug(userId);
                    if (userId.equals("null") || userId.equals("0")) {
                        goBackOrFinish();
                    }
                }
            });
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void goBackOrFinish() {
        // History first; onBackPressed runs only when the WebView has nothing left to go back to.
        if (viewBinding.webView.canGoBack()) {
            viewBinding.webView.goBack();
        } else {
            onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        // The login listener on the application is cleared and the WebView is destroyed before the
        // bridge is released, and the base class teardown runs last.
        MyApplication.getInstance().setLoginCompleteListener(null);
        viewBinding.webView.destroy();
        if (jsBridge != null) {
            jsBridge.release();
        }
        jsBridge = null;
        super.onDestroy();
    }

    private static boolean onLongClick(View view) {
        return true;
    }
}
