/*
 * Binds the fragment_classify layout's root LinearLayout to its two lists, empty view, refresh
 * layout and title text. inflate produces the root and passes it to bind. bind finds each view by
 * id and returns an instance only when all five are present; otherwise it throws with the first
 * missing name.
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
import com.braberio.buysome.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentClassifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this. categoryList and contentList are both RecyclerView, so if the call's
   * order does not match this one, the two lists swap without any compile error.
   */
  private FragmentClassifyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView categoryList, @NonNull RecyclerView contentList,
      @NonNull EmptyView emptyView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.categoryList = categoryList;
    this.contentList = contentList;
    this.emptyView = emptyView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the returned view is the layout root. When attachToParent is true, parent
   * must be non-null because the root is then added with parent.addView.
   */
  @NonNull
  public static FragmentClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The reported names are the strings set below. They are written in camel case even where the
   * resource id is snake case, so evView in a message refers to ev_view in the layout.
   */
  @NonNull
  public static FragmentClassifyBinding bind(@NonNull View rootView) {
    // Each lookup records its name first, so the first missing view is the one reported.
    String missingId;
    missingId: {
      missingId = "evView";
      EmptyView emptyView = rootView.findViewById(R.id.ev_view);
      if (emptyView == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "rvCategory";
      RecyclerView categoryList = rootView.findViewById(R.id.rv_category);
      if (categoryList == null) {
        break missingId;
      }

      missingId = "rvContent";
      RecyclerView contentList = rootView.findViewById(R.id.rv_content);
      if (contentList == null) {
        break missingId;
      }

      missingId = "titleView";
      TextView titleText = rootView.findViewById(R.id.title_view);
      if (titleText == null) {
        break missingId;
      }

      // The cast to LinearLayout happens after all five lookups, so a wrong root type shows up as
      // ClassCastException.
      return new FragmentClassifyBinding((LinearLayout) rootView, categoryList, contentList,
          emptyView, refreshLayout, titleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
