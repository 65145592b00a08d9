/*
 * Binds the splash layout, a ConstraintLayout root with a single required ImageView. The inflate
 * overloads load R.layout.activity_splash and hand the root to bind, which finds the image or
 * throws.
 */
package com.braberio.buysome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconImage;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView iconImage) {
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Only one view is looked up, so no labelled block is needed, and the failure can throw
    // directly with a fixed name.
    ImageView iconImage = rootView.findViewById(R.id.iv_ic);
    if (iconImage == null) {
      // The message names the camelCase form, not the resource id, ending in "ivIc" rather than
      // the resource name.
      throw new NullPointerException("Missing required view with ID: ".concat("ivIc"));
    }
    // Throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new ActivitySplashBinding((ConstraintLayout) rootView, iconImage);
  }
}
