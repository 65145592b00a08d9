/*
 * Implements ViewBinding with an ImageView as its root, which getRoot returns from a private
 * field.
 */
package com.braberio.buysome.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCommodityBannerBinding implements ViewBinding {
  private ImageView rootView;

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

}
