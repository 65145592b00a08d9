/*
 * Describes one missing order found by its number, with goods, mall, platform and payment details
 * as strings. It is Serializable, so an instance can be stored or passed as a whole.
 */
package com.braberio.buysome.entity.result;

import java.io.Serializable;

/**
 * A missing order found by its number (v1/order/searchAtMissing).
 */
public class OrderFormRetrieveInformationResEntity implements Serializable {
    private String orderId; // sent back as unionOrderId to retrieve the order
    private String goodsName;
    private String goodsImageUrl;
    private String mallName;
    private String ecName; // platform name
    /**
     * Pay amount and pay time are plain strings; nothing here parses or formats them.
     */
    private String orderPayAmount;
    private String orderPayTime;

    public String getOrderId() {
        return orderId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsImageUrl() {
        return goodsImageUrl;
    }

    public String getMallName() {
        return mallName;
    }

    public String getEcName() {
        return ecName;
    }

    public String getOrderPayAmount() {
        return orderPayAmount;
    }

    public String getOrderPayTime() {
        return orderPayTime;
    }
}
