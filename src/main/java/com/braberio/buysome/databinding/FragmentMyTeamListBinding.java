/*
 * Binds the views of the fragment_my_team_list layout to typed fields so callers avoid repeated
 * lookups. Either inflate overload builds the view tree and hands its root to bind. bind finds
 * each required child by ID in a fixed order and stops at the first one that is absent, throwing
 * NullPointerException with that view's name. When all twelve children are present, bind casts the
 * root to LinearLayout and passes everything to the private constructor, so instances come only
 * from bind.
 */
package com.braberio.buysome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;
import com.braberio.basislibrary.view.RecyclerHeadFootView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class FragmentMyTeamListBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed LinearLayout because bind casts the root to that type before
   * storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final ConstraintLayout sortLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerHeadFootView contentList;

  @NonNull
  public final TagFlowLayout typeFlowLayout;

  @NonNull
  public final TextView fansTotalText;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final TextView sortFansSizeText;

  @NonNull
  public final TextView sortRegisterTimeText;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup returned non-null.
   */
  private FragmentMyTeamListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull LinearLayout filterLayout,
      @NonNull ConstraintLayout sortLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerHeadFootView contentList, @NonNull TagFlowLayout typeFlowLayout,
      @NonNull TextView fansTotalText, @NonNull TextView filterText,
      @NonNull TextView sortFansSizeText, @NonNull TextView sortRegisterTimeText,
      @NonNull View v1, @NonNull View v2) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.filterLayout = filterLayout;
    this.sortLayout = sortLayout;
    this.refreshLayout = refreshLayout;
    this.contentList = contentList;
    this.typeFlowLayout = typeFlowLayout;
    this.fansTotalText = fansTotalText;
    this.filterText = filterText;
    this.sortFansSizeText = sortFansSizeText;
    this.sortRegisterTimeText = sortRegisterTimeText;
    this.v1 = v1;
    this.v2 = v2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyTeamListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no LayoutParams from its layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTeamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so it can generate LayoutParams for the root, but nothing is attached yet,
    // because inflate with attach set to true would return the parent instead of the inflated root
    // that bind needs.
    View root = inflater.inflate(R.layout.fragment_my_team_list, parent, false);
    if (attachToParent) {
      // Attaching is done by hand, so parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyTeamListBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the name of the first view that is missing.
    String missingId;
    // Each lookup first stores its name in missingId, which is what the break carries to the
    // throw. Checks run top to bottom, so if both llFilter and tfType are absent, the message
    // names llFilter.
    missingId: {
      missingId = "flContent";
      FrameLayout contentFrame = rootView.findViewById(R.id.flContent);
      if (contentFrame == null) {
        break missingId;
      }

      missingId = "llFilter";
      LinearLayout filterLayout = rootView.findViewById(R.id.llFilter);
      if (filterLayout == null) {
        break missingId;
      }

      missingId = "llSort";
      // The reported name is llSort but the lookup uses the ll_sort ID; rvContent and rv_content
      // differ in the same way.
      ConstraintLayout sortLayout = rootView.findViewById(R.id.ll_sort);
      if (sortLayout == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "rvContent";
      RecyclerHeadFootView contentList = rootView.findViewById(R.id.rv_content);
      if (contentList == null) {
        break missingId;
      }

      missingId = "tfType";
      TagFlowLayout typeFlowLayout = rootView.findViewById(R.id.tfType);
      if (typeFlowLayout == null) {
        break missingId;
      }

      missingId = "tvFansTotal";
      TextView fansTotalText = rootView.findViewById(R.id.tvFansTotal);
      if (fansTotalText == null) {
        break missingId;
      }

      missingId = "tvFilter";
      TextView filterText = rootView.findViewById(R.id.tvFilter);
      if (filterText == null) {
        break missingId;
      }

      missingId = "tvSortFansSize";
      TextView sortFansSizeText = rootView.findViewById(R.id.tvSortFansSize);
      if (sortFansSizeText == null) {
        break missingId;
      }

      missingId = "tvSortRegisterTime";
      TextView sortRegisterTimeText = rootView.findViewById(R.id.tvSortRegisterTime);
      if (sortRegisterTimeText == null) {
        break missingId;
      }

      missingId = "v1";
      View v1 = rootView.findViewById(R.id.v1);
      if (v1 == null) {
        break missingId;
      }

      missingId = "v2";
      View v2 = rootView.findViewById(R.id.v2);
      if (v2 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; a root that is not a LinearLayout fails
      // here with ClassCastException, not the missing-view error.
      return new FragmentMyTeamListBinding((LinearLayout) rootView, contentFrame, filterLayout,
          sortLayout, refreshLayout, contentList, typeFlowLayout, fansTotalText, filterText,
          sortFansSizeText, sortRegisterTimeText, v1, v2);
    }
    // Reached only through a break, so a missing tvFilter yields "Missing required view with ID:
    // tvFilter".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
