package com.braberio.buysome.entity.request;

/**
 * Body of withdraw/thirdPartyPay: the amount to withdraw (whole yuan, as typed) to the bound
 * account. The constructor takes ApiRequests.thirdPartyWithdraw's (type, withDrawNum): the payout
 * channel, then the amount.
 */
public class ExtractMoneyReqEntity {
    private String withDrawPrice;
    private String paySource; // payout channel; empty = the bound Alipay account

    public ExtractMoneyReqEntity(String paySource, String withDrawPrice) {
        this.withDrawPrice = withDrawPrice;
        this.paySource = paySource;
    }
}
