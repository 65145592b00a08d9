/*
 * Binds the fragment_good_article_classify layout's LinearLayout root to its tab strip and
 * ViewPager2. bind checks tlOptionTitle, then vpContent, and returns an instance only when both
 * are found; otherwise it throws naming the first one absent.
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

public final class FragmentGoodArticleClassifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 contentPager;

  @NonNull
  public final SlidingTabLayout2 optionTabLayout;

  private FragmentGoodArticleClassifyBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 contentPager, @NonNull SlidingTabLayout2 optionTabLayout) {
    this.rootView = rootView;
    this.contentPager = contentPager;
    this.optionTabLayout = optionTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodArticleClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the returned view is the layout root that bind needs, then attaches it by
   * hand. A true attachToParent therefore requires a non-null parent.
   */
  @NonNull
  public static FragmentGoodArticleClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_good_article_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodArticleClassifyBinding bind(@NonNull View rootView) {
    // Each lookup records its name first, so the first missing view is the one reported.
    String missingId;
    // Unlike FragmentGoodArticleBinding, the pager here is found by the resource id vpContent, not
    // vp_content, though both report the name vpContent.
    missingId: {
      missingId = "tlOptionTitle";
      SlidingTabLayout2 optionTabLayout = rootView.findViewById(R.id.tlOptionTitle);
      if (optionTabLayout == null) {
        break missingId;
      }

      missingId = "vpContent";
      ViewPager2 contentPager = rootView.findViewById(R.id.vpContent);
      if (contentPager == null) {
        break missingId;
      }

      // The cast to LinearLayout follows both lookups, so a root of another type throws
      // ClassCastException even when both ids are present.
      return new FragmentGoodArticleClassifyBinding((LinearLayout) rootView, contentPager,
          optionTabLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
