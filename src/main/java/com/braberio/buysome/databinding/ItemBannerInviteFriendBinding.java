/*
 * Implements ViewBinding for a FrameLayout root, kept in a private field that getRoot returns
 * unchanged.
 */
package com.braberio.buysome.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemBannerInviteFriendBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

}
