/*
 * Wraps the order-detail list layout, exposing seventeen children (a filter panel and its icons,
 * two tag flows, a refresh container, a list, the title bar, several labels and two plain views)
 * as typed final fields. Both inflate overloads route to bind, which resolves the children by ID
 * and passes them to the private constructor, so each instance holds all of them non-null. A
 * caller inflates or binds once, then works through the fields, and getRoot gives the LinearLayout
 * root for the screen to display.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;
import com.braberio.buysome.view.TitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * View binding for the <code>activity_order_detail_list</code> layout.
 */
public final class ActivityOrderDetailListBinding implements ViewBinding {
  /**
   * Kept private and read through getRootView, which returns it typed as LinearLayout, while
   * getRoot returns the same object as a plain View to satisfy ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The <code>cl_filter</code> view.
   */
  @NonNull
  public final ConstraintLayout filterLayout;

  /**
   * The <code>iv_filter</code> view.
   */
  @NonNull
  public final ImageView filterIcon;

  /**
   * The <code>iv_month</code> view.
   */
  @NonNull
  public final ImageView monthIcon;

  /**
   * The <code>ll_filter_title</code> view.
   */
  @NonNull
  public final LinearLayout filterTitleLayout;

  /**
   * The <code>refreshLayout</code> view.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The <code>rv_data</code> view.
   */
  @NonNull
  public final RecyclerView dataList;

  /**
   * The <code>tf_channel</code> view.
   */
  @NonNull
  public final TagFlowLayout channelFlow;

  /**
   * The <code>tf_type</code> view.
   */
  @NonNull
  public final TagFlowLayout typeFlow;

  /**
   * The <code>title_view</code> view.
   */
  @NonNull
  public final TitleView titleView;

  /**
   * The <code>tv_earnings</code> view.
   */
  @NonNull
  public final TextView earningsText;

  /**
   * The <code>tv_extract</code> view.
   */
  @NonNull
  public final TextView extractText;

  /**
   * The <code>tv_filter</code> view.
   */
  @NonNull
  public final TextView filterText;

  /**
   * The <code>tv_month</code> view.
   */
  @NonNull
  public final TextView monthText;

  /**
   * The <code>tv_prompt0</code> view.
   */
  @NonNull
  public final TextView prompt0Text;

  /**
   * The <code>tv_prompt1</code> view.
   */
  @NonNull
  public final TextView prompt1Text;

  /**
   * The <code>v_mask</code> view.
   */
  @NonNull
  public final View maskView;

  /**
   * The <code>v_spacing</code> view.
   */
  @NonNull
  public final View spacingView;

