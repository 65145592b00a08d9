/*
 * Binds the user agreement layout, whose LinearLayout root holds two title texts, a scrollable
 * message, a disagree message and ok and cancel texts. inflate creates the layout and hands its
 * root to bind. bind looks up the seven children in field order and either builds the binding or
 * throws, naming the first absent ID.
 */
package com.braberio.buysome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;

public final class LayoutUserAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btCancel;

  @NonNull
  public final TextView btOk;

  @NonNull
  public final ScrollView svMessage;

  @NonNull
  public final TextView tvDisagreeMessage;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  private LayoutUserAgreementBinding(@NonNull LinearLayout rootView, @NonNull TextView btCancel,
      @NonNull TextView btOk, @NonNull ScrollView svMessage,
      @NonNull TextView tvDisagreeMessage, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btOk = btOk;
    this.svMessage = svMessage;
    this.tvDisagreeMessage = tvDisagreeMessage;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root is returned free-standing, without
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that bind receives the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.layout_user_agreement, parent, false);
    // attachToParent true needs a non-null parent, or addView fails on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserAgreementBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block lets any null lookup skip straight to the throw, with missingId naming the
    // first view not found.
    missing: {
      missingId = "btCancel";
      TextView btCancel = rootView.findViewById(R.id.bt_cancel);
      if (btCancel == null) {
        break missing;
      }

      missingId = "btOk";
      TextView btOk = rootView.findViewById(R.id.bt_ok);
      if (btOk == null) {
        break missing;
      }

      missingId = "svMessage";
      ScrollView svMessage = rootView.findViewById(R.id.sv_message);
      if (svMessage == null) {
        break missing;
      }

      missingId = "tvDisagreeMessage";
      TextView tvDisagreeMessage = rootView.findViewById(R.id.tv_disagree_message);
      if (tvDisagreeMessage == null) {
        break missing;
      }

      missingId = "tvMessage";
      TextView tvMessage = rootView.findViewById(R.id.tv_message);
      if (tvMessage == null) {
        break missing;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missing;
      }

      missingId = "tvTitle2";
      TextView tvTitle2 = rootView.findViewById(R.id.tv_title2);
      if (tvTitle2 == null) {
        break missing;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutUserAgreementBinding((LinearLayout) rootView, btCancel, btOk, svMessage,
          tvDisagreeMessage, tvMessage, tvTitle, tvTitle2);
    }
    // Only reachable by a break, so the message always reports the lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
