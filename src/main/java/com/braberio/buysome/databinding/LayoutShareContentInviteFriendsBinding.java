/*
 * Binds an invitation share layout whose ConstraintLayout root holds a background ImageView, an
 * invitation code TextView and a second ImageView. inflate builds the tree and calls bind, which
 * resolves the three views by ID. bind returns a binding with all fields non-null or throws
 * NullPointerException naming the first absent view.
 */
package com.braberio.buysome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;

public final class LayoutShareContentInviteFriendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final TextView tvInvitationCode;

  /**
   * Declared as ImageView despite its tv prefix. The view under R.id.tvQrCode must be an ImageView
   * or a subclass, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvQrCode;

  /**
   * Reached only from bind, once all three lookups have succeeded.
   */
  private LayoutShareContentInviteFriendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackground, @NonNull TextView tvInvitationCode,
      @NonNull ImageView tvQrCode) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.tvInvitationCode = tvInvitationCode;
    this.tvQrCode = tvQrCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareContentInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than the inflater, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_share_content_invite_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareContentInviteFriendsBinding bind(@NonNull View rootView) {
    // The name of each view is recorded before its lookup so the error names the first missing one.
    String missingId;
    // ivBackground is checked first. If the background and code views are both missing, the
    // message ends in "ivBackground".
    missingId: {
      missingId = "ivBackground";
      ImageView ivBackground = rootView.findViewById(R.id.ivBackground);
      if (ivBackground == null) {
        break missingId;
      }

      missingId = "tvInvitationCode";
      TextView tvInvitationCode = rootView.findViewById(R.id.tvInvitationCode);
      if (tvInvitationCode == null) {
        break missingId;
      }

      missingId = "tvQrCode";
      ImageView tvQrCode = rootView.findViewById(R.id.tvQrCode);
      if (tvQrCode == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new LayoutShareContentInviteFriendsBinding((ConstraintLayout) rootView, ivBackground,
          tvInvitationCode, tvQrCode);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
