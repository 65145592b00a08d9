/*
 * Implements ViewBinding by returning a LinearLayout root from getRoot; no view lookups or inflate
 * methods are declared.
 */
package com.braberio.buysome.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutThePublicNumberDialogBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
