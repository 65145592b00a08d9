/*
 * Binds the authorize-record layout: a FrameLayout root holding two image views, a content
 * LinearLayout and four text views. inflate creates the layout and hands its root to bind. bind
 * finds each child by ID and passes all of them to the private constructor, so an instance holds a
 * non-null reference for every view.
 */
package com.braberio.buysome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;

public final class ActivityAuthorizeRecordBinding implements ViewBinding {
  /**
   * Exposed as a FrameLayout through getRootLayout and as a plain View through getRoot.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView ivPdd;

  @NonNull
  public final ImageView ivTb;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvBinding;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContentPrompt;

  @NonNull
  public final TextView tvTitle;

  private ActivityAuthorizeRecordBinding(@NonNull FrameLayout root, @NonNull ImageView ivPdd,
      @NonNull ImageView ivTb, @NonNull LinearLayout llContent, @NonNull TextView tvBinding,
      @NonNull TextView tvCancel, @NonNull TextView tvContentPrompt, @NonNull TextView tvTitle) {
    this.root = root;
    this.ivPdd = ivPdd;
    this.ivTb = ivTb;
    this.llContent = llContent;
    this.tvBinding = tvBinding;
    this.tvCancel = tvCancel;
    this.tvContentPrompt = tvContentPrompt;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return root;
  }

  @NonNull
  public static ActivityAuthorizeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's layout_ attributes are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorizeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the returned view is this layout's root, which bind expects. Because
    // attaching is done by hand, attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_authorize_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorizeRecordBinding bind(@NonNull View rootView) {
    // Reports the first missing view by its field name.
    String missingId;
    // The seven checks run in field order and the first failure wins: with tv_binding and tv_title
    // both absent, the message ends in tvBinding. IDs mix snake and camel case, but the message
    // always uses the field name; for example, R.id.iv_pdd reports ivPdd while R.id.tvCancel
    // reports tvCancel.
    missingId: {
      missingId = "ivPdd";
      ImageView ivPdd = rootView.findViewById(R.id.iv_pdd);
      if (ivPdd == null) {
        break missingId;
      }

      missingId = "ivTb";
      ImageView ivTb = rootView.findViewById(R.id.iv_tb);
      if (ivTb == null) {
        break missingId;
      }

      missingId = "llContent";
      LinearLayout llContent = rootView.findViewById(R.id.llContent);
      if (llContent == null) {
        break missingId;
      }

      missingId = "tvBinding";
      TextView tvBinding = rootView.findViewById(R.id.tv_binding);
      if (tvBinding == null) {
        break missingId;
      }

      missingId = "tvCancel";
      TextView tvCancel = rootView.findViewById(R.id.tvCancel);
      if (tvCancel == null) {
        break missingId;
      }

      missingId = "tvContentPrompt";
      TextView tvContentPrompt = rootView.findViewById(R.id.tv_content_prompt);
      if (tvContentPrompt == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ActivityAuthorizeRecordBinding((FrameLayout) rootView, ivPdd, ivTb, llContent,
          tvBinding, tvCancel, tvContentPrompt, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
