/*
 * Binds the fragment_good_article layout: a SlidingTabLayout2 tab strip, a ViewPager2 for content
 * and an empty view, all under a LinearLayout root. inflate hands the inflated root to bind. bind
 * finds the three ids in order and returns an instance only when all exist; otherwise it throws
 * with the first missing name.
 */
package com.braberio.buysome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.douxiangdian.ppa.R;
import com.flyco.tablayout.SlidingTabLayout2;
import com.braberio.buysome.view.EmptyView;

public final class FragmentGoodArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 contentPager;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final SlidingTabLayout2 optionTabLayout;

  private FragmentGoodArticleBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 contentPager, @NonNull EmptyView emptyView,
      @NonNull SlidingTabLayout2 optionTabLayout) {
    this.rootView = rootView;
    this.contentPager = contentPager;
    this.emptyView = emptyView;
    this.optionTabLayout = optionTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false makes the returned view the layout root that bind expects. A
   * true attachToParent then needs a non-null parent.
   */
  @NonNull
  public static FragmentGoodArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_good_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodArticleBinding bind(@NonNull View rootView) {
    // Each lookup records its name first, so the first missing view is the one reported.
    String missingId;
    // The empty view is checked first, so a layout lacking all three ids reports evView.
    missingId: {
      missingId = "evView";
      EmptyView emptyView = rootView.findViewById(R.id.evView);
      if (emptyView == null) {
        break missingId;
      }

      missingId = "tlOptionTitle";
      SlidingTabLayout2 optionTabLayout = rootView.findViewById(R.id.tlOptionTitle);
      if (optionTabLayout == null) {
        break missingId;
      }

      missingId = "vpContent";
      ViewPager2 contentPager = rootView.findViewById(R.id.vp_content);
      if (contentPager == null) {
        break missingId;
      }

      // Arguments go root, pager, empty view, tabs, which differs from the lookup order. Each has
      // a distinct type here, so a swap fails to compile.
      return new FragmentGoodArticleBinding((LinearLayout) rootView, contentPager, emptyView,
          optionTabLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
