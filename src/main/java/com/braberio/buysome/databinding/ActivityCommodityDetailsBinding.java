/*
 * Gives the commodity details screen typed references to the views of
 * R.layout.activity_commodity_details. inflate builds the view tree and passes its root to bind.
 * bind looks up each id under that root in a fixed order. If every lookup succeeds, it builds the
 * binding; otherwise it throws and names the first id that came back null. Every reference is
 * final and is set only in the private constructor, so a binding always points at the views it was
 * built with. getRoot returns the root so the caller can place the tree itself.
 */
package com.braberio.buysome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;
import com.braberio.buysome.view.EmptyView;
import com.zhpan.bannerview.BannerViewPager;

public final class ActivityCommodityDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept with its concrete type. bind casts it to ConstraintLayout only
   * after all lookups succeed, so a layout whose top element is another type fails at that cast
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under R.id.convenientBanner. If that lookup fails, the error reports
   * "convenientBanner", not the field name.
   */
  @NonNull
  public final BannerViewPager banner;

  /**
   * Found under R.id.clCoupon but held as a FrameLayout, so the element with that id must be a
   * FrameLayout or a subclass of it.
   */
  @NonNull
  public final FrameLayout couponContainer;

  /**
   * Found under R.id.clShopInfo, and a missing view is reported under that name.
   */
  @NonNull
  public final ConstraintLayout shopInfo;

  /**
   * Found under R.id.evView. The list screen's binding finds its EmptyView under a different id,
   * ev_view.
   */
  @NonNull
  public final EmptyView emptyView;

  /**
   * Not a view but a nested binding, built from the view with id include, so that included
   * layout's views are reached through this object.
   */
  @NonNull
  public final LayoutUserUpgradeEntranceBinding upgradeEntrance;

  @NonNull
  public final ImageView ivFavoritesBlack;

  @NonNull
  public final ImageView ivFavoritesTransparent;

  @NonNull
  public final ImageView ivReturnBlack;

  @NonNull
  public final ImageView ivReturnTransparent;

  @NonNull
  public final ImageView ivStoreHead;

  @NonNull
  public final LinearLayout llBottomBuy;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDetailTitle;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RadioButton rbCommodity;

  @NonNull
  public final RadioButton rbDetail;

  @NonNull
  public final RadioGroup rgTitle;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final TextView tvBannerPosition;

  @NonNull
  public final TextView tvBuyIncome;

  @NonNull
  public final TextView tvBuyReturn;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvCopyPassword;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCouponTime;

  @NonNull
  public final TextView tvCouponValue;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceHint1;

  @NonNull
  public final TextView tvPriceHint2;

  @NonNull
  public final TextView tvPriceOriginal;

  @NonNull
  public final TextView tvSales;

  @NonNull
  public final TextView tvShareIncome;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvTitle;

  private ActivityCommodityDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager banner, @NonNull FrameLayout couponContainer,
      @NonNull ConstraintLayout shopInfo, @NonNull EmptyView emptyView,
      @NonNull LayoutUserUpgradeEntranceBinding upgradeEntrance,
      @NonNull ImageView ivFavoritesBlack, @NonNull ImageView ivFavoritesTransparent,
      @NonNull ImageView ivReturnBlack, @NonNull ImageView ivReturnTransparent,
      @NonNull ImageView ivStoreHead, @NonNull LinearLayout llBottomBuy,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llDetailTitle,
      @NonNull LinearLayout llTitle, @NonNull RadioButton rbCommodity,
      @NonNull RadioButton rbDetail, @NonNull RadioGroup rgTitle, @NonNull NestedScrollView svContent,
      @NonNull TextView tvBannerPosition, @NonNull TextView tvBuyIncome,
      @NonNull TextView tvBuyReturn, @NonNull TextView tvCollection,
      @NonNull TextView tvCopyPassword, @NonNull TextView tvCoupon, @NonNull TextView tvCouponTime,
      @NonNull TextView tvCouponValue, @NonNull TextView tvHome, @NonNull TextView tvIncome,
      @NonNull TextView tvLabel, @NonNull TextView tvPrice, @NonNull TextView tvPriceHint1,
      @NonNull TextView tvPriceHint2, @NonNull TextView tvPriceOriginal, @NonNull TextView tvSales,
      @NonNull TextView tvShareIncome, @NonNull TextView tvShopName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.couponContainer = couponContainer;
    this.shopInfo = shopInfo;
    this.emptyView = emptyView;
    this.upgradeEntrance = upgradeEntrance;
    this.ivFavoritesBlack = ivFavoritesBlack;
    this.ivFavoritesTransparent = ivFavoritesTransparent;
    this.ivReturnBlack = ivReturnBlack;
    this.ivReturnTransparent = ivReturnTransparent;
    this.ivStoreHead = ivStoreHead;
    this.llBottomBuy = llBottomBuy;
    this.llContent = llContent;
    this.llDetailTitle = llDetailTitle;
    this.llTitle = llTitle;
    this.rbCommodity = rbCommodity;
    this.rbDetail = rbDetail;
    this.rgTitle = rgTitle;
    this.svContent = svContent;
    this.tvBannerPosition = tvBannerPosition;
    this.tvBuyIncome = tvBuyIncome;
    this.tvBuyReturn = tvBuyReturn;
    this.tvCollection = tvCollection;
    this.tvCopyPassword = tvCopyPassword;
    this.tvCoupon = tvCoupon;
    this.tvCouponTime = tvCouponTime;
    this.tvCouponValue = tvCouponValue;
    this.tvHome = tvHome;
    this.tvIncome = tvIncome;
    this.tvLabel = tvLabel;
    this.tvPrice = tvPrice;
    this.tvPriceHint1 = tvPriceHint1;
    this.tvPriceHint2 = tvPriceHint2;
    this.tvPriceOriginal = tvPriceOriginal;
    this.tvSales = tvSales;
    this.tvShareIncome = tvShareIncome;
    this.tvShopName = tvShopName;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root that was passed to bind, typed as ConstraintLayout instead of plain
   * View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams by
   * any container. The caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityCommodityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommodityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's LayoutParams from the parent's type.
    // attachToRoot is always false so that inflate returns the new root rather than parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.activity_commodity_details, parent, false);
    // A true flag requires a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated, as long as every required id is present at or
   * under rootView and rootView itself is a ConstraintLayout.
   */
  @NonNull
  public static ActivityCommodityDetailsBinding bind(@NonNull View rootView) {
    // The name of each view is recorded before its lookup, so the first missing one is reported.
    String missingId;
    // The labeled block is the single exit for failures. Each break skips the constructor call and
    // lands on the throw below, with missingId still holding the name recorded just before the
    // failed lookup.
    missingId: {
      missingId = "clCoupon";
      // findViewById is generic, so its result is cast to the declared type here. An element of a
      // different class under this id throws ClassCastException instead of being reported as
      // missing.
      FrameLayout couponContainer = rootView.findViewById(R.id.clCoupon);
      if (couponContainer == null) {
        break missingId;
      }

      missingId = "clShopInfo";
      ConstraintLayout shopInfo = rootView.findViewById(R.id.clShopInfo);
      if (shopInfo == null) {
        break missingId;
      }

      missingId = "convenientBanner";
      BannerViewPager banner = rootView.findViewById(R.id.convenientBanner);
      if (banner == null) {
        break missingId;
      }

      missingId = "evView";
      EmptyView emptyView = rootView.findViewById(R.id.evView);
      if (emptyView == null) {
        break missingId;
      }

      missingId = "include";
      // Looked up as a plain View and then wrapped by LayoutUserUpgradeEntranceBinding.bind. That
      // nested bind runs before the remaining lookups, so any failure inside it surfaces before
      // later ids are checked.
      View upgradeEntrance = rootView.findViewById(R.id.include);
      if (upgradeEntrance == null) {
        break missingId;
      }
      LayoutUserUpgradeEntranceBinding binding_upgradeEntrance = LayoutUserUpgradeEntranceBinding.bind(upgradeEntrance);

      missingId = "ivFavoritesBlack";
      // Reported names are camelCase forms of the ids. For example, if R.id.iv_favorites_black is
      // absent, the message reads "Missing required view with ID: ivFavoritesBlack".
      ImageView ivFavoritesBlack = rootView.findViewById(R.id.iv_favorites_black);
      if (ivFavoritesBlack == null) {
        break missingId;
      }

      missingId = "ivFavoritesTransparent";
      ImageView ivFavoritesTransparent = rootView.findViewById(R.id.iv_favorites_transparent);
      if (ivFavoritesTransparent == null) {
        break missingId;
      }

      missingId = "ivReturnBlack";
      ImageView ivReturnBlack = rootView.findViewById(R.id.iv_return_black);
      if (ivReturnBlack == null) {
        break missingId;
      }

      missingId = "ivReturnTransparent";
      ImageView ivReturnTransparent = rootView.findViewById(R.id.iv_return_transparent);
      if (ivReturnTransparent == null) {
        break missingId;
      }

      missingId = "ivStoreHead";
      ImageView ivStoreHead = rootView.findViewById(R.id.iv_store_head);
      if (ivStoreHead == null) {
        break missingId;
      }

      missingId = "llBottomBuy";
      LinearLayout llBottomBuy = rootView.findViewById(R.id.ll_bottom_buy);
      if (llBottomBuy == null) {
        break missingId;
      }

      missingId = "llContent";
      LinearLayout llContent = rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      missingId = "llDetailTitle";
      LinearLayout llDetailTitle = rootView.findViewById(R.id.ll_detail_title);
      if (llDetailTitle == null) {
        break missingId;
      }

      missingId = "llTitle";
      LinearLayout llTitle = rootView.findViewById(R.id.ll_title);
      if (llTitle == null) {
        break missingId;
      }

      missingId = "rbCommodity";
      RadioButton rbCommodity = rootView.findViewById(R.id.rb_commodity);
      if (rbCommodity == null) {
        break missingId;
      }

      missingId = "rbDetail";
      RadioButton rbDetail = rootView.findViewById(R.id.rb_detail);
      if (rbDetail == null) {
        break missingId;
      }

      missingId = "rgTitle";
      RadioGroup rgTitle = rootView.findViewById(R.id.rg_title);
      if (rgTitle == null) {
        break missingId;
      }

      missingId = "svContent";
      NestedScrollView svContent = rootView.findViewById(R.id.sv_content);
      if (svContent == null) {
        break missingId;
      }

      missingId = "tvBannerPosition";
      TextView tvBannerPosition = rootView.findViewById(R.id.tv_banner_position);
      if (tvBannerPosition == null) {
        break missingId;
      }

      missingId = "tvBuyIncome";
      TextView tvBuyIncome = rootView.findViewById(R.id.tv_buy_income);
      if (tvBuyIncome == null) {
        break missingId;
      }

      missingId = "tvBuyReturn";
      // This id is already camelCase in the layout, R.id.tvBuyReturn, so the reported name matches
      // the id exactly.
      TextView tvBuyReturn = rootView.findViewById(R.id.tvBuyReturn);
      if (tvBuyReturn == null) {
        break missingId;
      }

      missingId = "tvCollection";
      TextView tvCollection = rootView.findViewById(R.id.tv_collection);
      if (tvCollection == null) {
        break missingId;
      }

      missingId = "tvCopyPassword";
      TextView tvCopyPassword = rootView.findViewById(R.id.tvCopyPassword);
      if (tvCopyPassword == null) {
        break missingId;
      }

      missingId = "tvCoupon";
      TextView tvCoupon = rootView.findViewById(R.id.tv_coupon);
      if (tvCoupon == null) {
        break missingId;
      }

      missingId = "tvCouponTime";
      TextView tvCouponTime = rootView.findViewById(R.id.tv_coupon_time);
      if (tvCouponTime == null) {
        break missingId;
      }

      missingId = "tvCouponValue";
      TextView tvCouponValue = rootView.findViewById(R.id.tv_coupon_value);
      if (tvCouponValue == null) {
        break missingId;
      }

      missingId = "tvHome";
      TextView tvHome = rootView.findViewById(R.id.tv_home);
      if (tvHome == null) {
        break missingId;
      }

      missingId = "tvIncome";
      TextView tvIncome = rootView.findViewById(R.id.tv_income);
      if (tvIncome == null) {
        break missingId;
      }

      missingId = "tvLabel";
      TextView tvLabel = rootView.findViewById(R.id.tv_label);
      if (tvLabel == null) {
        break missingId;
      }

      missingId = "tvPrice";
      TextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      missingId = "tvPriceHint1";
      TextView tvPriceHint1 = rootView.findViewById(R.id.tv_price_hint1);
      if (tvPriceHint1 == null) {
        break missingId;
      }

      missingId = "tvPriceHint2";
      TextView tvPriceHint2 = rootView.findViewById(R.id.tv_price_hint2);
      if (tvPriceHint2 == null) {
        break missingId;
      }

      missingId = "tvPriceOriginal";
      TextView tvPriceOriginal = rootView.findViewById(R.id.tv_price_original);
      if (tvPriceOriginal == null) {
        break missingId;
      }

      missingId = "tvSales";
      TextView tvSales = rootView.findViewById(R.id.tv_sales);
      if (tvSales == null) {
        break missingId;
      }

      missingId = "tvShareIncome";
      TextView tvShareIncome = rootView.findViewById(R.id.tv_share_income);
      if (tvShareIncome == null) {
        break missingId;
      }

      missingId = "tvShopName";
      TextView tvShopName = rootView.findViewById(R.id.tv_shop_name);
      if (tvShopName == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order follows the field
      // declarations, not the lookup order above: banner comes before couponContainer here
      // although it is looked up after it.
      return new ActivityCommodityDetailsBinding((ConstraintLayout) rootView, banner, couponContainer,
          shopInfo, emptyView, binding_upgradeEntrance, ivFavoritesBlack, ivFavoritesTransparent,
          ivReturnBlack, ivReturnTransparent, ivStoreHead, llBottomBuy, llContent, llDetailTitle,
          llTitle, rbCommodity, rbDetail, rgTitle, svContent, tvBannerPosition, tvBuyIncome,
          tvBuyReturn, tvCollection, tvCopyPassword, tvCoupon, tvCouponTime, tvCouponValue, tvHome,
          tvIncome, tvLabel, tvPrice, tvPriceHint1, tvPriceHint2, tvPriceOriginal, tvSales,
          tvShareIncome, tvShopName, tvTitle);
    }
    // Reached only through a break, so missingId names the first lookup that returned null. For
    // example, with tv_price and tv_title both absent, only "tvPrice" is reported, because the
    // block stops at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
