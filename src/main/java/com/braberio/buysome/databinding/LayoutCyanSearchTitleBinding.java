/*
 * Binds the six required children of the layout_cyan_search_title layout, one of them a
 * SearchEditText from this app, to final fields. Only the three-argument inflate exists, so
 * callers must always give a parent (or null) and say whether to attach. It inflates without
 * attaching and hands the root to bind. bind checks each child in order, throws
 * NullPointerException naming the first one absent, and otherwise builds the binding with the root
 * cast to LinearLayout.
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

import com.douxiangdian.ppa.R;
import com.braberio.buysome.view.SearchEditText;

public final class LayoutCyanSearchTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchEditText searchEditText;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView filterArrowImage;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final TextView searchText;

  private LayoutCyanSearchTitleBinding(@NonNull LinearLayout rootView,
      @NonNull SearchEditText searchEditText, @NonNull ImageView backImage,
      @NonNull ImageView filterArrowImage, @NonNull LinearLayout searchLayout,
      @NonNull TextView filterText, @NonNull TextView searchText) {
    this.rootView = rootView;
    this.searchEditText = searchEditText;
    this.backImage = backImage;
    this.filterArrowImage = filterArrowImage;
    this.searchLayout = searchLayout;
    this.filterText = filterText;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCyanSearchTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that bind gets the inflated root; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_cyan_search_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCyanSearchTitleBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the name of the first view that is missing.
    String missingId;
    // missingId holds the name of the view being looked up, so a break carries it to the throw. If
    // etSearch is present and ivBack is absent, the message names ivBack.
    missingId: {
      missingId = "etSearch";
      // Reported names are camel case, such as etSearch, while several lookups use underscore IDs:
      // et_search, iv_back, ll_search and tv_search.
      SearchEditText searchEditText = rootView.findViewById(R.id.et_search);
      if (searchEditText == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView backImage = rootView.findViewById(R.id.iv_back);
      if (backImage == null) {
        break missingId;
      }

      missingId = "ivFilterArrow";
      ImageView filterArrowImage = rootView.findViewById(R.id.ivFilterArrow);
      if (filterArrowImage == null) {
        break missingId;
      }

      missingId = "llSearch";
      LinearLayout searchLayout = rootView.findViewById(R.id.ll_search);
      if (searchLayout == null) {
        break missingId;
      }

      missingId = "tvFilter";
      TextView filterText = rootView.findViewById(R.id.tvFilter);
      if (filterText == null) {
        break missingId;
      }

      missingId = "tvSearch";
      TextView searchText = rootView.findViewById(R.id.tv_search);
      if (searchText == null) {
        break missingId;
      }

      // All six lookups passed; the cast still requires the root to be a LinearLayout.
      return new LayoutCyanSearchTitleBinding((LinearLayout) rootView, searchEditText, backImage,
          filterArrowImage, searchLayout, filterText, searchText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
