/*
 * Binds the fragment_my layout, whose root is a SmartRefreshLayout, to twenty-six typed fields:
 * two ConstraintLayouts, a CardView, six ImageViews, a LinearLayout, a RecyclerView, a
 * SmartRefreshLayout found by ID separately from the root, eleven TextViews and three plain Views.
 * inflate produces the tree and passes it to bind. bind walks the IDs in a fixed order and stops
 * at the first missing one; otherwise it hands every view to the private constructor. The result
 * is read-only: the fields are final, and getRoot returns the same SmartRefreshLayout that bind
 * was given.
 */
package com.braberio.buysome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMyBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, typed SmartRefreshLayout so callers need
   * no cast.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * clEarnings comes from R.id.cl_earnings and clHead from R.id.clHead. IDs in this layout mix
   * snake_case and camelCase, while the missing-view labels are always camelCase.
   */
  @NonNull
  public final ConstraintLayout clEarnings;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final CardView cvImg;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivLevel;

  /**
   * This field comes from R.id.ivLevel, while ivLevel above comes from the separate ID
   * R.id.iv_level. The two IDs differ only in spelling style, and both views are required.
   */
  @NonNull
  public final ImageView ivLevel1;

  @NonNull
  public final LinearLayout llValue;

  @NonNull
  public final RecyclerView rvMyItem;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvAccumulativeEstimateValue;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvInvitationCode;

  @NonNull
  public final TextView tvMonthEstimateValue;

  @NonNull
  public final TextView tvMyFan;

  @NonNull
  public final TextView tvMyIncome;

  @NonNull
  public final TextView tvMyOrderForm;

  @NonNull
  public final TextView tvMyShare;

  @NonNull
  public final TextView tvSurplusMoney;

  @NonNull
  public final TextView tvTodayEstimateValue;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View vHeadBg;

  /**
   * Many parameters share a type (six ImageViews, eleven TextViews, three Views). A reordered
   * argument in bind would still compile and quietly bind one view to another's field, so keep
   * this order and the call in bind in step.
   */
  private FragmentMyBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ConstraintLayout clEarnings,
      @NonNull ConstraintLayout clHead, @NonNull CardView cvImg,
      @NonNull ImageView imageView4, @NonNull ImageView ivHead, @NonNull ImageView ivHeadBg,
      @NonNull ImageView ivImg, @NonNull ImageView ivLevel, @NonNull ImageView ivLevel1,
      @NonNull LinearLayout llValue, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvMyItem, @NonNull TextView tvAccumulativeEstimateValue,
      @NonNull TextView tvHint1, @NonNull TextView tvInvitationCode,
      @NonNull TextView tvMonthEstimateValue, @NonNull TextView tvMyFan,
      @NonNull TextView tvMyIncome, @NonNull TextView tvMyOrderForm, @NonNull TextView tvMyShare,
      @NonNull TextView tvSurplusMoney, @NonNull TextView tvTodayEstimateValue,
      @NonNull TextView tvUserName, @NonNull View v1, @NonNull View v2, @NonNull View vHeadBg) {
    // These are plain assignments. Every argument was already null-checked in bind, which is what
    // makes the @NonNull annotations on the fields hold.
    this.rootView = rootView;
    this.clEarnings = clEarnings;
    this.clHead = clHead;
    this.cvImg = cvImg;
    this.imageView4 = imageView4;
    this.ivHead = ivHead;
    this.ivHeadBg = ivHeadBg;
    this.ivImg = ivImg;
    this.ivLevel = ivLevel;
    this.ivLevel1 = ivLevel1;
    this.llValue = llValue;
    this.refreshLayout = refreshLayout;
    this.rvMyItem = rvMyItem;
    this.tvAccumulativeEstimateValue = tvAccumulativeEstimateValue;
    this.tvHint1 = tvHint1;
    this.tvInvitationCode = tvInvitationCode;
    this.tvMonthEstimateValue = tvMonthEstimateValue;
    this.tvMyFan = tvMyFan;
    this.tvMyIncome = tvMyIncome;
    this.tvMyOrderForm = tvMyOrderForm;
    this.tvMyShare = tvMyShare;
    this.tvSurplusMoney = tvSurplusMoney;
    this.tvTodayEstimateValue = tvTodayEstimateValue;
    this.tvUserName = tvUserName;
    this.v1 = v1;
    this.v2 = v2;
    this.vHeadBg = vHeadBg;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * This inflate has no parent: the root is not attached and gets no layout params from a parent.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the inflater returns the layout root rather than the
    // parent. bind expects that root to be a SmartRefreshLayout.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      // This throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run on rootView, so the argument must be the layout's own root, not a parent that
   * holds it. Passing a parent would fail the root cast even if all IDs are found.
   */
  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each block sets id and missingId, looks the view up, and breaks out on null. The exception
    // below therefore carries the label of the first absent view, and the views after it are not
    // looked up.
    missingId: {
      id = R.id.cl_earnings;
      missingId = "clEarnings";
      ConstraintLayout clEarnings = rootView.findViewById(id);
      if (clEarnings == null) {
        break missingId;
      }

      id = R.id.clHead;
      missingId = "clHead";
      ConstraintLayout clHead = rootView.findViewById(id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.cvImg;
      missingId = "cvImg";
      CardView cvImg = rootView.findViewById(id);
      if (cvImg == null) {
        break missingId;
      }

      id = R.id.imageView4;
      missingId = "imageView4";
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.iv_head;
      missingId = "ivHead";
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_head_bg;
      missingId = "ivHeadBg";
      ImageView ivHeadBg = rootView.findViewById(id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.ivImg;
      missingId = "ivImg";
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_level;
      missingId = "ivLevel";
      ImageView ivLevel = rootView.findViewById(id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.ivLevel;
      missingId = "ivLevel1";
      ImageView ivLevel1 = rootView.findViewById(id);
      if (ivLevel1 == null) {
        break missingId;
      }

      id = R.id.ll_value;
      missingId = "llValue";
      LinearLayout llValue = rootView.findViewById(id);
      if (llValue == null) {
        break missingId;
      }

      // findViewById also matches the view it is called on, so this lookup can return rootView
      // itself if the root carries the refreshLayout ID.
      id = R.id.refreshLayout;
      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvMyItem;
      missingId = "rvMyItem";
      RecyclerView rvMyItem = rootView.findViewById(id);
      if (rvMyItem == null) {
        break missingId;
      }

      id = R.id.tv_accumulative_estimate_value;
      missingId = "tvAccumulativeEstimateValue";
      TextView tvAccumulativeEstimateValue = rootView.findViewById(id);
      if (tvAccumulativeEstimateValue == null) {
        break missingId;
      }

      id = R.id.tv_hint1;
      missingId = "tvHint1";
      TextView tvHint1 = rootView.findViewById(id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tvInvitationCode;
      missingId = "tvInvitationCode";
      TextView tvInvitationCode = rootView.findViewById(id);
      if (tvInvitationCode == null) {
        break missingId;
      }

      id = R.id.tv_month_estimate_value;
      missingId = "tvMonthEstimateValue";
      TextView tvMonthEstimateValue = rootView.findViewById(id);
      if (tvMonthEstimateValue == null) {
        break missingId;
      }

      id = R.id.tv_my_fan;
      missingId = "tvMyFan";
      TextView tvMyFan = rootView.findViewById(id);
      if (tvMyFan == null) {
        break missingId;
      }

      id = R.id.tv_my_income;
      missingId = "tvMyIncome";
      TextView tvMyIncome = rootView.findViewById(id);
      if (tvMyIncome == null) {
        break missingId;
      }

      id = R.id.tv_my_order_form;
      missingId = "tvMyOrderForm";
      TextView tvMyOrderForm = rootView.findViewById(id);
      if (tvMyOrderForm == null) {
        break missingId;
      }

      id = R.id.tv_my_share;
      missingId = "tvMyShare";
      TextView tvMyShare = rootView.findViewById(id);
      if (tvMyShare == null) {
        break missingId;
      }

      id = R.id.tvSurplusMoney;
      missingId = "tvSurplusMoney";
      TextView tvSurplusMoney = rootView.findViewById(id);
      if (tvSurplusMoney == null) {
        break missingId;
      }

      id = R.id.tv_today_estimate_value;
      missingId = "tvTodayEstimateValue";
      TextView tvTodayEstimateValue = rootView.findViewById(id);
      if (tvTodayEstimateValue == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      missingId = "tvUserName";
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // v1, v2 and vHeadBg are looked up as plain View, so a widget of any type with these IDs
      // satisfies the lookup.
      id = R.id.v1;
      missingId = "v1";
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      missingId = "v2";
      View v2 = rootView.findViewById(id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v_head_bg;
      missingId = "vHeadBg";
      View vHeadBg = rootView.findViewById(id);
      if (vHeadBg == null) {
        break missingId;
      }

      // The cast needs the root to be a SmartRefreshLayout. A layout with another root type passes
      // every lookup and then fails here with ClassCastException.
      return new FragmentMyBinding((SmartRefreshLayout) rootView, clEarnings,
          clHead, cvImg, imageView4, ivHead, ivHeadBg, ivImg, ivLevel, ivLevel1, llValue,
          refreshLayout, rvMyItem, tvAccumulativeEstimateValue, tvHint1, tvInvitationCode,
          tvMonthEstimateValue, tvMyFan, tvMyIncome, tvMyOrderForm, tvMyShare, tvSurplusMoney,
          tvTodayEstimateValue, tvUserName, v1, v2, vHeadBg);
    }
    // For example, a layout without tv_user_name passes twenty-two lookups, leaves missingId as
    // "tvUserName", and throws "Missing required view with ID: tvUserName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
