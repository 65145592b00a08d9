/*
 * Collects typed references to the views of the preferential-share layout. The inflate overloads
 * load R.layout.activity_preferential_share and delegate to bind. bind resolves seventeen child
 * views in a fixed order and passes them with the root to the private constructor. The fields are
 * final and assigned once, so a binding is tied to the single view tree it was built from. The
 * first view that cannot be found aborts binding with an exception that names it.
 */
package com.braberio.buysome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;
import com.braberio.buysome.view.TitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPreferentialShareBinding implements ViewBinding {
  /**
   * The layout root, which is returned by getRoot and otherwise not exposed.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final ImageView leftTitleImage1;

  @NonNull
  public final ImageView leftTitleImage2;

  @NonNull
  public final ImageView rightTitleImage1;

  @NonNull
  public final ImageView rightTitleImage2;

  @NonNull
  public final ScrollView bgScrollView;

  @NonNull
  public final LinearLayout ruleLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView copyHintText;

  @NonNull
  public final TextView copyPasswordText;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final TextView ruleText;

  @NonNull
  public final TextView ruleTitleText;

  @NonNull
  public final TextView sharePasswordText;

  @NonNull
  public final TextView shareTitleText;

  /**
   * Declared as plain View, so any widget type carrying the vJump id is accepted.
   */
  @NonNull
  public final View jumpView;

  /**
   * The constructor is only reachable from bind, and bind calls it only after all seventeen
   * lookups have returned non-null.
   */
  private ActivityPreferentialShareBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView headImage, @NonNull ImageView leftTitleImage1,
      @NonNull ImageView leftTitleImage2, @NonNull ImageView rightTitleImage1,
      @NonNull ImageView rightTitleImage2, @NonNull ScrollView bgScrollView,
      @NonNull LinearLayout ruleLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TitleView titleView, @NonNull TextView copyHintText,
      @NonNull TextView copyPasswordText, @NonNull TextView copyText, @NonNull TextView ruleText,
      @NonNull TextView ruleTitleText, @NonNull TextView sharePasswordText,
      @NonNull TextView shareTitleText, @NonNull View jumpView) {
    this.rootLayout = rootLayout;
    this.headImage = headImage;
    this.leftTitleImage1 = leftTitleImage1;
    this.leftTitleImage2 = leftTitleImage2;
    this.rightTitleImage1 = rightTitleImage1;
    this.rightTitleImage2 = rightTitleImage2;
    this.bgScrollView = bgScrollView;
    this.ruleLayout = ruleLayout;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
    this.copyHintText = copyHintText;
    this.copyPasswordText = copyPasswordText;
    this.copyText = copyText;
    this.ruleText = ruleText;
    this.ruleTitleText = ruleTitleText;
    this.sharePasswordText = sharePasswordText;
    this.shareTitleText = shareTitleText;
    this.jumpView = jumpView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityPreferentialShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root's layout_ attributes therefore have no container to
    // resolve against until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreferentialShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off but the parent supplied yields layout params suited to the parent.
    // It also keeps the return value as the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_preferential_share, parent, false);
    // attachToParent true requires a non-null parent. A null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreferentialShareBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing view can be reported.
    int id;
    String missingName;
    // Any null lookup breaks out of this block with missingName still naming that view, and
    // control falls through to the throw below.
    missingId: {
      // The order here fixes which view is reported when several are missing: only the earliest
      // one in this sequence is named.
      id = R.id.ivHead;
      missingName = "ivHead";
      ImageView headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.ivLeftTitle1;
      missingName = "ivLeftTitle1";
      ImageView leftTitleImage1 = rootView.findViewById(id);
      if (leftTitleImage1 == null) {
        break missingId;
      }

      id = R.id.ivLeftTitle2;
      missingName = "ivLeftTitle2";
      ImageView leftTitleImage2 = rootView.findViewById(id);
      if (leftTitleImage2 == null) {
        break missingId;
      }

      id = R.id.ivRightTitle1;
      missingName = "ivRightTitle1";
      ImageView rightTitleImage1 = rootView.findViewById(id);
      if (rightTitleImage1 == null) {
        break missingId;
      }

      id = R.id.ivRightTitle2;
      missingName = "ivRightTitle2";
      ImageView rightTitleImage2 = rootView.findViewById(id);
      if (rightTitleImage2 == null) {
        break missingId;
      }

      // The view with id llBg is bound as a ScrollView. If the layout declares another type for
      // that id, the assignment cast throws ClassCastException instead of reporting the view as
      // missing.
      id = R.id.llBg;
      missingName = "llBg";
      ScrollView bgScrollView = rootView.findViewById(id);
      if (bgScrollView == null) {
        break missingId;
      }

      id = R.id.llRule;
      missingName = "llRule";
      LinearLayout ruleLayout = rootView.findViewById(id);
      if (ruleLayout == null) {
        break missingId;
      }

      // This must be the com.scwang.smart.refresh SmartRefreshLayout. Another refresh widget
      // carrying the same id fails the cast here.
      id = R.id.refreshLayout;
      missingName = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      missingName = "titleView";
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvCopyHint;
      missingName = "tvCopyHint";
      TextView copyHintText = rootView.findViewById(id);
      if (copyHintText == null) {
        break missingId;
      }

      id = R.id.tvCopyPassword;
      missingName = "tvCopyPassword";
      TextView copyPasswordText = rootView.findViewById(id);
      if (copyPasswordText == null) {
        break missingId;
      }

      id = R.id.tvCopyText;
      missingName = "tvCopyText";
      TextView copyText = rootView.findViewById(id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.tvRule;
      missingName = "tvRule";
      TextView ruleText = rootView.findViewById(id);
      if (ruleText == null) {
        break missingId;
      }

      id = R.id.tvRuleTitle;
      missingName = "tvRuleTitle";
      TextView ruleTitleText = rootView.findViewById(id);
      if (ruleTitleText == null) {
        break missingId;
      }

      id = R.id.tvSharePassword;
      missingName = "tvSharePassword";
      TextView sharePasswordText = rootView.findViewById(id);
      if (sharePasswordText == null) {
        break missingId;
      }

      id = R.id.tvShareTitle;
      missingName = "tvShareTitle";
      TextView shareTitleText = rootView.findViewById(id);
      if (shareTitleText == null) {
        break missingId;
      }

      // Because the target type is View, this lookup can only fail by being absent, never by a
      // type mismatch.
      id = R.id.vJump;
      missingName = "vJump";
      View jumpView = rootView.findViewById(id);
      if (jumpView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found. A layout whose root is
      // another type fails here with ClassCastException.
      return new ActivityPreferentialShareBinding((LinearLayout) rootView, headImage,
          leftTitleImage1, leftTitleImage2, rightTitleImage1, rightTitleImage2, bgScrollView,
          ruleLayout, refreshLayout, titleView, copyHintText, copyPasswordText, copyText, ruleText,
          ruleTitleText, sharePasswordText, shareTitleText, jumpView);
    }
    // This line is reachable only through a break. For example, a layout lacking tvRule produces
    // "Missing required view with ID: tvRule".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
