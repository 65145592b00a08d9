/*
 * Hosts a web page in a WebView from the com.tencent.smtt SDK, created in a task posted to the
 * content container rather than directly in initView. A loading overlay stays visible until page
 * progress reaches 100. In onPageFinished, the loadSucceeded flag, cleared by main-frame load
 * errors, decides whether the page or the error state is shown. The error state hides the web view
 * and sets the empty view's retry to reloadPage, which resets the flag and loads the same address
 * again. onDestroyView detaches and destroys the web view, and the callbacks check binding for
 * null before touching views.
 */
package com.braberio.buysome.fragment;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.braberio.basislibrary.basis.BasisFragment;
import com.braberio.basislibrary.utils.LogUtils;
import com.braberio.basislibrary.utils.Utils;
import com.braberio.buysome.JsBridge;
import com.braberio.buysome.base.BaseActivity;
import com.braberio.buysome.databinding.FragmentCommerceAcademyBinding;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

@SuppressLint("SetJavaScriptEnabled")
public class CommerceAcademyFragment extends BasisFragment {
    private WebView webView;
    /**
     * Starts true and is cleared only by a load error; onPageFinished reads it, and reloadPage
     * sets it back to true before each retry.
     */
    private boolean loadSucceeded = true;

    @Override
    protected ViewBinding createBinding() {
        return inflateBinding();
    }

    protected FragmentCommerceAcademyBinding inflateBinding() {
        return FragmentCommerceAcademyBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView(View viewRoot) {
        super.initView(viewRoot);

        // The whole root is padded by the status bar height so that all content starts below it.
        viewRoot.setPadding(0, Utils.getStatusBarHeight(getActivity()), 0, 0);

        Utils.setBold(((FragmentCommerceAcademyBinding) binding).titleText);

        ((FragmentCommerceAcademyBinding) binding).loadingContainer.setVisibility(View.VISIBLE);
        ((FragmentCommerceAcademyBinding) binding).contentContainer.post(this::attachWebView);
    }

    /**
     * Index 0 places the web view beneath any other children of the container.
     */
    private void attachWebView() {
        initWebView();

        ((FragmentCommerceAcademyBinding) binding).contentContainer.addView(webView, 0);
    }

    private void initWebView() {
        webView = new WebView(getActivity());

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Page scripts can call into JsBridge through the global object JumpToAndroid. The bridge
        // receives the host activity cast to BaseActivity, so the host must be one.
        webView.addJavascriptInterface(new JsBridge((BaseActivity) getActivity(), webView), "JumpToAndroid");
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);

        String url = "https://test-points-h5.mall.example/business-collage";
        webView.loadUrl(url);
        LogUtils.logDebug("加载进阶课堂" + url);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                // The loading overlay is hidden only at full progress, and binding may already be
                // null if the view was destroyed while the page was loading.
                if (progress == 100) {
                    if (binding != null && ((FragmentCommerceAcademyBinding) binding).loadingContainer != null)
                        ((FragmentCommerceAcademyBinding) binding).loadingContainer.setVisibility(View.GONE);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (binding != null && ((FragmentCommerceAcademyBinding) binding).emptyView != null) {
                    // Because errors are reported before the page finishes, a failed load reaches
                    // this point with loadSucceeded false and re-enters the error state instead of
                    // revealing the web view.
                    if (loadSucceeded) {
                        ((FragmentCommerceAcademyBinding) binding).emptyView.setVisibility(View.GONE);
                        webView.setVisibility(View.VISIBLE);
                    } else
                        showErrorState();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

                // On API 23 and above this older overload does nothing, leaving errors to the
                // request-based overload, which can tell main-frame failures apart; below 23 every
                // error reported here counts as a failed page.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return;
                }
                showErrorState();
                loadSucceeded = false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures mark the page as failed, so a broken subresource such
                // as an image leaves the page shown.
                if (request.isForMainFrame()) {//显示错误页面
                    showErrorState();
                    loadSucceeded = false;
                }
            }
        });
    }

    private void showErrorState() {
        if (binding == null || ((FragmentCommerceAcademyBinding) binding).emptyView == null)
            return;
        ((FragmentCommerceAcademyBinding) binding).emptyView.setAnewLoad(this::reloadPage);
        webView.setVisibility(View.GONE);
    }

    private void reloadPage() {
        // Does nothing once onDestroyView has cleared webView.
        if (webView == null)
            return;
        loadSucceeded = true;
        webView.loadUrl("https://test-points-h5.mall.example/business-collage");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // The web view is taken out of the container, stopped and destroyed, then nulled so that
        // reloadPage sees it is gone.
        if (webView != null) {
            if (binding != null)
                ((FragmentCommerceAcademyBinding) binding).contentContainer.removeView(webView);
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
