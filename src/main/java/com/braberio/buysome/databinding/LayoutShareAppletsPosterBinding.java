/*
 * Implements ViewBinding by returning a FrameLayout root from getRoot; no view lookups or inflate
 * methods are declared.
 */
package com.braberio.buysome.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutShareAppletsPosterBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
