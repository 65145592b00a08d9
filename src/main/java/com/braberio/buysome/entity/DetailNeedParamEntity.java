/*
 * Holds the commission, promotion and coupon parameters that product detail needs. The coupon
 * getters derive display values: the coupon text and the has-coupon flag both require a non-zero
 * amount. The start and end time getters cut stored values down to their first ten characters.
 */
package com.braberio.buysome.entity;

import java.io.Serializable;

/**
 * 详情所需参数实体
 */
public class DetailNeedParamEntity implements Serializable {

    private String commissionRate;// 佣金比例
    private String commissionRatePrecision;// 佣金比例-精确
    private Number couponAmount; // 优惠券价格
    private String couponStr;
    private String couponId; // 优惠券id
    private String couponStartTime;// 优惠券开始时间
    private String couponEndTime;// 优惠券结束时间
    private boolean hasCoupon;// 是否有优惠券
    private String promotionRate;// 推广比例

    public String getCommissionRate() {
        return commissionRate;
    }

    public void setCommissionRate(String commissionRate) {
        this.commissionRate = commissionRate;
    }

    public String getCommissionRatePrecision() {
        return commissionRatePrecision;
    }

    public void setCommissionRatePrecision(String commissionRatePrecision) {
        this.commissionRatePrecision = commissionRatePrecision;
    }

    public Number getCouponAmount() {
        return couponAmount;
    }

    // 获取优惠券文案
    public String getCouponStr() {
        // Zero is tested through floatValue, so 0, 0.0 and 0L all give an empty string, as does a
        // null amount.
        if (couponAmount != null && couponAmount.floatValue() != 0) {
            // Built once and cached: an Integer 5 gives "5" plus the suffix and a Double 5.0 gives
            // "5.0" plus it. A later setCouponAmount leaves the cached text unchanged while the
            // amount stays non-zero.
            if (couponStr == null) {
                couponStr = couponAmount + "元优惠券";
            }
            return couponStr;
        }
        return "";
    }

    public void setCouponAmount(Number couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setCouponEndTime(String couponEndTime) {
        this.couponEndTime = couponEndTime;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponStartTime() {
        // The truncated value is written back to the field, so a 19-character value keeps only its
        // first 10 characters on every later read.
        if (couponStartTime != null && couponStartTime.length() > 10) {
            couponStartTime = couponStartTime.substring(0, 10);
        }
        return couponStartTime;
    }

    public String getCouponEndTime() {
        if (couponEndTime != null && couponEndTime.length() > 10) {
            couponEndTime = couponEndTime.substring(0, 10);
        }
        return couponEndTime;
    }

    public void setCouponStartTime(String couponStartTime) {
        this.couponStartTime = couponStartTime;
    }

    public boolean isHasCoupon() {
        // Needs both the flag and a non-zero amount: hasCoupon true with a null or zero amount
        // still returns false.
        if (hasCoupon && couponAmount != null && couponAmount.floatValue() != 0f) {
            return true;
        } else {
            return false;
        }
    }

    public void setHasCoupon(boolean hasCoupon) {
        this.hasCoupon = hasCoupon;
    }

    public String getPromotionRate() {
        return promotionRate;
    }

    public void setPromotionRate(String promotionRate) {
        this.promotionRate = promotionRate;
    }
}
