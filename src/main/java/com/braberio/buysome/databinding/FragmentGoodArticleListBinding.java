/*
 * Holds direct references to the two views of the good-article list layout, a SmartRefreshLayout
 * and a RecyclerView, each looked up once by ID. Both inflate overloads end in bind. bind builds
 * the holder only after every lookup succeeds, so no field is ever null.
 */
package com.braberio.buysome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentGoodArticleListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentGoodArticleListBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView contentList) {
    this.rootView = rootView;
    this.contentList = contentList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodArticleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params, and attaching is done by hand below. If
    // attachToParent is true and parent is null, the call to addView throws.
    View root = inflater.inflate(R.layout.fragment_good_article_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodArticleListBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each step records missingId before its lookup, so a break names the first absent view. A
    // layout without rv_content fails with "Missing required view with ID: rvContent".
    missingId: {
      id = R.id.refreshLayout;
      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_content;
      missingId = "rvContent";
      RecyclerView contentList = rootView.findViewById(id);
      if (contentList == null) {
        break missingId;
      }

      return new FragmentGoodArticleListBinding((FrameLayout) rootView, refreshLayout, contentList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
