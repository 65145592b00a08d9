/*
 * Binds the five required children of the layout_explanation_dialog layout to final fields. The
 * one-argument inflate defers to the three-argument form with no parent, which inflates without
 * attaching and passes the root to bind. bind looks up each child in order and throws
 * NullPointerException naming the first one absent. Otherwise it wraps the root, cast to
 * LinearLayout, together with the five children.
 */
package com.braberio.buysome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;

public final class LayoutExplanationDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, since bind looks it up into a TextView variable, so callers get only
   * TextView methods without a cast.
   */
  @NonNull
  public final TextView okButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  private LayoutExplanationDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView okButton, @NonNull ImageView closeImage,
      @NonNull LinearLayout contentLayout, @NonNull TextView messageText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.closeImage = closeImage;
    this.contentLayout = contentLayout;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExplanationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout_* attributes produce no LayoutParams until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExplanationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Stays unattached here because inflate with attach set to true would return the parent
    // instead of the root that bind needs.
    View root = inflater.inflate(R.layout.layout_explanation_dialog, parent, false);
    if (attachToParent) {
      // Done by hand, so parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExplanationDialogBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the name of the first view that is missing.
    String missingId;
    // Every step names its view before looking it up, so the first failure decides the message;
    // with bt_ok and tv_title both absent, it reads btOk.
    missingId: {
      missingId = "btOk";
      // Apart from llContent, each reported name here is the camel-case form of an underscore ID,
      // such as btOk for bt_ok.
      TextView okButton = rootView.findViewById(R.id.bt_ok);
      if (okButton == null) {
        break missingId;
      }

      missingId = "ivClose";
      ImageView closeImage = rootView.findViewById(R.id.iv_close);
      if (closeImage == null) {
        break missingId;
      }

      missingId = "llContent";
      LinearLayout contentLayout = rootView.findViewById(R.id.ll_content);
      if (contentLayout == null) {
        break missingId;
      }

      missingId = "tvMessage";
      TextView messageText = rootView.findViewById(R.id.tv_message);
      if (messageText == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView titleText = rootView.findViewById(R.id.tv_title);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even when
      // every child was found.
      return new LayoutExplanationDialogBinding((LinearLayout) rootView, okButton, closeImage,
          contentLayout, messageText, titleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
