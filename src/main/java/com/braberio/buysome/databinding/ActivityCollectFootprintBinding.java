/*
 * Binds the activity_collect_footprint layout: a LinearLayout root with a title view, a
 * refreshable list, and an operating bar holding select-all, delete and current-choice texts.
 * inflate creates the tree, adds it to a parent if asked, and hands the root to bind. bind checks
 * the seven required views in turn and builds the holder only when all are present; the first
 * absent view aborts with a NullPointerException that names it.
 */
package com.braberio.buysome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;
import com.braberio.buysome.view.TitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCollectFootprintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.ll_operating and reported as llOperating if absent.
   */
  @NonNull
  public final LinearLayout operatingLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Bound from R.id.rv_list and reported as rvList when missing.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView currentChooseText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView selectAllText;

  private ActivityCollectFootprintBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout operatingLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView list, @NonNull TitleView titleView,
      @NonNull TextView currentChooseText, @NonNull TextView deleteText,
      @NonNull TextView selectAllText) {
    this.rootView = rootView;
    this.operatingLayout = operatingLayout;
    this.refreshLayout = refreshLayout;
    this.list = list;
    this.titleView = titleView;
    this.currentChooseText = currentChooseText;
    this.deleteText = deleteText;
    this.selectAllText = selectAllText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectFootprintBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectFootprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so the result is the layout's own root; the addView below
    // does any attaching.
    View root = inflater.inflate(R.layout.activity_collect_footprint, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectFootprintBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with the binding name of its ID.
    int id;
    String missingId;
    missingId: {
      id = R.id.ll_operating;
      LinearLayout operatingLayout = rootView.findViewById(id);
      if (operatingLayout == null) {
        missingId = "llOperating";
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        missingId = "refreshLayout";
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        missingId = "rvList";
        break missingId;
      }

      // ActivityCommerceAcademyListBinding and ActivityCommodityAllCategoryBinding also bind their
      // TitleView from R.id.title_view.
      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        missingId = "titleView";
        break missingId;
      }

      id = R.id.tvCurrentChoose;
      TextView currentChooseText = rootView.findViewById(id);
      if (currentChooseText == null) {
        missingId = "tvCurrentChoose";
        break missingId;
      }

      id = R.id.tv_delete;
      TextView deleteText = rootView.findViewById(id);
      if (deleteText == null) {
        missingId = "tvDelete";
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView selectAllText = rootView.findViewById(id);
      if (selectAllText == null) {
        missingId = "tvSelectAll";
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type throws ClassCastException here.
      return new ActivityCollectFootprintBinding((LinearLayout) rootView, operatingLayout,
          refreshLayout, list, titleView, currentChooseText, deleteText, selectAllText);
    }
    // Names only the first missing view in lookup order; a layout lacking both rv_list and
    // tv_delete reports "rvList".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
