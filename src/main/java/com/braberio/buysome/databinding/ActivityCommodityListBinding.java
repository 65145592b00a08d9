/*
 * Binds the commodity list layout, whose root is a LinearLayout, to typed fields. These cover a
 * tab layout and a ViewPager2, a title bar, an empty state, a horizontal scroll view with an inner
 * LinearLayout, a RecyclerView, an arrow image and a plain View. inflate creates the tree from
 * R.layout.activity_commodity_list and passes the root to bind. bind looks up each id in turn and
 * either builds the binding or throws, naming the first id it could not find.
 */
package com.braberio.buysome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.douxiangdian.ppa.R;
import com.flyco.tablayout.SlidingTabLayout2;
import com.braberio.buysome.view.EmptyView;
import com.braberio.buysome.view.TitleView;

public final class ActivityCommodityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final HorizontalScrollView hsFirstLevelType;

  @NonNull
  public final ImageView ivArrowMore;

  @NonNull
  public final LinearLayout llFirstLevelType;

  @NonNull
  public final RecyclerView rvMore;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final SlidingTabLayout2 tlOptionTitle;

  /**
   * Held as a plain View, so an element of any class under R.id.v_mask passes the lookup; only a
   * missing id fails.
   */
  @NonNull
  public final View vMask;

  @NonNull
  public final ViewPager2 vpContent;

  private ActivityCommodityListBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView emptyView, @NonNull HorizontalScrollView hsFirstLevelType,
      @NonNull ImageView ivArrowMore, @NonNull LinearLayout llFirstLevelType,
      @NonNull RecyclerView rvMore, @NonNull TitleView titleView,
      @NonNull SlidingTabLayout2 tlOptionTitle, @NonNull View vMask, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.hsFirstLevelType = hsFirstLevelType;
    this.ivArrowMore = ivArrowMore;
    this.llFirstLevelType = llFirstLevelType;
    this.rvMore = rvMore;
    this.titleView = titleView;
    this.tlOptionTitle = tlOptionTitle;
    this.vMask = vMask;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommodityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommodityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only shapes the root's LayoutParams. Attaching happens in the next step, so bind
    // always receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_commodity_list, parent, false);
    // When true, this needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommodityListBinding bind(@NonNull View rootView) {
    // The name of each view is recorded before its lookup, so the first missing one is reported.
    String missingId;
    missingId: {
      missingId = "evView";
      // The failure name is "evView" although the id is ev_view; if the view is absent, the
      // exception reads "Missing required view with ID: evView".
      EmptyView emptyView = rootView.findViewById(R.id.ev_view);
      if (emptyView == null) {
        break missingId;
      }

      missingId = "hsFirstLevelType";
      HorizontalScrollView hsFirstLevelType = rootView.findViewById(R.id.hs_firstLevel_type);
      if (hsFirstLevelType == null) {
        break missingId;
      }

      missingId = "ivArrowMore";
      ImageView ivArrowMore = rootView.findViewById(R.id.iv_arrow_more);
      if (ivArrowMore == null) {
        break missingId;
      }

      missingId = "llFirstLevelType";
      LinearLayout llFirstLevelType = rootView.findViewById(R.id.ll_firstLevel_type);
      if (llFirstLevelType == null) {
        break missingId;
      }

      missingId = "rvMore";
      RecyclerView rvMore = rootView.findViewById(R.id.rv_more);
      if (rvMore == null) {
        break missingId;
      }

      missingId = "titleView";
      TitleView titleView = rootView.findViewById(R.id.title_view);
      if (titleView == null) {
        break missingId;
      }

      missingId = "tlOptionTitle";
      SlidingTabLayout2 tlOptionTitle = rootView.findViewById(R.id.tl_option_title);
      if (tlOptionTitle == null) {
        break missingId;
      }

      missingId = "vMask";
      View vMask = rootView.findViewById(R.id.v_mask);
      if (vMask == null) {
        break missingId;
      }

      missingId = "vpContent";
      ViewPager2 vpContent = rootView.findViewById(R.id.vp_content);
      if (vpContent == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout. It runs only after all
      // nine lookups have succeeded.
      return new ActivityCommodityListBinding((LinearLayout) rootView, emptyView, hsFirstLevelType,
          ivArrowMore, llFirstLevelType, rvMore, titleView, tlOptionTitle, vMask, vpContent);
    }
    // Carries the name of the first lookup that returned null; ids after it are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
