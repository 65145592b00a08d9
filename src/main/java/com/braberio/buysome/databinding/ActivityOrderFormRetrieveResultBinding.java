/*
 * Binds the order-retrieval result layout: an order card with commodity image, an empty-state
 * view, the title bar and ten text labels covering confirmation, hints, price, reason, shop, time
 * and title. Both inflate overloads build the tree and pass it to bind, which looks up every child
 * by ID and only then calls the private constructor, so each instance carries fifteen non-null
 * children. A missing child aborts binding with a NullPointerException naming it, and getRoot
 * returns the LinearLayout root for display.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;
import com.braberio.buysome.view.EmptyView;
import com.braberio.buysome.view.TitleView;

/**
 * View binding for the <code>activity_order_form_retrieve_result</code> layout.
 */
public final class ActivityOrderFormRetrieveResultBinding implements ViewBinding {
  /**
   * Returned by getRootView as a LinearLayout and by getRoot as a View; both give this one object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The <code>clOrderForm</code> view.
   */
  @NonNull
  public final ConstraintLayout orderFormLayout;

  /**
   * The <code>cvCommodityImg</code> view.
   */
  @NonNull
  public final CardView commodityImageCard;

  /**
   * The <code>evView</code> view.
   */
  @NonNull
  public final EmptyView emptyView;

  /**
   * The <code>ivCommodityImg</code> view.
   */
  @NonNull
  public final ImageView commodityImage;

  /**
   * The <code>title_view</code> view.
   */
  @NonNull
  public final TitleView titleView;

  /**
   * The <code>tvConfirm</code> view.
   */
  @NonNull
  public final TextView confirmText;

  /**
   * The <code>tvHint</code> view.
   */
  @NonNull
  public final TextView hintText;

  /**
   * The <code>tvHint1</code> view.
   */
  @NonNull
  public final TextView hint1Text;

  /**
   * The <code>tvHint2</code> view.
   */
  @NonNull
  public final TextView hint2Text;

  /**
   * The <code>tvPrice</code> view.
   */
  @NonNull
  public final TextView priceText;

  /**
   * The <code>tvReason</code> view.
   */
  @NonNull
  public final TextView reasonText;

  /**
   * The <code>tvReasonTitle</code> view.
   */
  @NonNull
  public final TextView reasonTitleText;

  /**
   * The <code>tvShopName</code> view.
   */
  @NonNull
  public final TextView shopNameText;

  /**
   * The <code>tvTime</code> view.
   */
  @NonNull
  public final TextView timeText;

