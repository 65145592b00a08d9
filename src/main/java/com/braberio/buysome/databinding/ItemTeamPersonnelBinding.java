/*
 * Implements ViewBinding for a ConstraintLayout root, stored in a private field and handed back
 * unchanged by getRoot.
 */
package com.braberio.buysome.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemTeamPersonnelBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
