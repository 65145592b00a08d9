/*
 * Holds typed references to the views of the activity_extract_money layout so that callers avoid
 * repeated lookups. Both inflate overloads build the view tree and hand its root to bind. bind can
 * also be called directly on a tree inflated elsewhere. It finds each of the twelve required views
 * by ID and passes them to the private constructor. The root must be a LinearLayout, and every
 * field is final, so a binding stays tied to the one tree it was built from.
 */
package com.braberio.buysome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;
import com.braberio.buysome.view.TitleView;

public final class ActivityExtractMoneyBinding implements ViewBinding {
  /**
   * Private so that callers reach the root only through getRoot, whose return type is narrowed to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etExtractSize;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvAlipayAccount;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCanSize;

  @NonNull
  public final TextView tvPrompt1;

  @NonNull
  public final TextView tvPrompt2;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final View vLine;

  /**
   * Private, so instances come only from bind, after every view has been checked to be non-null.
   */
  private ActivityExtractMoneyBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etExtractSize, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llAlipay, @NonNull TitleView titleView, @NonNull TextView tvAlipay,
      @NonNull TextView tvAlipayAccount, @NonNull TextView tvAll, @NonNull TextView tvCanSize,
      @NonNull TextView tvPrompt1, @NonNull TextView tvPrompt2, @NonNull TextView tvSubmit,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.etExtractSize = etExtractSize;
    this.ivIcon = ivIcon;
    this.llAlipay = llAlipay;
    this.titleView = titleView;
    this.tvAlipay = tvAlipay;
    this.tvAlipayAccount = tvAlipayAccount;
    this.tvAll = tvAll;
    this.tvCanSize = tvCanSize;
    this.tvPrompt1 = tvPrompt1;
    this.tvPrompt2 = tvPrompt2;
    this.tvSubmit = tvSubmit;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExtractMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build the root's layout parameters from its XML
    // attributes for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtractMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so LayoutInflater returns the layout's own root rather
    // than parent. parent is still passed so that the root's layout parameters are built for that
    // container.
    View root = inflater.inflate(R.layout.activity_extract_money, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExtractMoneyBinding bind(@NonNull View rootView) {
    // Look up each required view in order; the first missing one is reported by name.
    String missingId;
    // Each break skips the return and falls through to the throw, carrying the name last stored in
    // missingId. For example, if no view has ID tv_all, the message ends in tvAll. If both ivIcon
    // and tvSubmit are absent, only ivIcon is named, because it is checked first.
    missingId: {
      missingId = "etExtractSize";
      // findViewById is generic, so a view with this ID that is not an EditText fails with
      // ClassCastException at this assignment instead of being reported as missing.
      EditText etExtractSize = rootView.findViewById(R.id.et_extract_size);
      if (etExtractSize == null) {
        break missingId;
      }

      missingId = "ivIcon";
      ImageView ivIcon = rootView.findViewById(R.id.ivIcon);
      if (ivIcon == null) {
        break missingId;
      }

      missingId = "llAlipay";
      LinearLayout llAlipay = rootView.findViewById(R.id.ll_alipay);
      if (llAlipay == null) {
        break missingId;
      }

      missingId = "titleView";
      TitleView titleView = rootView.findViewById(R.id.title_view);
      if (titleView == null) {
        break missingId;
      }

      missingId = "tvAlipay";
      TextView tvAlipay = rootView.findViewById(R.id.tv_alipay);
      if (tvAlipay == null) {
        break missingId;
      }

      missingId = "tvAlipayAccount";
      TextView tvAlipayAccount = rootView.findViewById(R.id.tv_alipay_account);
      if (tvAlipayAccount == null) {
        break missingId;
      }

      missingId = "tvAll";
      TextView tvAll = rootView.findViewById(R.id.tv_all);
      if (tvAll == null) {
        break missingId;
      }

      missingId = "tvCanSize";
      TextView tvCanSize = rootView.findViewById(R.id.tv_can_size);
      if (tvCanSize == null) {
        break missingId;
      }

      missingId = "tvPrompt1";
      TextView tvPrompt1 = rootView.findViewById(R.id.tv_prompt1);
      if (tvPrompt1 == null) {
        break missingId;
      }

      missingId = "tvPrompt2";
      TextView tvPrompt2 = rootView.findViewById(R.id.tv_prompt2);
      if (tvPrompt2 == null) {
        break missingId;
      }

      missingId = "tvSubmit";
      TextView tvSubmit = rootView.findViewById(R.id.tv_submit);
      if (tvSubmit == null) {
        break missingId;
      }

      missingId = "vLine";
      View vLine = rootView.findViewById(R.id.v_line);
      if (vLine == null) {
        break missingId;
      }

      // The cast runs only after all twelve lookups succeed, and it throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ActivityExtractMoneyBinding((LinearLayout) rootView, etExtractSize, ivIcon,
          llAlipay, titleView, tvAlipay, tvAlipayAccount, tvAll, tvCanSize, tvPrompt1, tvPrompt2,
          tvSubmit, vLine);
    }
    // This line is reachable only through a break, so missingId always holds the name of the view
    // that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
