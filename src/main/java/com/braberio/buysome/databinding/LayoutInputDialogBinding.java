/*
 * Binds an input dialog layout: a LinearLayout root holding cancel and ok text views, an EditText,
 * and size and title text views. inflate builds the tree and passes the root to bind. bind
 * resolves all five children by ID and returns a binding whose fields are all non-null. Otherwise
 * it throws NullPointerException naming the first view it could not find.
 */
package com.braberio.buysome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;

public final class LayoutInputDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed TextView, so the view found in the layout must be a TextView or a subclass such as
   * Button. Any other type throws ClassCastException during the lookup in bind.
   */
  @NonNull
  public final TextView btCancel;

  @NonNull
  public final TextView btOk;

  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTitle;

  private LayoutInputDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btCancel,
      @NonNull TextView btOk, @NonNull EditText inputEditText, @NonNull TextView tvSize,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btOk = btOk;
    this.inputEditText = inputEditText;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not turned into layout params
    // until a parent is involved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputDialogBinding bind(@NonNull View rootView) {
    // The name of each view is recorded before its lookup so the error names the first missing one.
    String missingId;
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

      missingId = "inputEditText";
      // The field name differs from the resource ID et_input_content, and the error message uses
      // the field name "inputEditText".
      EditText inputEditText = rootView.findViewById(R.id.et_input_content);
      if (inputEditText == null) {
        break missingId;
      }

      missingId = "tvSize";
      TextView tvSize = rootView.findViewById(R.id.tv_size);
      if (tvSize == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root element is a LinearLayout.
      return new LayoutInputDialogBinding((LinearLayout) rootView, btCancel, btOk, inputEditText,
          tvSize, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
