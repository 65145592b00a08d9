/*
 * Binds a prompt dialog layout whose LinearLayout root holds cancel, ok, message and title text
 * views. inflate builds the tree and calls bind, which resolves the four views by ID. bind either
 * returns a binding with all fields non-null or throws NullPointerException naming the first
 * missing view.
 */
package com.braberio.buysome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;

public final class LayoutPromptDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btCancel;

  @NonNull
  public final TextView btOk;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and called only from bind once every lookup has succeeded.
   */
  private LayoutPromptDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btCancel,
      @NonNull TextView btOk, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btOk = btOk;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPromptDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes have no parent to generate
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPromptDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.layout_prompt_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPromptDialogBinding bind(@NonNull View rootView) {
    // The name of each view is recorded before its lookup so the error names the first missing one.
    String missingId;
    // Lookups run in the order cancel, ok, message, title. For example, if only tv_message and
    // tv_title are missing, the message ends in "tvMessage".
    missingId: {
      missingId = "btCancel";
      TextView btCancel = rootView.findViewById(R.id.bt_cancel);
      if (btCancel == null) {
        break missingId;
      }

      missingId = "btOk";
      TextView btOk = rootView.findViewById(R.id.bt_ok);
      if (btOk == null) {
        break missingId;
      }

      missingId = "tvMessage";
      TextView tvMessage = rootView.findViewById(R.id.tv_message);
      if (tvMessage == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root element is a LinearLayout.
      return new LayoutPromptDialogBinding((LinearLayout) rootView, btCancel, btOk, tvMessage,
          tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
