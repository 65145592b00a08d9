/*
 * Holds one product entry for lists, with price, coupon, channel, mall and earnings values kept as
 * strings. Several getters return a default for empty fields, cache a derived discount label, or
 * lazily create the nested parameter entity. getPreliminaryDetail combines these getters to build
 * a CommodityDetailResEntity from list data alone.
 */
package com.braberio.buysome.entity;

import android.text.SpannableString;
import android.text.TextUtils;

import com.braberio.buysome.entity.result.CommodityDetailResEntity;

import java.io.Serializable;
import java.text.DecimalFormat;

/**
 * Java serialization covers every field except the transient spannable; the nested
 * DetailNeedParamEntity also implements Serializable.
 */
public class CommodityListItemEntity implements Serializable {

    private String deleteId;
    private String couponPrice;
    private String originalPrice;
    private String goodsId;
    private String searchId;
    private String goodsImageUrl;
    private String discountString;

    private double discount;

    private String goodsName;
    private String goodsPrice;

    private String estimateIncome;
    private String goodsChannel;
    private String goodsChannelLabel;
    private String mallName;
    private String salesTip;

    private String selfPurchaseSaveMoney;//	自购省金额
    private String shareEarnMoney;//	分享赚金额

    private String whiteImage;

    private String couponStr;

    /**
     * 部分需要传递的参数
     */
    private DetailNeedParamEntity detailNeedParam;

    /**
     * Transient, so a deserialized copy has null here until setSpannableString is called again.
     */
    private transient SpannableString mSpannableString;

    public String getCouponStr() {
        return couponStr;
    }

    public void setCouponStr(String couponStr) {
        this.couponStr = couponStr;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public String getDiscountString() {
        // Computed only while the cached string is empty; once built it is kept, so a later
        // setDiscount does not change the label.
        if (TextUtils.isEmpty(discountString)) {
            DecimalFormat myformat2 = new DecimalFormat("#.#");
            // The fraction is scaled by ten and printed with at most one decimal: 0.85 gives 8.5
            // and 0.9 gives 9, each followed by the fixed suffix.
            String shopDiscount = myformat2.format(getDiscount() * 10);
            discountString = shopDiscount + "折";
        }
        return discountString;
    }

    public String getSelfPurchaseSaveMoney() {
        // A null or empty amount reads as "0"; the share earnings and sales tip getters below
        // follow the same rule.
        if (TextUtils.isEmpty(selfPurchaseSaveMoney)) {
            return "0";
        }
        return selfPurchaseSaveMoney;
    }

    public void setSelfPurchaseSaveMoney(String selfPurchaseSaveMoney) {
        this.selfPurchaseSaveMoney = selfPurchaseSaveMoney;
    }

    public String getShareEarnMoney() {
        if (TextUtils.isEmpty(shareEarnMoney)) {
            return "0";
        }
        return shareEarnMoney;
    }

    public void setShareEarnMoney(String shareEarnMoney) {
        this.shareEarnMoney = shareEarnMoney;
    }

    public String getWhiteImage() {
        // Falls back to the main image URL when no white image is set, so the result is null only
        // if both are unset.
        if (TextUtils.isEmpty(whiteImage)) {
            return getGoodsImageUrl();
        }
        return whiteImage;
    }

    public void setWhiteImage(String whiteImage) {
        this.whiteImage = whiteImage;
    }

    public DetailNeedParamEntity getDetailNeedParam() {
        // Created on first access and kept, so callers never get null and later calls share the
        // same instance.
        if (detailNeedParam == null) {
            detailNeedParam = new DetailNeedParamEntity();
        }
        return detailNeedParam;
    }

    public void setDetailNeedParam(DetailNeedParamEntity detailNeedParam) {
        this.detailNeedParam = detailNeedParam;
    }

    public SpannableString getSpannableString() {
        return mSpannableString;
    }

    public void setSpannableString(SpannableString spannableString) {
        mSpannableString = spannableString;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getDeleteId() {
        return deleteId;
    }

    public void setDeleteId(String deleteId) {
        this.deleteId = deleteId;
    }

    public String getEstimateIncome() {
        return estimateIncome;
    }

    public void setEstimateIncome(String estimateIncome) {
        this.estimateIncome = estimateIncome;
    }

    public String getGoodsChannel() {
        return goodsChannel;
    }

    public void setGoodsChannel(String goodsChannel) {
        this.goodsChannel = goodsChannel;
    }

    public String getGoodsChannelLabel() {
        return goodsChannelLabel;
    }

    public void setGoodsChannelLabel(String goodsChannelLabel) {
        this.goodsChannelLabel = goodsChannelLabel;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsImageUrl() {
        return goodsImageUrl;
    }

    public void setGoodsImageUrl(String goodsImageUrl) {
        this.goodsImageUrl = goodsImageUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getMallName() {
        return mallName;
    }

    public void setMallName(String mallName) {
        this.mallName = mallName;
    }

    public String getOriginalPrice() {
        // Returns "" in place of null, so callers can display it without a null check.
        return originalPrice == null ? "" : originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getSalesTip() {
        if (TextUtils.isEmpty(salesTip)) {
            return "0";
        }
        return salesTip;
    }

    public void setSalesTip(String salesTip) {
        this.salesTip = salesTip;
    }

    public String getSearchId() {
        return searchId;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public CommodityDetailResEntity getPreliminaryDetail() {
        // Arguments are evaluated left to right, so getDetailNeedParam has already filled the
        // field before detailNeedParam is read directly. The coupon flag is true whenever
        // couponPrice is non-empty, and goodsName, goodsPrice, mallName, salesTip and the channel
        // fields pass through without getter defaults.
        CommodityDetailResEntity commodityDetailResEntity = new CommodityDetailResEntity(
                getGoodsId(),
                getDetailNeedParam().getCouponEndTime(),
                getDetailNeedParam().getCouponStartTime(),
                getDetailNeedParam().getCouponStr(),
                !TextUtils.isEmpty(couponPrice),
                detailNeedParam,
                goodsChannel,
                goodsChannelLabel,
                getWhiteImage(),
                goodsName,
                goodsPrice,
                mallName,
                getOriginalPrice(),
                salesTip,
                "0", "0", "0", "0");

        return commodityDetailResEntity;
    }
}