  /**
   * Arguments follow the lookup order in bind one for one. Several neighbours share a type (the
   * two TagFlowLayouts, the six TextViews, the two plain Views), so adding or moving a view means
   * changing the field list, this signature, the assignments and the call in bind together; a
   * swapped pair would still compile and bind the wrong view.
   */
  private ActivityOrderDetailListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout filterLayout, @NonNull ImageView filterIcon,
      @NonNull ImageView monthIcon, @NonNull LinearLayout filterTitleLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView dataList,
      @NonNull TagFlowLayout channelFlow, @NonNull TagFlowLayout typeFlow,
      @NonNull TitleView titleView, @NonNull TextView earningsText, @NonNull TextView extractText,
      @NonNull TextView filterText, @NonNull TextView monthText, @NonNull TextView prompt0Text,
      @NonNull TextView prompt1Text, @NonNull View maskView, @NonNull View spacingView) {
    this.rootView = rootView;
    this.filterLayout = filterLayout;
    this.filterIcon = filterIcon;
    this.monthIcon = monthIcon;
    this.filterTitleLayout = filterTitleLayout;
    this.refreshLayout = refreshLayout;
    this.dataList = dataList;
    this.channelFlow = channelFlow;
    this.typeFlow = typeFlow;
    this.titleView = titleView;
    this.earningsText = earningsText;
    this.extractText = extractText;
    this.filterText = filterText;
    this.monthText = monthText;
    this.prompt0Text = prompt0Text;
    this.prompt1Text = prompt1Text;
    this.maskView = maskView;
    this.spacingView = spacingView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Delegates so that both root accessors always return the same object.
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  /**
   * Inflates <code>R.layout.activity_order_detail_list</code> with the given
   * {@link LayoutInflater} without attaching it.
   */
  @NonNull
  public static ActivityOrderDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates <code>R.layout.activity_order_detail_list</code> with the given {@link
   * LayoutInflater}. The new view is added to the given {@link ViewGroup} if
   * <code>attachToParent</code> is <code>true</code>.
   */
  @NonNull
  public static ActivityOrderDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params from that
    // parent; the explicit addView below then attaches only when requested, and throws a
    // NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.activity_order_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views below the given root {@link View}.
   *
   * @throws NullPointerException if a required view is missing.
   */
  @NonNull
  public static ActivityOrderDetailListBinding bind(@NonNull View root) {
    // Seventeen lookups run in the order below, and the first null ends the search. With both
    // v_mask and v_spacing absent, the message reports only "vMask". The reported names are
    // camelCase forms of the XML IDs, so tv_prompt0 appears as "tvPrompt0", not as spelled in
    // R.id.
    String missingId;
    missingId: {
      ConstraintLayout filterLayout = root.findViewById(R.id.cl_filter);
      if (filterLayout == null) {
        missingId = "clFilter";
        break missingId;
      }

      ImageView filterIcon = root.findViewById(R.id.iv_filter);
      if (filterIcon == null) {
        missingId = "ivFilter";
        break missingId;
      }

      ImageView monthIcon = root.findViewById(R.id.iv_month);
      if (monthIcon == null) {
        missingId = "ivMonth";
        break missingId;
      }

      LinearLayout filterTitleLayout = root.findViewById(R.id.ll_filter_title);
      if (filterTitleLayout == null) {
        missingId = "llFilterTitle";
        break missingId;
      }

      SmartRefreshLayout refreshLayout = root.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        missingId = "refreshLayout";
        break missingId;
      }

      RecyclerView dataList = root.findViewById(R.id.rv_data);
      if (dataList == null) {
        missingId = "rvData";
        break missingId;
      }

      TagFlowLayout channelFlow = root.findViewById(R.id.tf_channel);
      if (channelFlow == null) {
        missingId = "tfChannel";
        break missingId;
      }

      TagFlowLayout typeFlow = root.findViewById(R.id.tf_type);
      if (typeFlow == null) {
        missingId = "tfType";
        break missingId;
      }

      TitleView titleView = root.findViewById(R.id.title_view);
      if (titleView == null) {
        missingId = "titleView";
        break missingId;
      }

      TextView earningsText = root.findViewById(R.id.tv_earnings);
      if (earningsText == null) {
        missingId = "tvEarnings";
        break missingId;
      }

      TextView extractText = root.findViewById(R.id.tv_extract);
      if (extractText == null) {
        missingId = "tvExtract";
        break missingId;
      }

      TextView filterText = root.findViewById(R.id.tv_filter);
      if (filterText == null) {
        missingId = "tvFilter";
        break missingId;
      }

      TextView monthText = root.findViewById(R.id.tv_month);
      if (monthText == null) {
        missingId = "tvMonth";
        break missingId;
      }

      TextView prompt0Text = root.findViewById(R.id.tv_prompt0);
      if (prompt0Text == null) {
        missingId = "tvPrompt0";
        break missingId;
      }

      TextView prompt1Text = root.findViewById(R.id.tv_prompt1);
      if (prompt1Text == null) {
        missingId = "tvPrompt1";
        break missingId;
      }

      // The mask and spacing are bound as plain View, so any view type under these IDs is
      // accepted; the typed lookups above, such as TagFlowLayout, instead throw ClassCastException
      // on assignment when the ID belongs to a different widget type.
      View maskView = root.findViewById(R.id.v_mask);
      if (maskView == null) {
        missingId = "vMask";
        break missingId;
      }

      View spacingView = root.findViewById(R.id.v_spacing);
      if (spacingView == null) {
        missingId = "vSpacing";
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. The cast requires the root to
      // be a LinearLayout, otherwise ClassCastException is thrown.
      return new ActivityOrderDetailListBinding((LinearLayout) root, filterLayout, filterIcon,
          monthIcon, filterTitleLayout, refreshLayout, dataList, channelFlow, typeFlow, titleView,
          earningsText, extractText, filterText, monthText, prompt0Text, prompt1Text, maskView,
          spacingView);
    }
    // Every break follows an assignment to missingId, so it is never null here and the message
    // always names exactly one view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
