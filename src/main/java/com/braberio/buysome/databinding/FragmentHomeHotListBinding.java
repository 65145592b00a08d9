/*
 * Binds the hot-list layout under a LinearLayout root: a RecyclerView for the content plus an
 * EmptyView, a bottom LinearLayout, a ProgressBar and a TextView. Both inflate overloads inflate
 * fragment_home_hot_list without attaching and then call bind. bind looks the five views up in
 * order and builds the holder only after all of them are found.
 */
package com.braberio.buysome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;
import com.braberio.buysome.view.EmptyView;

public final class FragmentHomeHotListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ProgressBar loadProgress;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final TextView noMoreText;

  /**
   * Parameter order differs from field order here: emptyView comes before bottomLayout. Their
   * types differ, so the compiler catches a swap in the call from bind.
   */
  private FragmentHomeHotListBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView emptyView, @NonNull LinearLayout bottomLayout,
      @NonNull ProgressBar loadProgress, @NonNull RecyclerView content,
      @NonNull TextView noMoreText) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.emptyView = emptyView;
    this.loadProgress = loadProgress;
    this.content = content;
    this.noMoreText = noMoreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeHotListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeHotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that its own root comes back. Attaching happens
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_hot_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeHotListBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // For example, if tvNoMore is absent, the four earlier lookups succeed, missingId ends as
    // "tvNoMore", and the throw below names it.
    missingId: {
      id = R.id.evView;
      missingId = "evView";
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.llBottom;
      missingId = "llBottom";
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.pbLoad;
      missingId = "pbLoad";
      ProgressBar loadProgress = rootView.findViewById(id);
      if (loadProgress == null) {
        break missingId;
      }

      id = R.id.rvContent;
      missingId = "rvContent";
      RecyclerView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tvNoMore;
      missingId = "tvNoMore";
      TextView noMoreText = rootView.findViewById(id);
      if (noMoreText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here.
      return new FragmentHomeHotListBinding((LinearLayout) rootView, emptyView, bottomLayout,
          loadProgress, content, noMoreText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
