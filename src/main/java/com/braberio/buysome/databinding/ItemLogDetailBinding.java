/*
 * Implements ViewBinding for a LinearLayout root, which getRoot returns straight from a private
 * field.
 */
package com.braberio.buysome.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemLogDetailBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
