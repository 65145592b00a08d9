/*
 * Binds the center-activity layout, a LinearLayout with an EmptyView, a RecyclerView and a
 * TitleView, to final fields. Its views and ID names match ActivityBulletinBinding, but it
 * inflates its own layout. bind resolves each child by ID and either returns a complete binding
 * through the private constructor or throws, so no view field of an instance is null.
 */
package com.braberio.buysome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;
import com.braberio.buysome.view.EmptyView;
import com.braberio.buysome.view.TitleView;

public final class ActivityCenterActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EmptyView evView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TitleView titleView;

  private ActivityCenterActivityBinding(@NonNull LinearLayout root, @NonNull EmptyView evView,
      @NonNull RecyclerView rvContent, @NonNull TitleView titleView) {
    this.root = root;
    this.evView = evView;
    this.rvContent = rvContent;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return root;
  }

  @NonNull
  public static ActivityCenterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout_ attributes are dropped and it is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCenterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root, not the parent, for bind. attachToParent true
    // thus needs a non-null parent, since addView runs on it.
    View root = inflater.inflate(R.layout.activity_center_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCenterActivityBinding bind(@NonNull View rootView) {
    // Reports the first missing view by its field name.
    String missingId;
    // ev_view is checked first, so a layout missing all three reports evView, not rvContent or
    // titleView.
    missingId: {
      missingId = "evView";
      EmptyView evView = rootView.findViewById(R.id.ev_view);
      if (evView == null) {
        break missingId;
      }

      missingId = "rvContent";
      RecyclerView rvContent = rootView.findViewById(R.id.rv_content);
      if (rvContent == null) {
        break missingId;
      }

      missingId = "titleView";
      TitleView titleView = rootView.findViewById(R.id.title_view);
      if (titleView == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, throwing ClassCastException if it is another type.
      return new ActivityCenterActivityBinding((LinearLayout) rootView, evView, rvContent,
          titleView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
