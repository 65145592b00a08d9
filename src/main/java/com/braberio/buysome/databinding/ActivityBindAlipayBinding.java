/*
 * Binds a form layout with four EditText inputs, a TitleView and two TextView actions under a
 * LinearLayout root. inflate builds the layout and hands its root to bind. bind resolves every
 * child by ID before calling the private constructor, so a returned instance never holds a null
 * view.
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
import com.braberio.buysome.view.TitleView;

public final class ActivityBindAlipayBinding implements ViewBinding {
  /**
   * Returned by getRootLayout as a LinearLayout and by getRoot as a View.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditText etAlipay;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSendVerificationCode;

  private ActivityBindAlipayBinding(@NonNull LinearLayout root, @NonNull EditText etAlipay,
      @NonNull EditText etName, @NonNull EditText etPhoneNumber,
      @NonNull EditText etVerificationCode, @NonNull TitleView titleView, @NonNull TextView tvSave,
      @NonNull TextView tvSendVerificationCode) {
    this.root = root;
    this.etAlipay = etAlipay;
    this.etName = etName;
    this.etPhoneNumber = etPhoneNumber;
    this.etVerificationCode = etVerificationCode;
    this.titleView = titleView;
    this.tvSave = tvSave;
    this.tvSendVerificationCode = tvSendVerificationCode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return root;
  }

  @NonNull
  public static ActivityBindAlipayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindAlipayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root itself, which bind needs. Attachment
    // happens afterwards, so attachToParent true needs a non-null parent, else addView is called
    // on null.
    View root = inflater.inflate(R.layout.activity_bind_alipay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindAlipayBinding bind(@NonNull View rootView) {
    // Reports the first missing view by its field name.
    String missingId;
    // Each step sets the field name before its lookup, so the labeled break carries that name out.
    // Checks follow field order; for example, with et_name and tv_save both missing, the message
    // ends in etName rather than tvSave.
    missingId: {
      missingId = "etAlipay";
      EditText etAlipay = rootView.findViewById(R.id.et_alipay);
      if (etAlipay == null) {
        break missingId;
      }

      missingId = "etName";
      EditText etName = rootView.findViewById(R.id.et_name);
      if (etName == null) {
        break missingId;
      }

      missingId = "etPhoneNumber";
      EditText etPhoneNumber = rootView.findViewById(R.id.et_phone_number);
      if (etPhoneNumber == null) {
        break missingId;
      }

      missingId = "etVerificationCode";
      EditText etVerificationCode = rootView.findViewById(R.id.et_verification_code);
      if (etVerificationCode == null) {
        break missingId;
      }

      missingId = "titleView";
      TitleView titleView = rootView.findViewById(R.id.title_view);
      if (titleView == null) {
        break missingId;
      }

      missingId = "tvSave";
      TextView tvSave = rootView.findViewById(R.id.tv_save);
      if (tvSave == null) {
        break missingId;
      }

      missingId = "tvSendVerificationCode";
      TextView tvSendVerificationCode = rootView.findViewById(R.id.tv_send_verification_code);
      if (tvSendVerificationCode == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException; the seven views
      // go to the constructor in its parameter order.
      return new ActivityBindAlipayBinding((LinearLayout) rootView, etAlipay, etName, etPhoneNumber,
          etVerificationCode, titleView, tvSave, tvSendVerificationCode);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
