package com.braberio.buysome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;
import com.braberio.buysome.view.SearchCyanTitleView;

/**
 * View binding for the <code>activity_my_team_search</code> layout.
 */
public final class ActivityMyTeamSearchBinding implements ViewBinding {
  /**
   * Holds the inflated layout itself, even after it is added to a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The <code>content</code> view.
   */
  @NonNull
  public final FrameLayout contentLayout;

  /**
   * The <code>sTitleSearch</code> view.
   */
  @NonNull
  public final SearchCyanTitleView searchTitle;

  private ActivityMyTeamSearchBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull SearchCyanTitleView searchTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.searchTitle = searchTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  /**
   * Inflates <code>R.layout.activity_my_team_search</code> with the given
   * {@link LayoutInflater} without attaching it.
   */
  @NonNull
  public static ActivityMyTeamSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates <code>R.layout.activity_my_team_search</code> with the given {@link
   * LayoutInflater}. The new view is added to the given {@link ViewGroup} if
   * <code>attachToParent</code> is <code>true</code>.
   */
  @NonNull
  public static ActivityMyTeamSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is not attached during inflation, so root is the layout's LinearLayout and not
    // parent. Pass a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_team_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views below the given root {@link View}.
   *
   * @throws NullPointerException if a required view is missing.
   */
  @NonNull
  public static ActivityMyTeamSearchBinding bind(@NonNull View root) {
    String missingId;
    // A null lookup jumps straight to the throw, so later views are not searched.
    missingId: {
      // The id comes from com.yalantis.ucrop's resources, not the app's own. The frame in this
      // layout must carry that id to be found.
      FrameLayout contentLayout = root.findViewById(com.yalantis.ucrop.R.id.content);
      if (contentLayout == null) {
        missingId = "content";
        break missingId;
      }

      SearchCyanTitleView searchTitle = root.findViewById(R.id.sTitleSearch);
      if (searchTitle == null) {
        missingId = "sTitleSearch";
        break missingId;
      }

      // Fails with ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivityMyTeamSearchBinding((LinearLayout) root, contentLayout, searchTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
