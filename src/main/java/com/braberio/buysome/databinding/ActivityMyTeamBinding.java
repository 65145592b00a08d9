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

/**
 * View binding for the <code>activity_my_team</code> layout.
 */
public final class ActivityMyTeamBinding implements ViewBinding {
  /**
   * Always the layout's own top view, never a parent it was attached to. getRoot() and
   * getRootView() both return this object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The <code>ivComeBack</code> view.
   */
  @NonNull
  public final ImageView comeBackIcon;

  /**
   * The <code>tlOptionTitle</code> view.
   */
  @NonNull
  public final SlidingTabLayout2 optionTabs;

  /**
   * The <code>tv_team_size</code> view.
   */
  @NonNull
  public final TextView teamSizeText;

  /**
   * The <code>vp_content</code> view.
   */
  @NonNull
  public final ViewPager2 contentPager;

  private ActivityMyTeamBinding(@NonNull LinearLayout rootView, @NonNull ImageView comeBackIcon,
      @NonNull SlidingTabLayout2 optionTabs, @NonNull TextView teamSizeText,
      @NonNull ViewPager2 contentPager) {
    this.rootView = rootView;
    this.comeBackIcon = comeBackIcon;
    this.optionTabs = optionTabs;
    this.teamSizeText = teamSizeText;
    this.contentPager = contentPager;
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
   * Inflates <code>R.layout.activity_my_team</code> with the given {@link LayoutInflater}
   * without attaching it.
   */
  @NonNull
  public static ActivityMyTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates <code>R.layout.activity_my_team</code> with the given {@link LayoutInflater}.
   * The new view is added to the given {@link ViewGroup} if <code>attachToParent</code> is
   * <code>true</code>.
   */
  @NonNull
  public static ActivityMyTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching. This makes inflate() return the
    // layout's LinearLayout rather than parent, while parent still supplies the layout params.
    // attachToParent may be true only with a non-null parent, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_my_team, parent, false);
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
  public static ActivityMyTeamBinding bind(@NonNull View root) {
    String missingId;
    // Each failed lookup breaks out to the throw below, so only the first missing view, in this
    // order, is reported.
    missingId: {
      ImageView comeBackIcon = root.findViewById(R.id.ivComeBack);
      if (comeBackIcon == null) {
        missingId = "ivComeBack";
        break missingId;
      }

      SlidingTabLayout2 optionTabs = root.findViewById(R.id.tlOptionTitle);
      if (optionTabs == null) {
        missingId = "tlOptionTitle";
        break missingId;
      }

      TextView teamSizeText = root.findViewById(R.id.tv_team_size);
      if (teamSizeText == null) {
        // The message uses the camel-case name, not the layout id tv_team_size.
        missingId = "tvTeamSize";
        break missingId;
      }

      ViewPager2 contentPager = root.findViewById(R.id.vp_content);
      if (contentPager == null) {
        missingId = "vpContent";
        break missingId;
      }

      // If the root is not a LinearLayout, this fails with ClassCastException rather than the
      // NullPointerException.
      return new ActivityMyTeamBinding((LinearLayout) root, comeBackIcon, optionTabs,
          teamSizeText, contentPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
