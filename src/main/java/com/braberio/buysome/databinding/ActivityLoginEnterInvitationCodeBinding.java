/*
 * Binds the activity_login_enter_invitation_code layout: an EditText, a title view and two text
 * views under a LinearLayout root. The inflate overloads inflate the layout and pass its root to
 * bind. bind finds the four required views by ID in order and throws on the first one that is
 * absent, so a returned binding always has every field set.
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

public final class ActivityLoginEnterInvitationCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText, so a view with ID et_invitation_code that is not an EditText fails the cast
   * when bind looks it up.
   */
  @NonNull
  public final EditText etInvitationCode;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvNoInvite;

  @NonNull
  public final TextView tvOk;

  /**
   * Private; instances come only from bind once all four views are found.
   */
  private ActivityLoginEnterInvitationCodeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInvitationCode, @NonNull TitleView titleView,
      @NonNull TextView tvNoInvite, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.etInvitationCode = etInvitationCode;
    this.titleView = titleView;
    this.tvNoInvite = tvNoInvite;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginEnterInvitationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not built for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginEnterInvitationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is told not to attach, so it returns the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_login_enter_invitation_code, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginEnterInvitationCodeBinding bind(@NonNull View rootView) {
    // Look up each required view in order; the first missing one is reported by name.
    String missingId;
    // Each break goes to the throw with the field name of the failed lookup; a layout missing
    // tv_no_invite reports tvNoInvite.
    missingId: {
      missingId = "etInvitationCode";
      EditText etInvitationCode = rootView.findViewById(R.id.et_invitation_code);
      if (etInvitationCode == null) {
        break missingId;
      }

      missingId = "titleView";
      TitleView titleView = rootView.findViewById(R.id.title_view);
      if (titleView == null) {
        break missingId;
      }

      missingId = "tvNoInvite";
      TextView tvNoInvite = rootView.findViewById(R.id.tv_no_invite);
      if (tvNoInvite == null) {
        break missingId;
      }

      missingId = "tvOk";
      TextView tvOk = rootView.findViewById(R.id.tv_ok);
      if (tvOk == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed, and the cast throws
      // ClassCastException for any other root type.
      return new ActivityLoginEnterInvitationCodeBinding((LinearLayout) rootView, etInvitationCode,
          titleView, tvNoInvite, tvOk);
    }
    // Reachable only through a break, so missingId always names a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
