/*
 * Exposes a ConstraintLayout as this binding's root through getRoot, the one method the
 * ViewBinding interface requires.
 */
package com.braberio.buysome.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutOtherLoginBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
