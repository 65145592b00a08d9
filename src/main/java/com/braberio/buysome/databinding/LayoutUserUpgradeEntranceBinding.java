/*
 * Binds an already inflated view whose LinearLayout root holds two hint texts. bind is the only
 * way to get an instance, so callers must inflate or include the layout themselves before calling
 * it.
 */
package com.braberio.buysome.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;

public final class LayoutUserUpgradeEntranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvUpgradeGoldHint;

  @NonNull
  public final TextView tvUpgradeRedHint;

  private LayoutUserUpgradeEntranceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvUpgradeGoldHint, @NonNull TextView tvUpgradeRedHint) {
    this.rootView = rootView;
    this.tvUpgradeGoldHint = tvUpgradeGoldHint;
    this.tvUpgradeRedHint = tvUpgradeRedHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserUpgradeEntranceBinding bind(@NonNull View rootView) {
    String missingId;
    // The two lookups run in field order and stop at the first null, whose name missingId then
    // carries into the exception.
    missing: {
      missingId = "tvUpgradeGoldHint";
      TextView tvUpgradeGoldHint = rootView.findViewById(R.id.tvUpgradeGoldHint);
      if (tvUpgradeGoldHint == null) {
        break missing;
      }

      missingId = "tvUpgradeRedHint";
      TextView tvUpgradeRedHint = rootView.findViewById(R.id.tvUpgradeRedHint);
      if (tvUpgradeRedHint == null) {
        break missing;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutUserUpgradeEntranceBinding((LinearLayout) rootView, tvUpgradeGoldHint,
          tvUpgradeRedHint);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
