/*
 * Gives typed access to the views of the activity_extract_money_record_details layout. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks up all seventeen
 * required views by ID, stops at the first one that is absent, and otherwise passes them all to
 * the private constructor. Fields are final and public, and the LinearLayout root is reachable
 * only through getRoot.
 */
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

import com.douxiangdian.ppa.R;
import com.braberio.buysome.view.TitleView;

public final class ActivityExtractMoneyRecordDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llArrivalTime;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvArriveTime;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyBig;

  @NonNull
  public final TextView tvNumber;

  /**
   * This is the first of three numbered status views; each has a matching time view among
   * tvStatusTime1 to tvStatusTime3, and all six are required by bind.
   */
  @NonNull
  public final TextView tvStatus1;

  @NonNull
  public final TextView tvStatus2;

  @NonNull
  public final TextView tvStatus3;

  @NonNull
  public final TextView tvStatusTime1;

  @NonNull
  public final TextView tvStatusTime2;

  @NonNull
  public final TextView tvStatusTime3;

  @NonNull
  public final TextView tvType;

  /**
   * Exposed only as View, unlike vEndDots, so callers can use only the methods of View on it
   * without a cast.
   */
  @NonNull
  public final View vCenterDots;

  /**
   * Typed as ImageView, so bind requires the view with ID v_end_dots to be an ImageView or a
   * subclass of it.
   */
  @NonNull
  public final ImageView vEndDots;

  @NonNull
  public final View vEndLine;

  /**
   * Private; bind is the only caller, and it passes views that have all been checked to be
   * non-null.
   */
  private ActivityExtractMoneyRecordDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llArrivalTime, @NonNull TitleView titleView,
      @NonNull TextView tvArriveTime, @NonNull TextView tvCreateTime, @NonNull TextView tvMoney,
      @NonNull TextView tvMoneyBig, @NonNull TextView tvNumber, @NonNull TextView tvStatus1,
      @NonNull TextView tvStatus2, @NonNull TextView tvStatus3, @NonNull TextView tvStatusTime1,
      @NonNull TextView tvStatusTime2, @NonNull TextView tvStatusTime3, @NonNull TextView tvType,
      @NonNull View vCenterDots, @NonNull ImageView vEndDots, @NonNull View vEndLine) {
    this.rootView = rootView;
    this.llArrivalTime = llArrivalTime;
    this.titleView = titleView;
    this.tvArriveTime = tvArriveTime;
    this.tvCreateTime = tvCreateTime;
    this.tvMoney = tvMoney;
    this.tvMoneyBig = tvMoneyBig;
    this.tvNumber = tvNumber;
    this.tvStatus1 = tvStatus1;
    this.tvStatus2 = tvStatus2;
    this.tvStatus3 = tvStatus3;
    this.tvStatusTime1 = tvStatusTime1;
    this.tvStatusTime2 = tvStatusTime2;
    this.tvStatusTime3 = tvStatusTime3;
    this.tvType = tvType;
    this.vCenterDots = vCenterDots;
    this.vEndDots = vEndDots;
    this.vEndLine = vEndLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExtractMoneyRecordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the root without layout parameters taken from its XML
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtractMoneyRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the layout's own root instead of parent, which
    // bind needs in order to cast the root to LinearLayout.
    View root = inflater.inflate(R.layout.activity_extract_money_record_details, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExtractMoneyRecordDetailsBinding bind(@NonNull View rootView) {
    // Look up each required view in order; the first missing one is reported by name.
    String missingId;
    // Each failed lookup breaks out to the throw below, naming the view by its field name. For
    // example, a layout without tv_status2 produces "Missing required view with ID: tvStatus2".
    missingId: {
      missingId = "llArrivalTime";
      // The resource ID here is written in camel case, unlike most IDs in this layout, while the
      // reported name still matches the field.
      LinearLayout llArrivalTime = rootView.findViewById(R.id.llArrivalTime);
      if (llArrivalTime == null) {
        break missingId;
      }

      missingId = "titleView";
      TitleView titleView = rootView.findViewById(R.id.title_view);
      if (titleView == null) {
        break missingId;
      }

      missingId = "tvArriveTime";
      TextView tvArriveTime = rootView.findViewById(R.id.tv_arrive_time);
      if (tvArriveTime == null) {
        break missingId;
      }

      missingId = "tvCreateTime";
      TextView tvCreateTime = rootView.findViewById(R.id.tv_create_time);
      if (tvCreateTime == null) {
        break missingId;
      }

      missingId = "tvMoney";
      TextView tvMoney = rootView.findViewById(R.id.tv_money);
      if (tvMoney == null) {
        break missingId;
      }

      missingId = "tvMoneyBig";
      TextView tvMoneyBig = rootView.findViewById(R.id.tv_money_big);
      if (tvMoneyBig == null) {
        break missingId;
      }

      missingId = "tvNumber";
      TextView tvNumber = rootView.findViewById(R.id.tv_number);
      if (tvNumber == null) {
        break missingId;
      }

      missingId = "tvStatus1";
      TextView tvStatus1 = rootView.findViewById(R.id.tv_status1);
      if (tvStatus1 == null) {
        break missingId;
      }

      missingId = "tvStatus2";
      TextView tvStatus2 = rootView.findViewById(R.id.tv_status2);
      if (tvStatus2 == null) {
        break missingId;
      }

      missingId = "tvStatus3";
      TextView tvStatus3 = rootView.findViewById(R.id.tv_status3);
      if (tvStatus3 == null) {
        break missingId;
      }

      missingId = "tvStatusTime1";
      TextView tvStatusTime1 = rootView.findViewById(R.id.tv_status_time1);
      if (tvStatusTime1 == null) {
        break missingId;
      }

      missingId = "tvStatusTime2";
      TextView tvStatusTime2 = rootView.findViewById(R.id.tv_status_time2);
      if (tvStatusTime2 == null) {
        break missingId;
      }

      missingId = "tvStatusTime3";
      TextView tvStatusTime3 = rootView.findViewById(R.id.tv_status_time3);
      if (tvStatusTime3 == null) {
        break missingId;
      }

      missingId = "tvType";
      TextView tvType = rootView.findViewById(R.id.tv_type);
      if (tvType == null) {
        break missingId;
      }

      missingId = "vCenterDots";
      View vCenterDots = rootView.findViewById(R.id.v_center_dots);
      if (vCenterDots == null) {
        break missingId;
      }

      missingId = "vEndDots";
      // The assignment casts the result of the generic findViewById, so a non-ImageView found
      // under this ID throws ClassCastException here rather than being reported as missing.
      ImageView vEndDots = rootView.findViewById(R.id.v_end_dots);
      if (vEndDots == null) {
        break missingId;
      }

      missingId = "vEndLine";
      View vEndLine = rootView.findViewById(R.id.v_end_line);
      if (vEndLine == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view. The cast fails with
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityExtractMoneyRecordDetailsBinding((LinearLayout) rootView, llArrivalTime,
          titleView, tvArriveTime, tvCreateTime, tvMoney, tvMoneyBig, tvNumber, tvStatus1, tvStatus2,
          tvStatus3, tvStatusTime1, tvStatusTime2, tvStatusTime3, tvType, vCenterDots, vEndDots,
          vEndLine);
    }
    // Reached only through a break, so missingId is always set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
