/*
 * Binds the activity_commodity_all_category layout, whose root is a ConstraintLayout holding a
 * title view, an empty-state view and two RecyclerViews, one for categories and one for content.
 * inflate builds the tree, optionally attaches it, and passes the root to bind. bind resolves the
 * four views in order and stops at the first one missing, and the private constructor stores them.
 */
package com.braberio.buysome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;
import com.braberio.buysome.view.EmptyView;
import com.braberio.buysome.view.TitleView;

public final class ActivityCommodityAllCategoryBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout here, unlike the LinearLayout roots of the other bindings; getRoot
   * returns it with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.ev_view, while ActivityChannelRecommendBinding binds its EmptyView from
   * R.id.evView; both report "evView" when missing.
   */
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final TitleView titleView;

  private ActivityCommodityAllCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyView emptyView, @NonNull RecyclerView categoryList,
      @NonNull RecyclerView contentList, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.categoryList = categoryList;
    this.contentList = contentList;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommodityAllCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommodityAllCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; any attaching is done by the addView below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_commodity_all_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommodityAllCategoryBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with the binding name of its ID.
    int id;
    String missingId;
    missingId: {
      id = R.id.ev_view;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        missingId = "evView";
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView categoryList = rootView.findViewById(id);
      if (categoryList == null) {
        missingId = "rvCategory";
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView contentList = rootView.findViewById(id);
      if (contentList == null) {
        missingId = "rvContent";
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        missingId = "titleView";
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityCommodityAllCategoryBinding((ConstraintLayout) rootView, emptyView,
          categoryList, contentList, titleView);
    }
    // Names only the first missing view; a layout lacking both rv_category and title_view reports
    // "rvCategory".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
