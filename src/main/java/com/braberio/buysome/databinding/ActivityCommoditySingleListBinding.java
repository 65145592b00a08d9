/*
 * Binds the single-list commodity layout, a LinearLayout root holding a FrameLayout content area
 * and a title bar, and checks that both are present before returning.
 */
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
import com.braberio.buysome.view.TitleView;

public final class ActivityCommoditySingleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TitleView titleView;

  private ActivityCommoditySingleListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommoditySingleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommoditySingleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's LayoutParams. Attaching is done separately, so bind gets
    // the inflated root.
    View root = inflater.inflate(R.layout.activity_commodity_single_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommoditySingleListBinding bind(@NonNull View rootView) {
    // The name of each view is recorded before its lookup, so the first missing one is reported.
    String missingId;
    missingId: {
      missingId = "content";
      // Resolved through the id constant declared in com.yalantis.ucrop.R, not the app's own R
      // class; a missing view is reported as "content".
      FrameLayout contentFrame = rootView.findViewById(com.yalantis.ucrop.R.id.content);
      if (contentFrame == null) {
        break missingId;
      }

      missingId = "titleView";
      TitleView titleView = rootView.findViewById(R.id.title_view);
      if (titleView == null) {
        break missingId;
      }

      // Requires the root element to be a LinearLayout; any other type throws ClassCastException
      // here, after both lookups have succeeded.
      return new ActivityCommoditySingleListBinding((LinearLayout) rootView, contentFrame,
          titleView);
    }
    // If the content frame is missing, the title view is never looked up, and the message names
    // "content".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
