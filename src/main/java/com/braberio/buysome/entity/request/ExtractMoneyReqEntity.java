package com.braberio.buysome.entity.request;

/**
 * Body of withdraw/thirdPartyPay: the amount to withdraw (whole yuan, as typed) to the bound
 * account. The constructor takes the values in the order ApiRequests.thirdPartyWithdraw passes them.
 */
public class ExtractMoneyReqEntity {
    private String withDrawPrice;
    private String paySource; // payout channel; empty = the bound Alipay account

    public ExtractMoneyReqEntity(String withDrawPrice, String paySource) {
        this.withDrawPrice = withDrawPrice;
        this.paySource = paySource;
    }
}
