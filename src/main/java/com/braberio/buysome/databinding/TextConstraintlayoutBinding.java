/*
 * Implements ViewBinding with a ConstraintLayout root, and getRoot returns whatever the private
 * rootView field currently holds.
 */
package com.braberio.buysome.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextConstraintlayoutBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
