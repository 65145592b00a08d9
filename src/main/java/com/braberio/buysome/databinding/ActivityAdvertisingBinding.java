/*
 * Binds the advertising layout's image view and skip text view to final fields, either by
 * inflating the layout or by wrapping an existing root view. bind succeeds only if both children
 * are found and otherwise throws NullPointerException.
 */
package com.braberio.buysome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;

public final class ActivityAdvertisingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView ivAdvertising;

  @NonNull
  public final TextView tvJumpOver;

  private ActivityAdvertisingBinding(@NonNull FrameLayout root, @NonNull ImageView ivAdvertising,
      @NonNull TextView tvJumpOver) {
    this.root = root;
    this.ivAdvertising = ivAdvertising;
    this.tvJumpOver = tvJumpOver;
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
  public static ActivityAdvertisingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are dropped and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvertisingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root, not the parent, so bind searches
    // the right tree. A true attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_advertising, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvertisingBinding bind(@NonNull View rootView) {
    // Reports the first missing view by its field name.
    String missingId;
    // ivAdvertising is checked before tvJumpOver, so if both are missing the message names
    // ivAdvertising.
    missingId: {
      missingId = "ivAdvertising";
      ImageView ivAdvertising = rootView.findViewById(R.id.ivAdvertising);
      if (ivAdvertising == null) {
        break missingId;
      }

      missingId = "tvJumpOver";
      TextView tvJumpOver = rootView.findViewById(R.id.tvJumpOver);
      if (tvJumpOver == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ActivityAdvertisingBinding((FrameLayout) rootView, ivAdvertising, tvJumpOver);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
