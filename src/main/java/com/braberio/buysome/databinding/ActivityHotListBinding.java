/*
 * Wraps the activity_hot_list layout in typed fields: an image view, three radio buttons and their
 * radio group, a title view and a ViewPager. The inflate overloads produce the view tree and hand
 * its root to bind. bind checks the seven required views in declaration order before calling the
 * private constructor. The root must be a LinearLayout, which getRoot returns without a cast.
 */
package com.braberio.buysome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.douxiangdian.ppa.R;
import com.braberio.buysome.view.TitleView;

public final class ActivityHotListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivReturn;

  /**
   * This is one of three radio buttons; each must exist, and bind checks them before their group,
   * rgTitle.
   */
  @NonNull
  public final RadioButton rbHighCommission;

  @NonNull
  public final RadioButton rbHotList;

  @NonNull
  public final RadioButton rbHotPush;

  @NonNull
  public final RadioGroup rgTitle;

  @NonNull
  public final TitleView titleView;

  /**
   * Typed as the androidx ViewPager, so a view with this ID of any other class fails at the lookup
   * in bind.
   */
  @NonNull
  public final ViewPager vpContent;

  /**
   * Private, so a binding exists only once bind has found all seven views.
   */
  private ActivityHotListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivReturn, @NonNull RadioButton rbHighCommission,
      @NonNull RadioButton rbHotList, @NonNull RadioButton rbHotPush, @NonNull RadioGroup rgTitle,
      @NonNull TitleView titleView, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.ivReturn = ivReturn;
    this.rbHighCommission = rbHighCommission;
    this.rbHotList = rbHotList;
    this.rbHotPush = rbHotPush;
    this.rgTitle = rgTitle;
    this.titleView = titleView;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is told not to attach, so it returns the layout root; attaching happens below
    // only when asked.
    View root = inflater.inflate(R.layout.activity_hot_list, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotListBinding bind(@NonNull View rootView) {
    // Look up each required view in order; the first missing one is reported by name.
    String missingId;
    // Every break jumps to the throw with missingId naming the failed lookup; if rb_hot_list were
    // absent and rg_title too, the message names rbHotList, since it is checked earlier.
    missingId: {
      missingId = "ivReturn";
      ImageView ivReturn = rootView.findViewById(R.id.iv_return);
      if (ivReturn == null) {
        break missingId;
      }

      missingId = "rbHighCommission";
      RadioButton rbHighCommission = rootView.findViewById(R.id.rbHighCommission);
      if (rbHighCommission == null) {
        break missingId;
      }

      missingId = "rbHotList";
      RadioButton rbHotList = rootView.findViewById(R.id.rbHotList);
      if (rbHotList == null) {
        break missingId;
      }

      missingId = "rbHotPush";
      RadioButton rbHotPush = rootView.findViewById(R.id.rbHotPush);
      if (rbHotPush == null) {
        break missingId;
      }

      missingId = "rgTitle";
      RadioGroup rgTitle = rootView.findViewById(R.id.rg_title);
      if (rgTitle == null) {
        break missingId;
      }

      missingId = "titleView";
      TitleView titleView = rootView.findViewById(R.id.title_view);
      if (titleView == null) {
        break missingId;
      }

      missingId = "vpContent";
      ViewPager vpContent = rootView.findViewById(R.id.vp_content);
      if (vpContent == null) {
        break missingId;
      }

      // The cast to LinearLayout runs last, after every lookup has succeeded, and throws
      // ClassCastException if the layout's root is another type.
      return new ActivityHotListBinding((LinearLayout) rootView, ivReturn, rbHighCommission,
          rbHotList, rbHotPush, rgTitle, titleView, vpContent);
    }
    // This line can be reached only by a break, so the message always names a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
