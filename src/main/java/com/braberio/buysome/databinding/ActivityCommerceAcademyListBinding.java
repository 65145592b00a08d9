/*
 * Binds the activity_commerce_academy_list layout: a LinearLayout root holding a title view and a
 * refresh container around one content list. bind finds the three required views by ID in order
 * and throws a NullPointerException naming the first absent one. Otherwise the private constructor
 * stores the views for callers, and getRoot returns the root.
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
import com.braberio.buysome.view.TitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCommerceAcademyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Bound from R.id.rv_content and reported as rvContent when missing.
   */
  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final TitleView titleView;

  private ActivityCommerceAcademyListBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView contentList,
      @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.contentList = contentList;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommerceAcademyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommerceAcademyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params; the addView below
    // attaches when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_commerce_academy_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommerceAcademyListBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with the binding name of its ID.
    int id;
    String missingId;
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        missingId = "refreshLayout";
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

      // Fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityCommerceAcademyListBinding((LinearLayout) rootView, refreshLayout,
          contentList, titleView);
    }
    // Reached only through a break; if refreshLayout is missing, the message ends in
    // "refreshLayout" and the later views are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
