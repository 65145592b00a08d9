/*
 * Holds references to the views of the activity_clipboard_search layout: a LinearLayout root with
 * a search panel, a commodity details panel, price and coupon rows, channel labels, hint texts and
 * images. inflate builds the tree and optionally attaches it to a parent, then passes the root to
 * bind. bind resolves all thirty required views by ID before the private constructor stores them
 * in final fields. A single absent view aborts binding with a NullPointerException that names the
 * first one missing in lookup order, so a successful bind guarantees every field is non-null.
 * getRoot returns the same root the fields were found under.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;

public final class ActivityClipboardSearchBinding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot, which types it as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.clCommodityDetails; like the other fields, its name comes from the resource
   * ID but is not equal to it, so search the layout by the ID used in bind.
   */
  @NonNull
  public final ConstraintLayout commodityDetailsLayout;

  @NonNull
  public final ConstraintLayout searchLayout;

  /**
   * A ConstraintLayout Group draws nothing itself; its visibility is applied to the views it
   * references in the layout, so this field and noCouponPriceGroup act on sets of views rather
   * than on one view.
   */
  @NonNull
  public final Group haveCouponPriceGroup;

  @NonNull
  public final Group noCouponPriceGroup;

  /**
   * closeImage, couponLayout, discountPriceLayout, cashBackText and couponText use snake_case IDs
   * (iv_close, ll_coupon, ll_discount_price, tv_cash_back, tv_coupon); every other view in this
   * class uses a camelCase ID.
   */
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView commodityImage;

  @NonNull
  public final ImageView headBgImage;

  @NonNull
  public final ImageView titleBgImage;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final LinearLayout discountPriceLayout;

  @NonNull
  public final TextView buyIncomeText;

  @NonNull
  public final TextView cashBackText;

  /**
   * The four channel fields map to tvChannelJd, tvChannelPdd, tvChannelTb and tvChannelWph in the
   * same order.
   */
  @NonNull
  public final TextView channelJdText;

  @NonNull
  public final TextView channelPddText;

  @NonNull
  public final TextView channelTbText;

  @NonNull
  public final TextView channelWphText;

  @NonNull
  public final TextView commodityTitleText;

  @NonNull
  public final TextView couponText;

  @NonNull
  public final TextView guessTheTitleText;

  /**
   * hint1Text through hint4Text map one-to-one to tvHint1 through tvHint4.
   */
  @NonNull
  public final TextView hint1Text;

  @NonNull
  public final TextView hint2Text;

  @NonNull
  public final TextView hint3Text;

  @NonNull
  public final TextView hint4Text;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView priceText;

  /**
   * A separate view from priceText, bound from tvPrice2.
   */
  @NonNull
  public final TextView price2Text;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final TextView searchContentText;

  @NonNull
  public final TextView shareIncomeText;

  @NonNull
  public final TextView titleHintText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityClipboardSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout commodityDetailsLayout, @NonNull ConstraintLayout searchLayout,
      @NonNull Group haveCouponPriceGroup, @NonNull Group noCouponPriceGroup,
      @NonNull ImageView closeImage, @NonNull ImageView commodityImage, @NonNull ImageView headBgImage,
      @NonNull ImageView titleBgImage, @NonNull LinearLayout couponLayout,
      @NonNull LinearLayout discountPriceLayout, @NonNull TextView buyIncomeText,
      @NonNull TextView cashBackText, @NonNull TextView channelJdText, @NonNull TextView channelPddText,
      @NonNull TextView channelTbText, @NonNull TextView channelWphText,
      @NonNull TextView commodityTitleText, @NonNull TextView couponText,
      @NonNull TextView guessTheTitleText, @NonNull TextView hint1Text, @NonNull TextView hint2Text,
      @NonNull TextView hint3Text, @NonNull TextView hint4Text, @NonNull TextView originalPriceText,
      @NonNull TextView priceText, @NonNull TextView price2Text, @NonNull TextView searchText,
      @NonNull TextView searchContentText, @NonNull TextView shareIncomeText,
      @NonNull TextView titleHintText) {
    this.rootView = rootView;
    this.commodityDetailsLayout = commodityDetailsLayout;
    this.searchLayout = searchLayout;
    this.haveCouponPriceGroup = haveCouponPriceGroup;
    this.noCouponPriceGroup = noCouponPriceGroup;
    this.closeImage = closeImage;
    this.commodityImage = commodityImage;
    this.headBgImage = headBgImage;
    this.titleBgImage = titleBgImage;
    this.couponLayout = couponLayout;
    this.discountPriceLayout = discountPriceLayout;
    this.buyIncomeText = buyIncomeText;
    this.cashBackText = cashBackText;
    this.channelJdText = channelJdText;
    this.channelPddText = channelPddText;
    this.channelTbText = channelTbText;
    this.channelWphText = channelWphText;
    this.commodityTitleText = commodityTitleText;
    this.couponText = couponText;
    this.guessTheTitleText = guessTheTitleText;
    this.hint1Text = hint1Text;
    this.hint2Text = hint2Text;
    this.hint3Text = hint3Text;
    this.hint4Text = hint4Text;
    this.originalPriceText = originalPriceText;
    this.priceText = priceText;
    this.price2Text = price2Text;
    this.searchText = searchText;
    this.searchContentText = searchContentText;
    this.shareIncomeText = shareIncomeText;
    this.titleHintText = titleHintText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClipboardSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root gets no layout params from
    // a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClipboardSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false in every case, so inflate returns the layout root itself;
    // the addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_clipboard_search, parent, false);
    // addView is called on parent, so passing true with a null parent throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClipboardSearchBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with the binding name of its ID.
    int id;
    String missingId;
    // Each lookup sets missingId and breaks out on null; the block completes normally only through
    // the return inside it.
    missingId: {
      // Lookups run in this order; if both clCommodityDetails and tvPrice were absent, the message
      // would name only clCommodityDetails.
      id = R.id.clCommodityDetails;
      ConstraintLayout commodityDetailsLayout = rootView.findViewById(id);
      if (commodityDetailsLayout == null) {
        missingId = "clCommodityDetails";
        break missingId;
      }

      id = R.id.clSearch;
      ConstraintLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        missingId = "clSearch";
        break missingId;
      }

      id = R.id.gpHaveCouponPrice;
      Group haveCouponPriceGroup = rootView.findViewById(id);
      if (haveCouponPriceGroup == null) {
        missingId = "gpHaveCouponPrice";
        break missingId;
      }

      id = R.id.gpNoCouponPrice;
      Group noCouponPriceGroup = rootView.findViewById(id);
      if (noCouponPriceGroup == null) {
        missingId = "gpNoCouponPrice";
        break missingId;
      }

      // Resource iv_close is reported as ivClose, so the message reads "Missing required view with
      // ID: ivClose" and not the raw resource name.
      id = R.id.iv_close;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        missingId = "ivClose";
        break missingId;
      }

      id = R.id.ivCommodityImg;
      ImageView commodityImage = rootView.findViewById(id);
      if (commodityImage == null) {
        missingId = "ivCommodityImg";
        break missingId;
      }

      id = R.id.ivHeadBg;
      ImageView headBgImage = rootView.findViewById(id);
      if (headBgImage == null) {
        missingId = "ivHeadBg";
        break missingId;
      }

      id = R.id.ivTitleBg;
      ImageView titleBgImage = rootView.findViewById(id);
      if (titleBgImage == null) {
        missingId = "ivTitleBg";
        break missingId;
      }

      id = R.id.ll_coupon;
      LinearLayout couponLayout = rootView.findViewById(id);
      if (couponLayout == null) {
        missingId = "llCoupon";
        break missingId;
      }

      id = R.id.ll_discount_price;
      LinearLayout discountPriceLayout = rootView.findViewById(id);
      if (discountPriceLayout == null) {
        missingId = "llDiscountPrice";
        break missingId;
      }

      id = R.id.tvBuyIncome;
      TextView buyIncomeText = rootView.findViewById(id);
      if (buyIncomeText == null) {
        missingId = "tvBuyIncome";
        break missingId;
      }

      id = R.id.tv_cash_back;
      TextView cashBackText = rootView.findViewById(id);
      if (cashBackText == null) {
        missingId = "tvCashBack";
        break missingId;
      }

      id = R.id.tvChannelJd;
      TextView channelJdText = rootView.findViewById(id);
      if (channelJdText == null) {
        missingId = "tvChannelJd";
        break missingId;
      }

      id = R.id.tvChannelPdd;
      TextView channelPddText = rootView.findViewById(id);
      if (channelPddText == null) {
        missingId = "tvChannelPdd";
        break missingId;
      }

      id = R.id.tvChannelTb;
      TextView channelTbText = rootView.findViewById(id);
      if (channelTbText == null) {
        missingId = "tvChannelTb";
        break missingId;
      }

      id = R.id.tvChannelWph;
      TextView channelWphText = rootView.findViewById(id);
      if (channelWphText == null) {
        missingId = "tvChannelWph";
        break missingId;
      }

      id = R.id.tvCommodityTitle;
      TextView commodityTitleText = rootView.findViewById(id);
      if (commodityTitleText == null) {
        missingId = "tvCommodityTitle";
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView couponText = rootView.findViewById(id);
      if (couponText == null) {
        missingId = "tvCoupon";
        break missingId;
      }

      id = R.id.tvGuessTheTitle;
      TextView guessTheTitleText = rootView.findViewById(id);
      if (guessTheTitleText == null) {
        missingId = "tvGuessTheTitle";
        break missingId;
      }

      id = R.id.tvHint1;
      TextView hint1Text = rootView.findViewById(id);
      if (hint1Text == null) {
        missingId = "tvHint1";
        break missingId;
      }

      id = R.id.tvHint2;
      TextView hint2Text = rootView.findViewById(id);
      if (hint2Text == null) {
        missingId = "tvHint2";
        break missingId;
      }

      id = R.id.tvHint3;
      TextView hint3Text = rootView.findViewById(id);
      if (hint3Text == null) {
        missingId = "tvHint3";
        break missingId;
      }

      id = R.id.tvHint4;
      TextView hint4Text = rootView.findViewById(id);
      if (hint4Text == null) {
        missingId = "tvHint4";
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView originalPriceText = rootView.findViewById(id);
      if (originalPriceText == null) {
        missingId = "tvOriginalPrice";
        break missingId;
      }

      id = R.id.tvPrice;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        missingId = "tvPrice";
        break missingId;
      }

      id = R.id.tvPrice2;
      TextView price2Text = rootView.findViewById(id);
      if (price2Text == null) {
        missingId = "tvPrice2";
        break missingId;
      }

      // This layout binds its search text from the camelCase ID tvSearch, while the channel
      // recommend layout uses tv_search; both report "tvSearch" when missing.
      id = R.id.tvSearch;
      TextView searchText = rootView.findViewById(id);
      if (searchText == null) {
        missingId = "tvSearch";
        break missingId;
      }

      id = R.id.tvSearchContent;
      TextView searchContentText = rootView.findViewById(id);
      if (searchContentText == null) {
        missingId = "tvSearchContent";
        break missingId;
      }

      id = R.id.tvShareIncome;
      TextView shareIncomeText = rootView.findViewById(id);
      if (shareIncomeText == null) {
        missingId = "tvShareIncome";
        break missingId;
      }

      id = R.id.tvTitleHint;
      TextView titleHintText = rootView.findViewById(id);
      if (titleHintText == null) {
        missingId = "tvTitleHint";
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; many share the TextView
      // type, so a swap would still compile and put the wrong view in a field.
      return new ActivityClipboardSearchBinding((LinearLayout) rootView, commodityDetailsLayout,
          searchLayout, haveCouponPriceGroup, noCouponPriceGroup, closeImage, commodityImage,
          headBgImage, titleBgImage, couponLayout, discountPriceLayout, buyIncomeText, cashBackText,
          channelJdText, channelPddText, channelTbText, channelWphText, commodityTitleText,
          couponText, guessTheTitleText, hint1Text, hint2Text, hint3Text, hint4Text,
          originalPriceText, priceText, price2Text, searchText, searchContentText, shareIncomeText,
          titleHintText);
    }
    // Reached only after a break, so missingId is always assigned here; the exception carries the
    // binding name of the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
