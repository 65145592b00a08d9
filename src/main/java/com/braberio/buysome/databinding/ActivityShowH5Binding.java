/*
 * Provides typed access to the views of the show-H5 layout: a button, a loading container, a
 * progress bar, a title bar and a web view. Each inflate overload loads R.layout.activity_show_h5
 * and passes the root to bind. bind looks up the five children in order and builds the binding
 * through the private constructor. It throws on the first missing child instead of returning a
 * binding with null fields.
 */
package com.braberio.buysome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;
import com.braberio.buysome.view.TitleView;
import com.tencent.smtt.sdk.WebView;

public final class ActivityShowH5Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final Button testButton;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TitleView titleView;

  /**
   * This is the WebView from the imported com.tencent.smtt.sdk package, not
   * android.webkit.WebView. A layout declaring the platform WebView for wv_view fails the cast in
   * bind.
   */
  @NonNull
  public final WebView webView;

  private ActivityShowH5Binding(@NonNull FrameLayout rootLayout,
      @NonNull Button testButton, @NonNull LinearLayout loadingLayout,
      @NonNull ProgressBar progressBar, @NonNull TitleView titleView, @NonNull WebView webView) {
    this.rootLayout = rootLayout;
    this.testButton = testButton;
    this.loadingLayout = loadingLayout;
    this.progressBar = progressBar;
    this.titleView = titleView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityShowH5Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes have nothing to resolve against until the
    // view is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach off gives parent-appropriate layout params, and the returned
    // View stays the layout root.
    View root = inflater.inflate(R.layout.activity_show_h5, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowH5Binding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing view can be reported.
    int id;
    String missingName;
    // Each failed lookup breaks out to the throw below, carrying the name set just before it.
    missingId: {
      id = R.id.bt_test;
      missingName = "btTest";
      Button testButton = rootView.findViewById(id);
      if (testButton == null) {
        break missingId;
      }

      // The field is loadingLayout, but a missing view is reported as "loadingView", the name
      // derived from the resource id.
      id = R.id.loading_view;
      missingName = "loadingView";
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      missingName = "progressBar";
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title_view;
      missingName = "titleView";
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.wv_view;
      missingName = "wvView";
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root cast to FrameLayout runs only after all five children are found, and it throws
      // ClassCastException for any other root type.
      return new ActivityShowH5Binding((FrameLayout) rootView, testButton, loadingLayout,
          progressBar, titleView, webView);
    }
    // This line is reached only by a break. For example, an absent progress_bar yields "Missing
    // required view with ID: progressBar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
