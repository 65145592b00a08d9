/*
 * Binds a two-line title layout whose LinearLayout root holds tvMainTitle and tvMinorTitle. Only
 * the three-argument inflate exists, which passes the inflated root to bind for lookup. Callers
 * therefore choose the parent and the attach flag explicitly.
 */
package com.braberio.buysome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;

public final class LayoutIndicatorDoubleTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvMinorTitle;

  private LayoutIndicatorDoubleTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMainTitle, @NonNull TextView tvMinorTitle) {
    this.rootView = rootView;
    this.tvMainTitle = tvMainTitle;
    this.tvMinorTitle = tvMinorTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIndicatorDoubleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching is left to addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_indicator_double_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIndicatorDoubleTitleBinding bind(@NonNull View rootView) {
    // The name of each view is recorded before its lookup so the error names the first missing one.
    String missingId;
    // tvMainTitle is checked first, so when both views are missing the message names tvMainTitle
    // and the second lookup never runs.
    missingId: {
      missingId = "tvMainTitle";
      TextView tvMainTitle = rootView.findViewById(R.id.tvMainTitle);
      if (tvMainTitle == null) {
        break missingId;
      }

      missingId = "tvMinorTitle";
      TextView tvMinorTitle = rootView.findViewById(R.id.tvMinorTitle);
      if (tvMinorTitle == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutIndicatorDoubleTitleBinding((LinearLayout) rootView, tvMainTitle,
          tvMinorTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
