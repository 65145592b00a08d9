/*
 * One page of an order list: paging counters, a TypeDTO of untyped lookup maps, and OrderListItem
 * rows. Each row carries raw order data plus derived display rules. These decide which extra
 * fields to show based on orderState, whether details can be opened for a channel, and which color
 * resource fits the state label. Several getters replace null with a default, and some write that
 * default back, so reading can change a row.
 */
package com.braberio.buysome.entity.result;

import android.text.TextUtils;

import com.douxiangdian.ppa.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyOrderListResEntity {

    private int total;
    private int pageSize;
    private TypeDTO type;
    private int currentPage;
    private List<OrderListItem> orderList;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Creates and keeps an empty TypeDTO when none was set. Together with the default in
     * getEcType, this means getType().getEcType() never yields null.
     */
    public TypeDTO getType() {
        if (type == null) {
            type = new TypeDTO();
        }
        return type;
    }

    public void setType(TypeDTO type) {
        this.type = type;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * Unlike type, the order list is returned as stored and may be null.
     */
    public List<OrderListItem> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderListItem> orderList) {
        this.orderList = orderList;
    }


    public static class TypeDTO {

        /**
         * Raw Map types carry no key or value types, so readers must cast entries themselves.
         */
        private Map ecType;
        private Map orderType;

        /**
         * Creates and stores an empty HashMap on first read when none was set. getOrderType has no
         * such default and can return null.
         */
        public Map getEcType() {
            if (ecType == null) {
                ecType = new HashMap();
            }
            return ecType;
        }

        public void setEcType(Map ecType) {
            this.ecType = ecType;
        }

        public Map getOrderType() {
            return orderType;
        }

        public void setOrderType(Map orderType) {
            this.orderType = orderType;
        }


    }

    public static class OrderListItem {
        private String ecName; //购物渠道
        private String ecType; //购物渠道类型  7 饿了么
        private String orderId;
        private int orderState;
        private String orderStateLabel;
        private String orderPayAmount;
        private String orderPayTime;
        private String selfOrderCommission;
        private String goodsId;
        private String goodsName;
        private String goodsImageUrl;
        private String estimateBalanceTime; //预估结算时间
        private String invalidReason;//失效原因
        private boolean priceCompared;

        public String getInvalidReason() {
            return invalidReason;
        }

        public void setInvalidReason(String invalidReason) {
            this.invalidReason = invalidReason;
        }

        public boolean isPriceCompared() {
            return priceCompared;
        }

        public void setPriceCompared(boolean priceCompared) {
            this.priceCompared = priceCompared;
        }

        /**
         * True only for orderState 1 or 2; every other value, including the default 0, hides the
         * commission.
         */
        public boolean isShowSelfOrderCommission() {
            return orderState == 1 || orderState == 2;
        }

        /**
         * Only orderState 1 shows the estimated settlement time, which makes these states a subset
         * of those that show commission.
         */
        public boolean isShowEstimateBalanceTime() {
            return orderState == 1;
        }

        /**
         * Matches either the channel type code "7" or the channel name literal. Both getters turn
         * null into "", so equals is never called on null, and a row with neither field set
         * returns false.
         */
        public boolean isNoCanSeeDetails() {
            return getEcType().equals("7") || getEcName().equals("饿了么");
        }

        /**
         * Switches on the label text, not on orderState. getOrderStateLabel returns "" for null,
         * which keeps the string switch from throwing and sends it to the default. The first two
         * labels share one color and the third has its own; any other label, including "", uses
         * text_333333.
         */
        public int getStatusColor() {
            switch (getOrderStateLabel()) {
                case "已付款":
                    return R.color.text_666666;
                case "已结算":
                    return R.color.text_666666;
                case "已失效":
                    return R.color.text_cccccc;
                default:
                    return R.color.text_333333;
            }
        }

        /**
         * Writes "" into the field when it is null or empty, so after the first read the row holds
         * "" rather than null.
         */
        public String getEcName() {
            if (TextUtils.isEmpty(ecName)) {
                ecName = "";
            }
            return ecName;
        }

        public void setEcName(String ecName) {
            this.ecName = ecName;
        }

        /**
         * Uses the same store-back default as getEcName. isNoCanSeeDetails relies on both of them
         * being non-null.
         */
        public String getEcType() {
            if (TextUtils.isEmpty(ecType)) {
                ecType = "";
            }
            return ecType;
        }

        public void setEcType(String ecType) {
            this.ecType = ecType;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getOrderState() {
            return orderState;
        }

        public void setOrderState(int orderState) {
            this.orderState = orderState;
        }

        /**
         * Returns "" for a null or empty label without storing it.
         */
        public String getOrderStateLabel() {
            if (TextUtils.isEmpty(orderStateLabel)) {
                return "";
            }
            return orderStateLabel;
        }

        public void setOrderStateLabel(String orderStateLabel) {
            this.orderStateLabel = orderStateLabel;
        }

        public String getOrderPayAmount() {
            return orderPayAmount;
        }

        public void setOrderPayAmount(String orderPayAmount) {
            this.orderPayAmount = orderPayAmount;
        }

        public String getOrderPayTime() {
            return orderPayTime;
        }

        public void setOrderPayTime(String orderPayTime) {
            this.orderPayTime = orderPayTime;
        }

        /**
         * Returns the string "0" for a missing commission, without storing it. The value stays a
         * string and is not parsed here.
         */
        public String getSelfOrderCommission() {
            if (TextUtils.isEmpty(selfOrderCommission)) {
                return "0";
            }
            return selfOrderCommission;
        }

        public void setSelfOrderCommission(String selfOrderCommission) {
            this.selfOrderCommission = selfOrderCommission;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsImageUrl() {
            return goodsImageUrl;
        }

        public void setGoodsImageUrl(String goodsImageUrl) {
            this.goodsImageUrl = goodsImageUrl;
        }

        public String getEstimateBalanceTime() {
            return estimateBalanceTime;
        }

        public void setEstimateBalanceTime(String estimateBalanceTime) {
            this.estimateBalanceTime = estimateBalanceTime;
        }
    }
}
