/*
 * Binds the bulletin layout, a LinearLayout holding an EmptyView, a RecyclerView and a TitleView,
 * to final fields. inflate builds the layout and hands its root to bind. bind finds the three
 * children by ID and returns a binding only when all exist, otherwise throwing
 * NullPointerException.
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

public final class ActivityBulletinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EmptyView evView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TitleView titleView;

  private ActivityBulletinBinding(@NonNull LinearLayout root, @NonNull EmptyView evView,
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
  public static ActivityBulletinBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent drops the root's layout_ attributes and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBulletinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root rather than the parent, so bind searches the
    // right view. attachToParent true therefore needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_bulletin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBulletinBinding bind(@NonNull View rootView) {
    // Reports the first missing view by its field name.
    String missingId;
    // Order is evView, rvContent, titleView: if rv_content and title_view are both missing, the
    // message ends in rvContent.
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

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ActivityBulletinBinding((LinearLayout) rootView, evView, rvContent, titleView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
