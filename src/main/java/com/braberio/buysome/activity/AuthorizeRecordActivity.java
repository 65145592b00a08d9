/*
 * Shows an authorization prompt built from a JSON payload in the launch intent. The binding button
 * sends the user to an external link or to the Baichuan trade page, depending on the payload's
 * goods channel. For channel 4, AlibcTrade opens the page and application-wide activity callbacks
 * are registered. These find the WebView inside the resumed AlibcWebViewActivity, turn on
 * scripting and expose a JsBridge. When the page's script calls aliAuthAction, the bridge
 * relaunches this activity with a success flag, and onNewIntent replays the request stored on the
 * application's user entity, reports the outcome to that entity, clears it and finishes.
 */
package com.braberio.buysome.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.ui.AlibcWebViewActivity;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.douxiangdian.ppa.R;
import com.braberio.basislibrary.basis.BasisActivity;
import com.braberio.basislibrary.utils.GsonUtils;
import com.braberio.basislibrary.utils.LogUtils;
import com.braberio.basislibrary.utils.ToastUtils;
import com.braberio.buysome.MyApplication;
import com.braberio.buysome.base.BaseActivity;
import com.braberio.buysome.databinding.ActivityAuthorizeRecordBinding;
import com.braberio.buysome.entity.result.AuthorizeResEntity;
import com.braberio.buysome.utils.BuysomeUtils;
import com.braberio.network.entity.BaseRequestEntity;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthorizeRecordActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The JSON travels under the "json" key, and initListener reads it back under that same key,
     * closing the screen when it is absent.
     */
    public static Intent createIntent(Activity context, String json) {
        Intent intent = new Intent(context, AuthorizeRecordActivity.class);
        intent.putExtra("json", json);
        return intent;
    }

    private String json;
    /**
     * Parsed form of json; onClick reads its goods channel, schema URL and URL, so button clicks
     * depend on initListener having filled it.
     */
    private BaseRequestEntity<AuthorizeResEntity> authorizeRecord;

    @Override
    public int getLayoutId() {
        return R.layout.activity_authorize_record;
    }


    @Override
    protected ActivityAuthorizeRecordBinding createBinding() {
        return ActivityAuthorizeRecordBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These base-class fields are assigned before super.onCreate so they are already in place
        // while that call runs.
        transitionMode = BasisActivity.TransitionMode.TRANSPARENT;
        fitSystemWindows = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        ((ActivityAuthorizeRecordBinding) viewBinding).tvBinding.setOnClickListener(this);
        ((ActivityAuthorizeRecordBinding) viewBinding).tvCancel.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initListener() {
        super.initListener();
        json = getIntent().getStringExtra("json");
        // Without the extra there is nothing to parse or show, so the screen closes and parsing is
        // skipped.
        if (json == null) {
            onBackPressed();
            return;
        }
        // The anonymous TypeToken subclass keeps the full generic type, so Gson builds a
        // BaseRequestEntity whose data is an AuthorizeResEntity instead of a raw map.
        Type type = new TypeToken<BaseRequestEntity<AuthorizeResEntity>>() {
        }.getType();
        authorizeRecord = GsonUtils.fromJson(json, type);
        // Only channel 4 changes the layout: it shows ivTb, hides ivPdd and replaces the title,
        // prompt and button text; any other channel keeps the layout's defaults.
        if (authorizeRecord.getData().getGoodsChannel() == 4) {
            ((ActivityAuthorizeRecordBinding) viewBinding).ivTb.setVisibility(View.VISIBLE);
            ((ActivityAuthorizeRecordBinding) viewBinding).ivPdd.setVisibility(View.GONE);
            ((ActivityAuthorizeRecordBinding) viewBinding).tvTitle.setText("申请淘宝授权");
            ((ActivityAuthorizeRecordBinding) viewBinding).tvContentPrompt.setText("应淘宝官方要求,获取推广收益前需要先进行官方授权!\n\n自用省钱,分享奖励,更安全更实惠!");
            ((ActivityAuthorizeRecordBinding) viewBinding).tvBinding.setText("前往淘宝授权");
        }
    }

    /**
     * Registered on the Application, so it is told about every activity the app opens; it stays
     * null until the first channel-4 click and is unregistered in onDestroy.
     */
    Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    // Hooks the WebView of the Baichuan page so its script can call back into the app.
    public void registerWebViewCallbacks() {
        // Repeated channel-4 clicks must not register a second set of callbacks, or each resumed
        // activity would be handled twice.
        if (lifecycleCallbacks != null) {
            return;
        }
        lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                LogUtils.logDebug("打开" + activity.getLocalClassName());
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                // Once a client has been built the hook does nothing more, so only the first
                // AlibcWebViewActivity resumed after registration receives the bridge.
                if (webViewClient != null) {
                    return;
                }
                if (activity instanceof AlibcWebViewActivity) {
                    // The WebView is searched for only among the direct children of the first
                    // child of the content frame; a WebView nested deeper is not found.
                    ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
                    ViewGroup viewGroup = (ViewGroup) content.getChildAt(0);
                    for (int i = 0; i < viewGroup.getChildCount(); i++) {
                        View childAt = viewGroup.getChildAt(i);
                        if (childAt instanceof WebView) {
                            WebView webView = (WebView) childAt;
                            WebSettings webSettings = webView.getSettings();
                            // Scripting has to be on for the page to call the bridge added below.
                            webSettings.setJavaScriptEnabled(true);
                            webSettings.setDomStorageEnabled(true);
                            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                            webSettings.setMediaPlaybackRequiresUserGesture(false);
                            webSettings.setLoadWithOverviewMode(true);
                            webSettings.setUseWideViewPort(true);
                            // Page script reaches the bridge as window.JumpToAndroid; the SDK
                            // activity is kept as the context for the relaunch intent.
                            webView.addJavascriptInterface(new JsBridge(activity), "JumpToAndroid");
                            webViewClient = new WebViewClient() {
                                @Override
                                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                                    super.onReceivedSslError(view, handler, error);
                                }

                                @Override
                                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                    // Returning false lets this WebView load every URL itself
                                    // rather than passing it to another app.
                                    return false;
                                }

                                @Override
                                public void onPageFinished(WebView view, String url) {
                                    super.onPageFinished(view, url);
                                    LogUtils.logDebug("onPageFinished: " + url);
                                }

                                @Override
                                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                                    super.onPageStarted(view, url, favicon);
                                    LogUtils.logDebug("PageStarted: " + url);

                                }
                            };
                            // Setting this client replaces whichever client the SDK had installed
                            // on that WebView.
                            webView.setWebViewClient(webViewClient);
                        }
                    }
                }
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                LogUtils.logDebug("关闭" + activity.getLocalClassName());
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }
        };
        // Registration comes after openByUrl in onClick but still on the main thread, so the
        // callbacks exist before the SDK activity can resume.
        getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * Non-static inner class: startActivity below runs on the outer AuthorizeRecordActivity, while
     * the intent is built with the SDK activity as context.
     */
    public class JsBridge {

        Activity activity;

        public JsBridge(Activity activity) {
            this.activity = activity;
        }

        /**
         * Methods exposed to script run on a WebView background thread, so the relaunch is posted
         * to the app's handler, delayed by 1000 ms.
         */
        @JavascriptInterface
        public void aliAuthAction() {
            MyApplication.getInstance().getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(activity, AuthorizeRecordActivity.class);
                    // CLEAR_TOP together with SINGLE_TOP finishes the activities above the
                    // existing AuthorizeRecordActivity and delivers this intent to its onNewIntent
                    // instead of creating a new instance.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("authorizationSucceeded", true);
                    startActivity(intent);
                }
            }, 1000L);
        }
    }

    /**
     * Assigned once inside onActivityResumed and checked there as the marker that a WebView has
     * already been hooked.
     */
    WebViewClient webViewClient;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The Application holds the callbacks, so they are removed here to keep them from
        // outliving this activity.
        getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before either button acts.
        if (BuysomeUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_binding:
                // Goods channels other than 1 and 4 make the binding button do nothing.
                switch (authorizeRecord.getData().getGoodsChannel()) {
                    case 1:
                        try {
                            // The schema URL is tried first; if starting it throws, for example
                            // when no installed app handles it, the plain URL is opened instead.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(authorizeRecord.getData().getSchemaUrl()));
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(authorizeRecord.getData().getUrl()));
                            startActivity(intent);
                        }
                        // Channel 1 closes this screen straight away, whichever of the two links
                        // was opened.
                        onBackPressed();
                        break;
                    case 4:
                        openTaobaoAuthorization(authorizeRecord.getData().getUrl());
                        registerWebViewCallbacks();
                        break;
                }
                break;
            case R.id.tvCancel:
                onBackPressed();
                break;
        }
    }

    /**
     * Opens url through AlibcTrade in native mode for the client type set below, falling back to
     * an H5 page when native opening fails; success closes this screen with a toast, and failure
     * only logs and toasts the message.
     */
    private void openTaobaoAuthorization(String url) {
        AlibcShowParams alibcShowParams = new AlibcShowParams();
        alibcShowParams.setOpenType(OpenType.Native);
        alibcShowParams.setClientType("taobao");
        alibcShowParams.setBackUrl("");
        alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");
        alibcTaokeParams.setPid("YOUR_TAOBAO_PID");
        HashMap<String, String> exParams = new HashMap<>();
        // Fresh WebViewClient and WebChromeClient instances go in here; the lifecycle hook later
        // puts its own client on the WebView it finds.
        AlibcTrade.openByUrl(activity, "",
                url,
                null,
                new WebViewClient(),
                new WebChromeClient(), alibcShowParams, alibcTaokeParams, exParams, new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(AlibcTradeResult tradeResult) {
                        onBackPressed();
                        ToastUtils.show("授权成功");
                        LogUtils.logDebug("淘宝授权", tradeResult);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        LogUtils.logDebugWithTag("淘宝授权", "code=" + code + ", msg=" + msg);
                        ToastUtils.show("淘宝授权:" + msg);
                    }
                });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without a binding there is no content to hide, so the intent is ignored.
        if (viewBinding == null || intent == null) {
            return;
        }
        boolean authorizationSucceeded = intent.getBooleanExtra("authorizationSucceeded", false);
        // The replay runs only when the success flag is set and the application still holds a user
        // entity with a stored call.
        if (authorizationSucceeded && MyApplication.getInstance().getUserEntity() != null && MyApplication.getInstance().getUserEntity().getCall() != null) {
            ((ActivityAuthorizeRecordBinding) viewBinding).llContent.setVisibility(View.GONE);
            showLoading();
            // A Retrofit Call may be executed only once, so a clone is enqueued and the stored
            // call is left as it was.
            MyApplication.getInstance().getUserEntity().getCall().clone().enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // The result goes to the user entity's own handlers before the entity is
                    // cleared, since getUserEntity would return null afterwards; both branches
                    // then hide loading and finish.
                    MyApplication.getInstance().getUserEntity().onResponse(call, response);
                    MyApplication.getInstance().setUserEntity(null);
                    hideLoading();
                    finish();
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    MyApplication.getInstance().getUserEntity().onFailure(call, t);
                    MyApplication.getInstance().setUserEntity(null);
                    hideLoading();
                    finish();
                }
            });
        }
    }
}
