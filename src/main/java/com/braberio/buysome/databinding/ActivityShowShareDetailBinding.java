/*
 * Binds the share-detail layout: a FrameLayout root that holds a content FrameLayout and a
 * ShareContentView. Both inflate overloads load R.layout.activity_show_share_detail and forward
 * the root to bind. bind requires both children, checking flContent first, and throws naming the
 * first one it cannot find.
 */
package com.braberio.buysome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;
import com.braberio.buysome.view.ShareContentView;

public final class ActivityShowShareDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ShareContentView shareContentView;

  private ActivityShowShareDetailBinding(@NonNull FrameLayout rootLayout,
      @NonNull FrameLayout contentLayout, @NonNull ShareContentView shareContentView) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.shareContentView = shareContentView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityShowShareDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until the view is attached
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowShareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off so that the returned View is the layout root. The parent is still passed
    // so that the inflater can create matching layout params.
    View root = inflater.inflate(R.layout.activity_show_share_detail, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowShareDetailBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing view can be reported.
    int id;
    String missingName;
    // Either lookup that returns null breaks to the throw, with missingName naming that lookup.
    missingId: {
      // This lookup runs first, so if both views are missing only "flContent" is reported.
      id = R.id.flContent;
      missingName = "flContent";
      FrameLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // svShare must be a com.braberio.buysome.view.ShareContentView. A different view type with this
      // id fails the cast here rather than being reported as missing.
      id = R.id.svShare;
      missingName = "svShare";
      ShareContentView shareContentView = rootView.findViewById(id);
      if (shareContentView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException after both
      // children were found.
      return new ActivityShowShareDetailBinding((FrameLayout) rootView, contentLayout,
          shareContentView);
    }
    // This line is reachable only through a break. A missing svShare gives "Missing required view
    // with ID: svShare".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