  /**
   * The <code>tvTitle</code> view.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Fifteen child parameters in the same order as the lookups in bind. Ten of them are TextView,
   * so reordering or inserting one without matching the call in bind compiles but points fields at
   * the wrong labels.
   */
  private ActivityOrderFormRetrieveResultBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout orderFormLayout, @NonNull CardView commodityImageCard,
      @NonNull EmptyView emptyView, @NonNull ImageView commodityImage,
      @NonNull TitleView titleView, @NonNull TextView confirmText, @NonNull TextView hintText,
      @NonNull TextView hint1Text, @NonNull TextView hint2Text, @NonNull TextView priceText,
      @NonNull TextView reasonText, @NonNull TextView reasonTitleText,
      @NonNull TextView shopNameText, @NonNull TextView timeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.orderFormLayout = orderFormLayout;
    this.commodityImageCard = commodityImageCard;
    this.emptyView = emptyView;
    this.commodityImage = commodityImage;
    this.titleView = titleView;
    this.confirmText = confirmText;
    this.hintText = hintText;
    this.hint1Text = hint1Text;
    this.hint2Text = hint2Text;
    this.priceText = priceText;
    this.reasonText = reasonText;
    this.reasonTitleText = reasonTitleText;
    this.shopNameText = shopNameText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Delegates so that the interface method and the typed accessor cannot diverge.
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  /**
   * Inflates <code>R.layout.activity_order_form_retrieve_result</code> with the given
   * {@link LayoutInflater} without attaching it.
   */
  @NonNull
  public static ActivityOrderFormRetrieveResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is inflated detached and without layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates <code>R.layout.activity_order_form_retrieve_result</code> with the given {@link
   * LayoutInflater}. The new view is added to the given {@link ViewGroup} if
   * <code>attachToParent</code> is <code>true</code>.
   */
  @NonNull
  public static ActivityOrderFormRetrieveResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params to the inflated root; attaching is left to
    // the addView below, which throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.activity_order_form_retrieve_result, parent, false);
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
  public static ActivityOrderFormRetrieveResultBinding bind(@NonNull View root) {
    // Lookups run top to bottom and the first null breaks out with its name, so at most one
    // missing view is reported per failure. If tvHint1 and tvPrice are both absent, the message
    // reads "Missing required view with ID: tvHint1"; title_view is reported as "titleView".
    String missingId;
    missingId: {
      ConstraintLayout orderFormLayout = root.findViewById(R.id.clOrderForm);
      if (orderFormLayout == null) {
        missingId = "clOrderForm";
        break missingId;
      }

      CardView commodityImageCard = root.findViewById(R.id.cvCommodityImg);
      if (commodityImageCard == null) {
        missingId = "cvCommodityImg";
        break missingId;
      }

      // The generic findViewById result is cast to EmptyView on assignment, so a view of another
      // type under this ID throws ClassCastException rather than yielding null.
      EmptyView emptyView = root.findViewById(R.id.evView);
      if (emptyView == null) {
        missingId = "evView";
        break missingId;
      }

      ImageView commodityImage = root.findViewById(R.id.ivCommodityImg);
      if (commodityImage == null) {
        missingId = "ivCommodityImg";
        break missingId;
      }

      TitleView titleView = root.findViewById(R.id.title_view);
      if (titleView == null) {
        missingId = "titleView";
        break missingId;
      }

      TextView confirmText = root.findViewById(R.id.tvConfirm);
      if (confirmText == null) {
        missingId = "tvConfirm";
        break missingId;
      }

      TextView hintText = root.findViewById(R.id.tvHint);
      if (hintText == null) {
        missingId = "tvHint";
        break missingId;
      }

      TextView hint1Text = root.findViewById(R.id.tvHint1);
      if (hint1Text == null) {
        missingId = "tvHint1";
        break missingId;
      }

      TextView hint2Text = root.findViewById(R.id.tvHint2);
      if (hint2Text == null) {
        missingId = "tvHint2";
        break missingId;
      }

      TextView priceText = root.findViewById(R.id.tvPrice);
      if (priceText == null) {
        missingId = "tvPrice";
        break missingId;
      }

      TextView reasonText = root.findViewById(R.id.tvReason);
      if (reasonText == null) {
        missingId = "tvReason";
        break missingId;
      }

      TextView reasonTitleText = root.findViewById(R.id.tvReasonTitle);
      if (reasonTitleText == null) {
        missingId = "tvReasonTitle";
        break missingId;
      }

      TextView shopNameText = root.findViewById(R.id.tvShopName);
      if (shopNameText == null) {
        missingId = "tvShopName";
        break missingId;
      }

      TextView timeText = root.findViewById(R.id.tvTime);
      if (timeText == null) {
        missingId = "tvTime";
        break missingId;
      }

      TextView titleText = root.findViewById(R.id.tvTitle);
      if (titleText == null) {
        missingId = "tvTitle";
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root must be a LinearLayout or this
      // cast throws ClassCastException.
      return new ActivityOrderFormRetrieveResultBinding((LinearLayout) root, orderFormLayout,
          commodityImageCard, emptyView, commodityImage, titleView, confirmText, hintText,
          hint1Text, hint2Text, priceText, reasonText, reasonTitleText, shopNameText, timeText,
          titleText);
    }
    // Every path into this line has set missingId, so the message always ends with one view name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
