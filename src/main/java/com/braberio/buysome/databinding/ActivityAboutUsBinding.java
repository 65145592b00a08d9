/*
 * Binds the about-us layout to typed fields. inflate builds the layout and passes its root to
 * bind, which looks up each required child by ID and then either builds the binding through the
 * private constructor or throws. Because that constructor is reached only after every lookup
 * succeeds, no view field of an instance is null.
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
import com.braberio.buysome.view.TitleView;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvPrivacy;

  private ActivityAboutUsBinding(@NonNull LinearLayout root, @NonNull LinearLayout llHead,
      @NonNull TitleView titleView, @NonNull TextView tvAgreement, @NonNull TextView tvPrivacy) {
    this.root = root;
    this.llHead = llHead;
    this.titleView = titleView;
    this.tvAgreement = tvAgreement;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return root;
  }

  /**
   * Passes no parent, so the layout root's layout_ attributes are dropped and nothing is attached.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root rather than the parent, which bind needs.
    // Attaching is done by hand afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Reports the first missing view by its field name.
    String missingId;
    // Checks run in field order; for example, with both titleView and tvPrivacy absent, the
    // message ends in titleView.
    missingId: {
      missingId = "llHead";
      LinearLayout llHead = rootView.findViewById(R.id.ll_head);
      if (llHead == null) {
        break missingId;
      }

      missingId = "titleView";
      TitleView titleView = rootView.findViewById(R.id.title_view);
      if (titleView == null) {
        break missingId;
      }

      missingId = "tvAgreement";
      TextView tvAgreement = rootView.findViewById(R.id.tvAgreement);
      if (tvAgreement == null) {
        break missingId;
      }

      missingId = "tvPrivacy";
      TextView tvPrivacy = rootView.findViewById(R.id.tvPrivacy);
      if (tvPrivacy == null) {
        break missingId;
      }

      // The root view must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityAboutUsBinding((LinearLayout) rootView, llHead, titleView, tvAgreement,
          tvPrivacy);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
