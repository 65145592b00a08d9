/*
 * Wraps the views of the activity_channel_recommend layout in one object with a final field per
 * view; the layout is a LinearLayout root holding a banner, a title bar with search, a refresh
 * container and three RecyclerViews. Either inflate overload builds the view tree, attaches it to
 * a parent only when asked, and hands the root to bind. bind looks up each required view by ID in
 * a fixed order and stops at the first one that is absent, throwing with its name. Only when all
 * eleven views are found does it call the private constructor, and getRoot then gives callers the
 * outermost view.
 */
package com.braberio.buysome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;
import com.braberio.buysome.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

public final class ActivityChannelRecommendBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names differ from the resource IDs: this one is found under R.id.bvHomeTopBanner, and
   * iconList, welfareList and recommendList are found under rvIcon, rvWelfare and rvYouRecommend.
   */
  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView iconList;

  @NonNull
  public final RecyclerView welfareList;

  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final TextView searchText;

  private ActivityChannelRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull BannerViewPager banner, @NonNull EmptyView emptyView, @NonNull ImageView backIcon,
      @NonNull ImageView titleIcon, @NonNull LinearLayout searchLayout,
      @NonNull FrameLayout titleLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView iconList, @NonNull RecyclerView welfareList,
      @NonNull RecyclerView recommendList, @NonNull TextView searchText) {
    this.rootView = rootView;
    this.banner = banner;
    this.emptyView = emptyView;
    this.backIcon = backIcon;
    this.titleIcon = titleIcon;
    this.searchLayout = searchLayout;
    this.titleLayout = titleLayout;
    this.refreshLayout = refreshLayout;
    this.iconList = iconList;
    this.welfareList = welfareList;
    this.recommendList = recommendList;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChannelRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChannelRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned root is the layout's own root and the parent
    // only supplies layout params; the addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_channel_recommend, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChannelRecommendBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with the binding name of its ID.
    int id;
    String missingId;
    // The labeled block lets a failed lookup jump straight to the throw; the return inside the
    // block is its only normal exit.
    missingId: {
      id = R.id.bvHomeTopBanner;
      BannerViewPager banner = rootView.findViewById(id);
      if (banner == null) {
        missingId = "bvHomeTopBanner";
        break missingId;
      }

      id = R.id.evView;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        missingId = "evView";
        break missingId;
      }

      // Resource iv_back is reported as ivBack, so its absence gives "Missing required view with
      // ID: ivBack".
      id = R.id.iv_back;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        missingId = "ivBack";
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView titleIcon = rootView.findViewById(id);
      if (titleIcon == null) {
        missingId = "ivTitle";
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        missingId = "llSearch";
        break missingId;
      }

      id = R.id.llTitle;
      FrameLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        missingId = "llTitle";
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        missingId = "refreshLayout";
        break missingId;
      }

      id = R.id.rvIcon;
      RecyclerView iconList = rootView.findViewById(id);
      if (iconList == null) {
        missingId = "rvIcon";
        break missingId;
      }

      id = R.id.rvWelfare;
      RecyclerView welfareList = rootView.findViewById(id);
      if (welfareList == null) {
        missingId = "rvWelfare";
        break missingId;
      }

      id = R.id.rvYouRecommend;
      RecyclerView recommendList = rootView.findViewById(id);
      if (recommendList == null) {
        missingId = "rvYouRecommend";
        break missingId;
      }

      id = R.id.tv_search;
      TextView searchText = rootView.findViewById(id);
      if (searchText == null) {
        missingId = "tvSearch";
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root type fails here with
      // ClassCastException, even when every child was found.
      return new ActivityChannelRecommendBinding((LinearLayout) rootView, banner, emptyView,
          backIcon, titleIcon, searchLayout, titleLayout, refreshLayout, iconList, welfareList,
          recommendList, searchText);
    }
    // Only the first missing view in lookup order is named, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
