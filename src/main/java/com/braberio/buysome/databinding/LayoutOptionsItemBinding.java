/*
 * Binds a single-entry layout: a LinearLayout root containing one CheckedTextView, which bind
 * finds under R.id.cvContent. Only the three-argument inflate is offered, and it hands the
 * inflated root to bind.
 */
package com.braberio.buysome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;

public final class LayoutOptionsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView cvContent;

  private LayoutOptionsItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView cvContent) {
    this.rootView = rootView;
    this.cvContent = cvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than the inflater, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_options_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOptionsItemBinding bind(@NonNull View rootView) {
    // The name of each view is recorded before its lookup so the error names the first missing one.
    String missingId;
    // With a single lookup, the block either returns a binding or exits with missingId set to
    // "cvContent".
    missingId: {
      missingId = "cvContent";
      CheckedTextView cvContent = rootView.findViewById(R.id.cvContent);
      if (cvContent == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutOptionsItemBinding((LinearLayout) rootView, cvContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
