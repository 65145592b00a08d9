/*
 * Wraps an inflated feedback-form layout so callers reach its text input, attachment list, title
 * bar, size label and submit label through typed final fields instead of repeated view lookups.
 * Both inflate overloads funnel into bind, which resolves every child by resource ID and is the
 * only caller of the private constructor, so a constructed binding always holds five non-null
 * children. The usual order is inflate (or bind on an existing tree), then getRoot to hand the
 * tree to the screen.
 */
package com.braberio.buysome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;
import com.braberio.buysome.view.TitleView;

/**
 * View binding for the <code>activity_opinion_feedback</code> layout.
 */
public final class ActivityOpinionFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The <code>et_input_content</code> view.
   */
  @NonNull
  public final EditText inputContent;

  /**
   * The <code>rv_annex</code> view.
   */
  @NonNull
  public final RecyclerView annexList;

  /**
   * The <code>title_view</code> view.
   */
  @NonNull
  public final TitleView titleView;

  /**
   * The <code>tv_size</code> view.
   */
  @NonNull
  public final TextView sizeText;

  /**
   * The <code>tv_submit</code> view.
   */
  @NonNull
  public final TextView submitText;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private ActivityOpinionFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull EditText inputContent, @NonNull RecyclerView annexList,
      @NonNull TitleView titleView, @NonNull TextView sizeText, @NonNull TextView submitText) {
    this.rootView = rootView;
    this.inputContent = inputContent;
    this.annexList = annexList;
    this.titleView = titleView;
    this.sizeText = sizeText;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  /**
   * Inflates <code>R.layout.activity_opinion_feedback</code> with the given
   * {@link LayoutInflater} without attaching it.
   */
  @NonNull
  public static ActivityOpinionFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates <code>R.layout.activity_opinion_feedback</code> with the given {@link
   * LayoutInflater}. The new view is added to the given {@link ViewGroup} if
   * <code>attachToParent</code> is <code>true</code>.
   */
  @NonNull
  public static ActivityOpinionFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so the inflater can derive layout params from
    // it without adding the view; the add happens below only when asked. If attachToParent is true
    // and parent is null, parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_opinion_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views below the given root {@link View}.
   *
   * @throws NullPointerException if a required view is missing.
   */
  @NonNull
  public static ActivityOpinionFeedbackBinding bind(@NonNull View root) {
    // Lookups run in field order inside the labeled block; the first null stores its name and
    // breaks to the throw, so later views are not searched. A root lacking both rv_annex and
    // tv_size fails with "Missing required view with ID: rvAnnex".
    String missingId;
    missingId: {
      EditText inputContent = root.findViewById(R.id.et_input_content);
      if (inputContent == null) {
        missingId = "etInputContent";
        break missingId;
      }

      RecyclerView annexList = root.findViewById(R.id.rv_annex);
      if (annexList == null) {
        missingId = "rvAnnex";
        break missingId;
      }

      TitleView titleView = root.findViewById(R.id.title_view);
      if (titleView == null) {
        missingId = "titleView";
        break missingId;
      }

      TextView sizeText = root.findViewById(R.id.tv_size);
      if (sizeText == null) {
        missingId = "tvSize";
        break missingId;
      }

      TextView submitText = root.findViewById(R.id.tv_submit);
      if (submitText == null) {
        missingId = "tvSubmit";
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type passed to bind throws
      // ClassCastException here.
      return new ActivityOpinionFeedbackBinding((LinearLayout) root, inputContent, annexList,
          titleView, sizeText, submitText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
