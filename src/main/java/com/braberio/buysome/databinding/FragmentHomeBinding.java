/*
 * Collects the views of the home layout into one holder of final fields: a BannerViewPager, a
 * SmartRefreshLayout, a ScrollableLayout, a MagicIndicator, two RecyclerViews, a ViewPager2, a
 * DragFloatActionButton and several plain frames, images and text. inflate turns fragment_home
 * into a view tree and hands it to bind. bind looks up sixteen views in a fixed order and
 * constructs the holder only when all of them are found. A caller that already has the inflated
 * tree can call bind directly. getRoot returns the FrameLayout that bind received.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.douxiangdian.ppa.R;
import com.braberio.buysome.view.DragFloatActionButton;
import com.braberio.buysome.view.ScrollableLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * All fields are final and are set once by the private constructor, which only bind calls, so a
 * binding is a fixed snapshot of one inflated tree. Inflating again gives a new binding with new
 * views.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BannerViewPager bannerViewPager;

  @NonNull
  public final CardView cvWaistAdvertising;

  @NonNull
  public final DragFloatActionButton floatButton;

  @NonNull
  public final FrameLayout flContent;

  /**
   * This field is bound from R.id.flSearch, and its missing-view label is "search", so the layout
   * file and the error text use different names for this view.
   */
  @NonNull
  public final FrameLayout search;

  @NonNull
  public final ImageView ivBackTop;

  @NonNull
  public final ImageView ivWaistAdvertising;

  /**
   * This field is bound from R.id.llContent but typed ScrollableLayout. The element with that ID
   * must be a ScrollableLayout, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ScrollableLayout scrollableLayout;

  @NonNull
  public final LinearLayout llScroll;

  @NonNull
  public final MagicIndicator miView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvIcon;

  @NonNull
  public final RecyclerView welfareList;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final View vScrollBlock;

  @NonNull
  public final ViewPager2 hotListPager;

  private FragmentHomeBinding(@NonNull FrameLayout rootView,
      @NonNull BannerViewPager bannerViewPager, @NonNull CardView cvWaistAdvertising,
      @NonNull DragFloatActionButton floatButton, @NonNull FrameLayout flContent,
      @NonNull FrameLayout search, @NonNull ImageView ivBackTop,
      @NonNull ImageView ivWaistAdvertising, @NonNull ScrollableLayout scrollableLayout,
      @NonNull LinearLayout llScroll, @NonNull MagicIndicator miView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvIcon,
      @NonNull RecyclerView welfareList, @NonNull TextView tvSearch, @NonNull View vScrollBlock,
      @NonNull ViewPager2 hotListPager) {
    this.rootView = rootView;
    this.bannerViewPager = bannerViewPager;
    this.cvWaistAdvertising = cvWaistAdvertising;
    this.floatButton = floatButton;
    this.flContent = flContent;
    this.search = search;
    this.ivBackTop = ivBackTop;
    this.ivWaistAdvertising = ivWaistAdvertising;
    this.scrollableLayout = scrollableLayout;
    this.llScroll = llScroll;
    this.miView = miView;
    this.refreshLayout = refreshLayout;
    this.rvIcon = rvIcon;
    this.welfareList = welfareList;
    this.tvSearch = tvSearch;
    this.vScrollBlock = vScrollBlock;
    this.hotListPager = hotListPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is fixed, and attaching is done by addView below. This way the inflater
    // returns the layout's own root, which bind needs; with attachToRoot true, LayoutInflater
    // would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // This step needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The labeled block turns each failed lookup into a jump to the single throw below. missingId
    // is overwritten before each lookup, so it holds the label of the view that just failed. The
    // labels do not all match the field names: bannerViewPager reports "bvHomeTopBanner", while
    // scrollableLayout reports "scrollableLayout" even though its ID is llContent.
    missingId: {
      id = R.id.bvHomeTopBanner;
      missingId = "bvHomeTopBanner";
      BannerViewPager bannerViewPager = rootView.findViewById(id);
      if (bannerViewPager == null) {
        break missingId;
      }

      id = R.id.cv_waist_advertising;
      missingId = "cvWaistAdvertising";
      CardView cvWaistAdvertising = rootView.findViewById(id);
      if (cvWaistAdvertising == null) {
        break missingId;
      }

      id = R.id.df_float_button;
      missingId = "floatButton";
      DragFloatActionButton floatButton = rootView.findViewById(id);
      if (floatButton == null) {
        break missingId;
      }

      id = R.id.flContent;
      missingId = "flContent";
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.flSearch;
      missingId = "search";
      FrameLayout search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.iv_back_top;
      missingId = "ivBackTop";
      ImageView ivBackTop = rootView.findViewById(id);
      if (ivBackTop == null) {
        break missingId;
      }

      id = R.id.iv_waist_advertising;
      missingId = "ivWaistAdvertising";
      ImageView ivWaistAdvertising = rootView.findViewById(id);
      if (ivWaistAdvertising == null) {
        break missingId;
      }

      id = R.id.llContent;
      missingId = "scrollableLayout";
      ScrollableLayout scrollableLayout = rootView.findViewById(id);
      if (scrollableLayout == null) {
        break missingId;
      }

      id = R.id.llScroll;
      missingId = "llScroll";
      LinearLayout llScroll = rootView.findViewById(id);
      if (llScroll == null) {
        break missingId;
      }

      id = R.id.miView;
      missingId = "miView";
      MagicIndicator miView = rootView.findViewById(id);
      if (miView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvIcon;
      missingId = "rvIcon";
      RecyclerView rvIcon = rootView.findViewById(id);
      if (rvIcon == null) {
        break missingId;
      }

      id = R.id.rv_welfare;
      missingId = "welfareList";
      RecyclerView welfareList = rootView.findViewById(id);
      if (welfareList == null) {
        break missingId;
      }

      id = R.id.tv_search;
      missingId = "tvSearch";
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.vScrollBlock;
      missingId = "vScrollBlock";
      View vScrollBlock = rootView.findViewById(id);
      if (vScrollBlock == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the constructor means all sixteen views exist; after a
      // failing lookup, the views that follow it are never searched.
      id = R.id.vpHotList;
      missingId = "hotListPager";
      ViewPager2 hotListPager = rootView.findViewById(id);
      if (hotListPager == null) {
        break missingId;
      }

      // The root must be a FrameLayout or the cast throws. rvIcon and welfareList share a type, so
      // swapping them here still compiles but binds each list to the other's field.
      return new FragmentHomeBinding((FrameLayout) rootView, bannerViewPager, cvWaistAdvertising,
          floatButton, flContent, search, ivBackTop, ivWaistAdvertising, scrollableLayout, llScroll,
          miView, refreshLayout, rvIcon, welfareList, tvSearch, vScrollBlock, hotListPager);
    }
    // The failure surfaces as a NullPointerException, the same type as a null dereference. The
    // message gives only the label, not the numeric ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
