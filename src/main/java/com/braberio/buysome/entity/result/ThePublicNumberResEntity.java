/*
 * Holds two strings, subscription and subscriptionQrCode, with plain getters and setters and no
 * defaults, so both read back as null until set.
 */
package com.braberio.buysome.entity.result;

public class ThePublicNumberResEntity {

    /**
     * subscription : string
     * subscriptionQrCode : string
     */

    private String subscription;
    /**
     * No validation or normalization is applied to either string.
     */
    private String subscriptionQrCode;

    public String getSubscription() {
        return subscription;
    }

    public void setSubscription(String subscription) {
        this.subscription = subscription;
    }

    public String getSubscriptionQrCode() {
        return subscriptionQrCode;
    }

    public void setSubscriptionQrCode(String subscriptionQrCode) {
        this.subscriptionQrCode = subscriptionQrCode;
    }
}
