/*
 * Binds the business-cooperation layout's logo image, TitleView and mailbox text to final fields
 * under a LinearLayout root. Both inflate overloads end in bind. bind looks up the three children
 * by ID and builds the binding only when every one is present, otherwise throwing
 * NullPointerException.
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
import com.braberio.buysome.view.TitleView;

public final class ActivityBusinessCooperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvMailbox;

  private ActivityBusinessCooperationBinding(@NonNull LinearLayout root, @NonNull ImageView ivLogo,
      @NonNull TitleView titleView, @NonNull TextView tvMailbox) {
    this.root = root;
    this.ivLogo = ivLogo;
    this.titleView = titleView;
    this.tvMailbox = tvMailbox;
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

  @NonNull
  public static ActivityBusinessCooperationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessCooperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag returns this layout's root for bind. Because attaching is done by hand
    // afterwards, attachToParent true must come with a non-null parent.
    View root = inflater.inflate(R.layout.activity_business_cooperation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessCooperationBinding bind(@NonNull View rootView) {
    // Reports the first missing view by its field name.
    String missingId;
    // Lookups go ivLogo, titleView, tvMailbox; with iv_logo and tv_mailbox both absent, only
    // ivLogo is reported.
    missingId: {
      missingId = "ivLogo";
      ImageView ivLogo = rootView.findViewById(R.id.iv_logo);
      if (ivLogo == null) {
        break missingId;
      }

      missingId = "titleView";
      TitleView titleView = rootView.findViewById(R.id.title_view);
      if (titleView == null) {
        break missingId;
      }

      missingId = "tvMailbox";
      TextView tvMailbox = rootView.findViewById(R.id.tv_mailbox);
      if (tvMailbox == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a LinearLayout.
      return new ActivityBusinessCooperationBinding((LinearLayout) rootView, ivLogo, titleView,
          tvMailbox);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
