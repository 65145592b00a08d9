/*
 * Binds the activity_login layout to four typed views under a LinearLayout root. The inflate
 * overloads inflate the layout and give its root to bind. bind looks up each required view by ID
 * in order, throws naming the first absent one, and otherwise builds the binding through the
 * private constructor.
 */
package com.braberio.buysome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;
import com.braberio.buysome.view.TitleView;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout, so the view with ID fl_wechat_login must be a FrameLayout or a subclass,
   * or the lookup in bind fails its cast.
   */
  @NonNull
  public final FrameLayout flWechatLogin;

  @NonNull
  public final ImageView ivIc;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvPhoneLogin;

  /**
   * Private; bind calls it only after every lookup returned a non-null view.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flWechatLogin, @NonNull ImageView ivIc, @NonNull TitleView titleView,
      @NonNull TextView tvPhoneLogin) {
    this.rootView = rootView;
    this.flWechatLogin = flWechatLogin;
    this.ivIc = ivIc;
    this.titleView = titleView;
    this.tvPhoneLogin = tvPhoneLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters from XML are not built for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false here so that the returned view is the layout's root, which bind
    // then casts.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Look up each required view in order; the first missing one is reported by name.
    String missingId;
    // A break from any check leads straight to the throw; for example, a missing iv_ic reports
    // ivIc, and earlier views in this order are reported first.
    missingId: {
      missingId = "flWechatLogin";
      FrameLayout flWechatLogin = rootView.findViewById(R.id.fl_wechat_login);
      if (flWechatLogin == null) {
        break missingId;
      }

      missingId = "ivIc";
      ImageView ivIc = rootView.findViewById(R.id.iv_ic);
      if (ivIc == null) {
        break missingId;
      }

      missingId = "titleView";
      TitleView titleView = rootView.findViewById(R.id.title_view);
      if (titleView == null) {
        break missingId;
      }

      missingId = "tvPhoneLogin";
      TextView tvPhoneLogin = rootView.findViewById(R.id.tv_phone_login);
      if (tvPhoneLogin == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all four lookups succeed and fails with
      // ClassCastException for any other root type.
      return new ActivityLoginBinding((LinearLayout) rootView, flWechatLogin, ivIc, titleView,
          tvPhoneLogin);
    }
    // This line is reached only through a break, so missingId holds the name of the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
