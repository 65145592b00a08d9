/*
 * Binds a search title bar layout: a LinearLayout root holding a SearchEditText, a back ImageView,
 * a nested LinearLayout and a search TextView. inflate builds the tree and passes it to bind. bind
 * resolves the four children by ID or throws NullPointerException naming the first one it cannot
 * find.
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

public final class LayoutSearchTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's SearchEditText, so the view under et_search must be that class or a
   * subclass. Any other type throws ClassCastException during the lookup in bind.
   */
  @NonNull
  public final SearchEditText searchEditText;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TextView tvSearch;

  private LayoutSearchTitleBinding(@NonNull LinearLayout rootView,
      @NonNull SearchEditText searchEditText, @NonNull ImageView ivBack,
      @NonNull LinearLayout llSearch, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.searchEditText = searchEditText;
    this.ivBack = ivBack;
    this.llSearch = llSearch;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_search_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchTitleBinding bind(@NonNull View rootView) {
    // The name of each view is recorded before its lookup so the error names the first missing one.
    String missingId;
    missingId: {
      missingId = "searchEditText";
      SearchEditText searchEditText = rootView.findViewById(R.id.et_search);
      if (searchEditText == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "llSearch";
      // This is a LinearLayout nested inside the root, separate from the root LinearLayout that
      // getRoot returns.
      LinearLayout llSearch = rootView.findViewById(R.id.ll_search);
      if (llSearch == null) {
        break missingId;
      }

      missingId = "tvSearch";
      TextView tvSearch = rootView.findViewById(R.id.tv_search);
      if (tvSearch == null) {
        break missingId;
      }

      // The layout's root element must itself be a LinearLayout, or this cast throws
      // ClassCastException.
      return new LayoutSearchTitleBinding((LinearLayout) rootView, searchEditText, ivBack, llSearch,
          tvSearch);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
