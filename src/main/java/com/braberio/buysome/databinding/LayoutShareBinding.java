/*
 * Binds a share card layout whose ConstraintLayout root holds three image views, a LinearLayout,
 * ten text views and a View. Only the three-argument inflate exists, and it hands the inflated
 * root to bind. bind resolves the fifteen children in declaration order. All fields are non-null
 * once a binding exists. The first absent view stops the sequence with a NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;

public final class LayoutShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMainImg;

  @NonNull
  public final ImageView ivQrCode;

  /**
   * A LinearLayout container rather than a leaf view; its own children are not bound here.
   */
  @NonNull
  public final LinearLayout llCoupon;

  /**
   * The field name follows the layout's own ID textView4.
   */
  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvInvitationCode;

  @NonNull
  public final TextView tvPrompt1;

  @NonNull
  public final TextView tvPrompt2;

  @NonNull
  public final TextView tvSharePrice;

  @NonNull
  public final TextView tvSharePriceOriginal;

  @NonNull
  public final TextView tvShareSales;

  @NonNull
  public final TextView tvShareTitle;

  @NonNull
  public final TextView tvStore;

  /**
   * Typed as plain View, so any view class under R.id.vSplitLine is accepted without a cast
   * failure.
   */
  @NonNull
  public final View vSplitLine;

  /**
   * Called only from bind, after all fifteen lookups have returned non-null.
   */
  private LayoutShareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivMainImg, @NonNull ImageView ivQrCode, @NonNull LinearLayout llCoupon,
      @NonNull TextView textView4, @NonNull TextView tvCoupon, @NonNull TextView tvInvitationCode,
      @NonNull TextView tvPrompt1, @NonNull TextView tvPrompt2, @NonNull TextView tvSharePrice,
      @NonNull TextView tvSharePriceOriginal, @NonNull TextView tvShareSales,
      @NonNull TextView tvShareTitle, @NonNull TextView tvStore, @NonNull View vSplitLine) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivMainImg = ivMainImg;
    this.ivQrCode = ivQrCode;
    this.llCoupon = llCoupon;
    this.textView4 = textView4;
    this.tvCoupon = tvCoupon;
    this.tvInvitationCode = tvInvitationCode;
    this.tvPrompt1 = tvPrompt1;
    this.tvPrompt2 = tvPrompt2;
    this.tvSharePrice = tvSharePrice;
    this.tvSharePriceOriginal = tvSharePriceOriginal;
    this.tvShareSales = tvShareSales;
    this.tvShareTitle = tvShareTitle;
    this.tvStore = tvStore;
    this.vSplitLine = vSplitLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareBinding bind(@NonNull View rootView) {
    // The name of each view is recorded before its lookup so the error names the first missing one.
    String missingId;
    // The resource IDs mix naming styles, such as iv_icon, llCoupon and tv_prompt_2, but each
    // message reports the field name. A missing tv_prompt_2 is therefore reported as "tvPrompt2".
    missingId: {
      missingId = "ivIcon";
      ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      missingId = "ivMainImg";
      ImageView ivMainImg = rootView.findViewById(R.id.iv_main_img);
      if (ivMainImg == null) {
        break missingId;
      }

      missingId = "ivQrCode";
      ImageView ivQrCode = rootView.findViewById(R.id.iv_qr_code);
      if (ivQrCode == null) {
        break missingId;
      }

      missingId = "llCoupon";
      LinearLayout llCoupon = rootView.findViewById(R.id.llCoupon);
      if (llCoupon == null) {
        break missingId;
      }

      missingId = "textView4";
      TextView textView4 = rootView.findViewById(R.id.textView4);
      if (textView4 == null) {
        break missingId;
      }

      // Lookup order decides the report. For example, if tv_coupon and tvStore are both missing,
      // the block exits here and the message ends in "tvCoupon".
      missingId = "tvCoupon";
      TextView tvCoupon = rootView.findViewById(R.id.tv_coupon);
      if (tvCoupon == null) {
        break missingId;
      }

      missingId = "tvInvitationCode";
      TextView tvInvitationCode = rootView.findViewById(R.id.tv_invitation_code);
      if (tvInvitationCode == null) {
        break missingId;
      }

      missingId = "tvPrompt1";
      TextView tvPrompt1 = rootView.findViewById(R.id.tv_prompt1);
      if (tvPrompt1 == null) {
        break missingId;
      }

      missingId = "tvPrompt2";
      TextView tvPrompt2 = rootView.findViewById(R.id.tv_prompt_2);
      if (tvPrompt2 == null) {
        break missingId;
      }

      missingId = "tvSharePrice";
      TextView tvSharePrice = rootView.findViewById(R.id.tv_share_price);
      if (tvSharePrice == null) {
        break missingId;
      }

      missingId = "tvSharePriceOriginal";
      TextView tvSharePriceOriginal = rootView.findViewById(R.id.tv_share_price_original);
      if (tvSharePriceOriginal == null) {
        break missingId;
      }

      missingId = "tvShareSales";
      TextView tvShareSales = rootView.findViewById(R.id.tv_share_sales);
      if (tvShareSales == null) {
        break missingId;
      }

      missingId = "tvShareTitle";
      TextView tvShareTitle = rootView.findViewById(R.id.tv_share_title);
      if (tvShareTitle == null) {
        break missingId;
      }

      missingId = "tvStore";
      TextView tvStore = rootView.findViewById(R.id.tvStore);
      if (tvStore == null) {
        break missingId;
      }

      missingId = "vSplitLine";
      View vSplitLine = rootView.findViewById(R.id.vSplitLine);
      if (vSplitLine == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root element is a ConstraintLayout.
      return new LayoutShareBinding((ConstraintLayout) rootView, ivIcon, ivMainImg, ivQrCode,
          llCoupon, textView4, tvCoupon, tvInvitationCode, tvPrompt1, tvPrompt2, tvSharePrice,
          tvSharePriceOriginal, tvShareSales, tvShareTitle, tvStore, vSplitLine);
    }
    // Reached only through a break, with missingId holding the field name of the first view that
    // was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
