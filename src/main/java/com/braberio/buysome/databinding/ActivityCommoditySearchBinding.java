/*
 * Binds the commodity search layout to typed fields. These are a search title bar, two
 * TagFlowLayouts, a history section with a delete image, two title texts, and a tab layout
 * alongside a ViewPager2. inflate creates the tree from R.layout.activity_commodity_search and
 * calls bind. bind resolves each id under the given root in the order the fields are declared. It
 * builds the binding only when all are found; otherwise it throws with the name of the first
 * missing id.
 */
package com.braberio.buysome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.douxiangdian.ppa.R;
import com.flyco.tablayout.SlidingTabLayout2;
import com.braberio.buysome.view.SearchCyanTitleView;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActivityCommoditySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llSearchHistory;

  @NonNull
  public final SearchCyanTitleView svSearch;

  /**
   * tfHistory and tfHot share the TagFlowLayout type, so if their ids were swapped in the layout,
   * bind would still succeed, with the two fields holding each other's views.
   */
  @NonNull
  public final TagFlowLayout tfHistory;

  @NonNull
  public final TagFlowLayout tfHot;

  @NonNull
  public final SlidingTabLayout2 tlOptionTitle;

  @NonNull
  public final TextView tvHistoryTitle;

  @NonNull
  public final TextView tvSearchTitle;

  @NonNull
  public final ViewPager2 vpContent;

  private ActivityCommoditySearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDelete, @NonNull LinearLayout llSearchHistory,
      @NonNull SearchCyanTitleView svSearch, @NonNull TagFlowLayout tfHistory,
      @NonNull TagFlowLayout tfHot, @NonNull SlidingTabLayout2 tlOptionTitle,
      @NonNull TextView tvHistoryTitle, @NonNull TextView tvSearchTitle,
      @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.llSearchHistory = llSearchHistory;
    this.svSearch = svSearch;
    this.tfHistory = tfHistory;
    this.tfHot = tfHot;
    this.tlOptionTitle = tlOptionTitle;
    this.tvHistoryTitle = tvHistoryTitle;
    this.tvSearchTitle = tvSearchTitle;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommoditySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommoditySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root, not parent; parent only
    // supplies the LayoutParams.
    View root = inflater.inflate(R.layout.activity_commodity_search, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommoditySearchBinding bind(@NonNull View rootView) {
    // The name of each view is recorded before its lookup, so the first missing one is reported.
    String missingId;
    missingId: {
      // Most ids here are already camelCase, so most reported names equal the id exactly.
      // iv_delete, tf_history and tf_hot are the snake_case exceptions.
      missingId = "ivDelete";
      ImageView ivDelete = rootView.findViewById(R.id.iv_delete);
      if (ivDelete == null) {
        break missingId;
      }

      missingId = "llSearchHistory";
      LinearLayout llSearchHistory = rootView.findViewById(R.id.llSearchHistory);
      if (llSearchHistory == null) {
        break missingId;
      }

      missingId = "svSearch";
      SearchCyanTitleView svSearch = rootView.findViewById(R.id.svSearch);
      if (svSearch == null) {
        break missingId;
      }

      missingId = "tfHistory";
      TagFlowLayout tfHistory = rootView.findViewById(R.id.tf_history);
      if (tfHistory == null) {
        break missingId;
      }

      missingId = "tfHot";
      TagFlowLayout tfHot = rootView.findViewById(R.id.tf_hot);
      if (tfHot == null) {
        break missingId;
      }

      missingId = "tlOptionTitle";
      SlidingTabLayout2 tlOptionTitle = rootView.findViewById(R.id.tlOptionTitle);
      if (tlOptionTitle == null) {
        break missingId;
      }

      missingId = "tvHistoryTitle";
      TextView tvHistoryTitle = rootView.findViewById(R.id.tvHistoryTitle);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      missingId = "tvSearchTitle";
      TextView tvSearchTitle = rootView.findViewById(R.id.tvSearchTitle);
      if (tvSearchTitle == null) {
        break missingId;
      }

      missingId = "vpContent";
      ViewPager2 vpContent = rootView.findViewById(R.id.vpContent);
      if (vpContent == null) {
        break missingId;
      }

      // Casts to LinearLayout only after every lookup has passed. A root element of another type
      // fails here with ClassCastException.
      return new ActivityCommoditySearchBinding((LinearLayout) rootView, ivDelete, llSearchHistory,
          svSearch, tfHistory, tfHot, tlOptionTitle, tvHistoryTitle, tvSearchTitle, vpContent);
    }
    // missingId holds the name set just before the lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
