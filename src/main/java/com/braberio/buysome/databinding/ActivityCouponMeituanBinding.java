/*
 * Gives typed access to eight child views of one layout whose root is a LinearLayout. Both inflate
 * overloads inflate the layout detached and pass the root to bind. bind looks up each child by id
 * in declaration order and stops at the first absent one, throwing with its name. Otherwise it
 * builds a binding whose fields never change.
 */
package com.braberio.buysome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;
import com.braberio.buysome.view.ShareAppletsPosterView;
import com.braberio.buysome.view.TitleView;

public final class ActivityCouponMeituanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both areas are typed as LinearLayout, so the views at these ids must be LinearLayouts; any
   * other ViewGroup fails with ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout redEnvelopeArea;

  @NonNull
  public final LinearLayout sharingArea;

  @NonNull
  public final ShareAppletsPosterView shareView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView rule;

  @NonNull
  public final TextView shareApplets;

  @NonNull
  public final TextView shareCopy;

  @NonNull
  public final TextView snatchCoupon;

  /**
   * Parameters follow field declaration order, and bind passes its locals in the same sequence.
   */
  private ActivityCouponMeituanBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout redEnvelopeArea, @NonNull LinearLayout sharingArea,
      @NonNull ShareAppletsPosterView shareView, @NonNull TitleView titleView,
      @NonNull TextView rule, @NonNull TextView shareApplets, @NonNull TextView shareCopy,
      @NonNull TextView snatchCoupon) {
    this.rootView = rootView;
    this.redEnvelopeArea = redEnvelopeArea;
    this.sharingArea = sharingArea;
    this.shareView = shareView;
    this.titleView = titleView;
    this.rule = rule;
    this.shareApplets = shareApplets;
    this.shareCopy = shareCopy;
    this.snatchCoupon = snatchCoupon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Always returns the root that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityCouponMeituanBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponMeituanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's root instead of the parent, and that root is the
    // view bind needs.
    View root = inflater.inflate(R.layout.activity_coupon_meituan, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponMeituanBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its name.
    int id;
    String missingId;
    // A break skips the return at the end of this block and lands on the throw below.
    missingId: {
      id = R.id.llRedEnvelopeArea;
      missingId = "llRedEnvelopeArea";
      LinearLayout redEnvelopeArea = rootView.findViewById(id);
      if (redEnvelopeArea == null) {
        break missingId;
      }

      id = R.id.llsharingArea;
      missingId = "llsharingArea";
      LinearLayout sharingArea = rootView.findViewById(id);
      if (sharingArea == null) {
        // Example: llRedEnvelopeArea is present but llsharingArea is absent. missingId was just
        // set to "llsharingArea", so the message ends in that name.
        break missingId;
      }

      id = R.id.shareView;
      missingId = "shareView";
      ShareAppletsPosterView shareView = rootView.findViewById(id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.title_view;
      missingId = "titleView";
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvRule;
      missingId = "tvRule";
      TextView rule = rootView.findViewById(id);
      if (rule == null) {
        break missingId;
      }

      id = R.id.tvShareApplets;
      missingId = "tvShareApplets";
      TextView shareApplets = rootView.findViewById(id);
      if (shareApplets == null) {
        break missingId;
      }

      id = R.id.tvShareCopy;
      missingId = "tvShareCopy";
      TextView shareCopy = rootView.findViewById(id);
      if (shareCopy == null) {
        break missingId;
      }

      id = R.id.tvSnatchCoupon;
      missingId = "tvSnatchCoupon";
      TextView snatchCoupon = rootView.findViewById(id);
      if (snatchCoupon == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child lookup has passed.
      return new ActivityCouponMeituanBinding((LinearLayout) rootView, redEnvelopeArea, sharingArea,
          shareView, titleView, rule, shareApplets, shareCopy, snatchCoupon);
    }
    // Names only the first absent view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
