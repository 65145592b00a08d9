/*
 * Gives typed access to the title bar layout's views. inflate creates the layout and hands the
 * root to bind, which looks up each required child by ID and builds the binding, or throws if any
 * child is absent. The root is kept private and returned by getRoot, while the child views are
 * public final fields set once at construction.
 */
package com.braberio.buysome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;

public final class LayoutTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final FrameLayout titleView;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitleContent;

  private LayoutTitleBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivRight, @NonNull FrameLayout titleView, @NonNull TextView tvRight,
      @NonNull TextView tvTitleContent) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.titleView = titleView;
    this.tvRight = tvRight;
    this.tvTitleContent = tvTitleContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached (false), so the parent only supplies layout parameters; attaching
    // is done below, so the returned root stays the layout's own root, which bind casts.
    View root = inflater.inflate(R.layout.layout_title, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBinding bind(@NonNull View rootView) {
    String missingId;
    // Each failed lookup breaks straight to the throw; missingId is reassigned before every
    // lookup, so the message names the first absent view in field order.
    missing: {
      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missing;
      }

      missingId = "ivRight";
      ImageView ivRight = rootView.findViewById(R.id.iv_right);
      if (ivRight == null) {
        break missing;
      }

      missingId = "titleView";
      FrameLayout titleView = rootView.findViewById(R.id.title_view);
      if (titleView == null) {
        break missing;
      }

      missingId = "tvRight";
      TextView tvRight = rootView.findViewById(R.id.tv_right);
      if (tvRight == null) {
        break missing;
      }

      missingId = "tvTitleContent";
      TextView tvTitleContent = rootView.findViewById(R.id.tv_title_content);
      if (tvTitleContent == null) {
        break missing;
      }

      // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
      return new LayoutTitleBinding((FrameLayout) rootView, ivBack, ivRight, titleView, tvRight,
          tvTitleContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
