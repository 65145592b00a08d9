/*
 * Binds the fragment_commodity_list layout: a sort list, a refresh layout and a content list of
 * type HorizontalRecyclerView, all under a LinearLayout root. bind finds the three ids in order
 * and returns an instance only when each exists; otherwise it throws naming the first absent one.
 */
package com.braberio.buysome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;
import com.braberio.buysome.view.HorizontalRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCommodityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as HorizontalRecyclerView, so the view at rv_content must be that class or a subclass. A
   * plain RecyclerView there makes bind throw ClassCastException at the lookup.
   */
  @NonNull
  public final HorizontalRecyclerView contentList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView sortList;

  private FragmentCommodityListBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalRecyclerView contentList, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView sortList) {
    this.rootView = rootView;
    this.contentList = contentList;
    this.refreshLayout = refreshLayout;
    this.sortList = sortList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommodityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent while inflating detached gives the root its layout params. A true
   * attachToParent then needs a non-null parent for addView.
   */
  @NonNull
  public static FragmentCommodityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_commodity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommodityListBinding bind(@NonNull View rootView) {
    // Each lookup records its name first, so the first missing view is the one reported.
    String missingId;
    // refreshLayout is checked first, so a layout lacking all three ids reports refreshLayout.
    missingId: {
      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "rvContent";
      HorizontalRecyclerView contentList = rootView.findViewById(R.id.rv_content);
      if (contentList == null) {
        break missingId;
      }

      missingId = "rvSort";
      RecyclerView sortList = rootView.findViewById(R.id.rv_sort);
      if (sortList == null) {
        break missingId;
      }

      // The constructor takes contentList before refreshLayout, unlike the lookup order. Keep this
      // call matched to the constructor's parameters.
      return new FragmentCommodityListBinding((LinearLayout) rootView, contentList, refreshLayout,
          sortList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
