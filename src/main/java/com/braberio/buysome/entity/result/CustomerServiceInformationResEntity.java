/*
 * Read-only customer-service contacts; nothing here sets the fields, so each getter returns null
 * until they are filled.
 */
package com.braberio.buysome.entity.result;

public class CustomerServiceInformationResEntity {
    private String wx; // WeChat id
    private String qq;
    private String qrcode; // QR code image URL

    public String getWx() {
        return wx;
    }

    public String getQq() {
        return qq;
    }

    public String getQrcode() {
        return qrcode;
    }
}
