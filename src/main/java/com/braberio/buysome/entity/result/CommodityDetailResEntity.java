/*
 * Holds a product's detail data: prices, coupon, channel, shop, images and collect state, plus a
 * DetailNeedParamEntity. Several getters smooth over missing values, turning null or empty strings
 * into "" or "0" and null numbers into 0. The gallery list is created lazily, so it is never
 * returned as null. The long constructor builds an entity from separate values, normalizing the
 * image URL and seeding the gallery with it; the no-argument constructor leaves every field unset
 * so setters can fill it.
 */
package com.braberio.buysome.entity.result;

import android.text.TextUtils;

import com.braberio.buysome.entity.DetailNeedParamEntity;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CommodityDetailResEntity implements Serializable {
    private String categoryId; //店铺分类ID
    private String categoryName; //店铺分类名称
    private String couponEndTime; //优惠券结束时间
    private String couponStr; //优惠券短地址
    /**
     * Boxed, so an unset price is null. getCouponPrice reports null as 0, and isHasCoupon checks
     * the price only when it is set.
     */
    private Float couponPrice;//优惠价格   金额,
    private Float discount;//商品折扣比例
    /**
     * Cache for getDiscountString. Once it is filled, it is not recomputed when the discount
     * changes.
     */
    private String discountString;//商品折扣比例字符串
    private String estimateIncome; //预估收益
    private String goodsChannel; //商品渠道
    private String goodsChannelLabel;//商品渠道标签文本
    private String goodsImageUrl; //商品图片
    private String goodsName; //商品短标题
    private String originalPrice;//商品原价   金额,
    private String salesTip;//月销量
    private String searchId; //商品标识
    private String mallName; //店铺名称
    private Number mallLogo;//店铺Logo
    private List<String> goodsGalleryUrls;//商品主图
    private List<String> goodsDetailPics;//商品详情图
    private String goodsPrice;//商品价格
    private String goodsId;//商品id
    private String inviteCode; //邀请码
    private String couponStartTime; //优惠券开始时间
    private String selfPurchaseSaveMoney;//自购省
    private String shareEarnMoney;//分享赚
    private String purchaseCashBackMoney;//注册邀请购物返现
    private String platformAllowanceMoney;//平台补贴
    /**
     * Only the value 1 counts as collected in isCollect; any other value reads as not collected.
     */
    private int isCollect; //0-未收藏，1-已收藏
    private boolean login; //是否登录
    private DetailNeedParamEntity detailNeedParam;//参数构建
    private boolean hasCoupon; //是否有券
    private int shareSource;//分享来源
    private int  collectType;//收藏类型
    private Integer promotionType;// 最高优惠一栏显示返现方式
    private String maxSaveMoney;//预估最大优惠

    public Integer getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(Integer promotionType) {
        this.promotionType = promotionType;
    }

    public String getMaxSaveMoney() {
        return maxSaveMoney;
    }

    public void setMaxSaveMoney(String maxSaveMoney) {
        this.maxSaveMoney = maxSaveMoney;
    }

    /**
     * Copies the given values and leaves couponPrice, discount, categoryId, inviteCode, isCollect
     * and the other unlisted fields at their defaults. As a result, isHasCoupon on such an
     * instance depends on the hasCoupon flag alone.
     */
    public CommodityDetailResEntity(String goodsId, String couponEndTime, String couponStartTime, String couponStr, boolean hasCoupon
            , DetailNeedParamEntity detailNeedParam, String goodsChannel, String goodsChannelLabel, String goodsImageUrl, String goodsName,
                                    String goodsPrice, String mallName, String originalPrice, String salesTip, String selfPurchaseSaveMoney, String shareEarnMoney,
                                    String platformAllowanceMoney, String purchaseCashBackMoney) {
        this.hasCoupon = hasCoupon;
        this.couponEndTime = couponEndTime;
        this.couponStartTime = couponStartTime;
        this.couponStr = couponStr;
        this.detailNeedParam = detailNeedParam;
        this.goodsChannel = goodsChannel;
        this.goodsId = goodsId;
        this.goodsChannelLabel = goodsChannelLabel;
        this.goodsImageUrl = goodsImageUrl;
        // Strips every '_350x350.jpg' and switches every '/n7/' segment to '/pop/'. For example,
        // 'x/n7/a.jpg_350x350.jpg' becomes 'x/pop/a.jpg'. The null check keeps replace from being
        // called on null.
        if (this.goodsImageUrl != null) {
            this.goodsImageUrl = this.goodsImageUrl.replace("_350x350.jpg", "").replace("/n7/", "/pop/");
        }
        // Seeds the gallery with the normalized image, so getGoodsGalleryUrls, and
        // getGoodsDetailPics through its fallback, return at least that image. An empty URL adds
        // nothing.
        if (!TextUtils.isEmpty(this.goodsImageUrl))
            this.getGoodsGalleryUrls().add(this.goodsImageUrl);
        this.goodsName = goodsName;
        this.goodsPrice = goodsPrice;
        this.mallName = mallName;
        this.originalPrice = originalPrice;
        this.salesTip = salesTip;
        this.selfPurchaseSaveMoney = selfPurchaseSaveMoney;
        this.shareEarnMoney = shareEarnMoney;
        this.platformAllowanceMoney = platformAllowanceMoney;
        this.purchaseCashBackMoney = purchaseCashBackMoney;
    }

    public CommodityDetailResEntity() {

    }

    public int getShareSource() {
        return shareSource;
    }

    public void setShareSource(int shareSource) {
        this.shareSource = shareSource;
    }

    public Number getMallLogo() {
        return mallLogo;
    }

    public void setMallLogo(Number mallLogo) {
        this.mallLogo = mallLogo;
    }

    public String getCouponStartTime() {
        return couponStartTime;
    }

    public void setCouponStartTime(String couponStartTime) {
        this.couponStartTime = couponStartTime;
    }

    /**
     * Turns a null or empty value into "" so callers can display or concatenate it directly. The
     * stored field is left unchanged.
     */
    public String getPlatformAllowanceMoney() {
        if (TextUtils.isEmpty(platformAllowanceMoney)) {
            return "";
        }
        return platformAllowanceMoney;
    }

    public void setPlatformAllowanceMoney(String platformAllowanceMoney) {
        this.platformAllowanceMoney = platformAllowanceMoney;
    }

    /**
     * Applies the same null-or-empty-to-"" rule as getPlatformAllowanceMoney.
     */
    public String getPurchaseCashBackMoney() {
        if (TextUtils.isEmpty(purchaseCashBackMoney)) {
            return "";
        }
        return purchaseCashBackMoney;
    }

    public void setPurchaseCashBackMoney(String purchaseCashBackMoney) {
        this.purchaseCashBackMoney = purchaseCashBackMoney;
    }

    public int getCollectType() {
        return collectType;
    }

    public void setCollectType(int collectType) {
        this.collectType = collectType;
    }

    /**
     * Falls back to the gallery list when the detail pictures are null or empty. In that case the
     * returned list is the gallery list itself, so adding to it also changes the gallery.
     */
    public List<String> getGoodsDetailPics() {
        return goodsDetailPics == null || goodsDetailPics.size() == 0 ? getGoodsGalleryUrls() : goodsDetailPics;
    }

    public void setGoodsDetailPics(List<String> goodsDetailPics) {
        this.goodsDetailPics = goodsDetailPics;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCouponEndTime() {
        return couponEndTime;
    }

    public void setCouponEndTime(String couponEndTime) {
        this.couponEndTime = couponEndTime;
    }

    /**
     * Unboxes the price, using 0 when it is missing. setCouponPrice boxes its float argument, so
     * once the price is set it cannot return to null through the setter.
     */
    public float getCouponPrice() {
        return couponPrice == null ? 0f : couponPrice;
    }

    public void setCouponPrice(float couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getCouponStr() {
        return couponStr;
    }

    public void setCouponStr(String couponStr) {
        this.couponStr = couponStr;
    }

    public DetailNeedParamEntity getDetailNeedParam() {
        return detailNeedParam;
    }

    public void setDetailNeedParam(DetailNeedParamEntity detailNeedParam) {
        this.detailNeedParam = detailNeedParam;
    }

    public float getDiscount() {
        return discount == null ? 0f : discount;
    }

    /**
     * Builds the label lazily from the discount times ten, with at most one decimal place, then
     * caches it. For example, 0.85 gives '8.5折', 0.8 gives '8折' because '#.#' drops a zero
     * decimal, and a null discount gives '0折'. A non-empty cached value is returned as is, even
     * after setDiscount changes the discount.
     */
    public String getDiscountString() {
        if (TextUtils.isEmpty(discountString))
            discountString = new DecimalFormat("#.#").format(getDiscount() * 10) + "折";
        return discountString;
    }


    public void setDiscount(float discount) {
        this.discount = discount;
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

    /**
     * Returns "" for a null or empty label.
     */
    public String getGoodsChannelLabel() {
        if (TextUtils.isEmpty(goodsChannelLabel)) {
            return "";
        }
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

    /**
     * When a coupon price is present, a coupon counts only if the flag is set and the price is
     * nonzero. For example, hasCoupon true with couponPrice 0 gives false, while a null price
     * leaves the flag alone to decide.
     */
    public boolean isHasCoupon() {
        if (couponPrice != null)
            return hasCoupon && couponPrice != 0f;
        return hasCoupon;
    }

    public void setHasCoupon(boolean hasCoupon) {
        this.hasCoupon = hasCoupon;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public int getIsCollect() {
        return isCollect;
    }

    /**
     * True only for the value 1; getIsCollect returns the raw int.
     */
    public boolean isCollect() {
        return isCollect == 1;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public String getMallName() {
        return mallName;
    }

    public void setMallName(String mallName) {
        this.mallName = mallName;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    /**
     * Replaces a null or empty sales tip with '0' and stores it, so this getter writes to the
     * field on first use.
     */
    public String getSalesTip() {
        if (TextUtils.isEmpty(salesTip)) {
            salesTip = "0";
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

    public String getSelfPurchaseSaveMoney() {
        return selfPurchaseSaveMoney;
    }

    public void setSelfPurchaseSaveMoney(String selfPurchaseSaveMoney) {
        this.selfPurchaseSaveMoney = selfPurchaseSaveMoney;
    }

    public String getShareEarnMoney() {
        return shareEarnMoney;
    }

    public void setShareEarnMoney(String shareEarnMoney) {
        this.shareEarnMoney = shareEarnMoney;
    }

    /**
     * Creates the list on first access, so this never returns null, even after
     * setGoodsGalleryUrls(null). The constructor relies on this when it adds the first image.
     */
    public List<String> getGoodsGalleryUrls() {
        if (goodsGalleryUrls == null) {
            goodsGalleryUrls = new ArrayList<>();
        }
        return goodsGalleryUrls;
    }

    public void setGoodsGalleryUrls(List<String> goodsGalleryUrls) {
        this.goodsGalleryUrls = goodsGalleryUrls;
    }
}
