package com.braberio.buysome.entity.request;

/**
 * Body of withdraw/insertAuthThirdParty: binds an Alipay account. The code was sent by
 * login/smscodes for the same mobile and suffix (the send time); the server checks the code against them.
 * The constructor takes the values in the order ApiRequests.bindThirdPartyAccount passes them.
 */
public class BindThirdPartyAccountReqEntity {
    private String mobile;
    private String suffix;
    private String alipayUesrName;
    private String alipayNo;
    private String verifyCode;

    public BindThirdPartyAccountReqEntity(String mobile, String suffix, String alipayUesrName, String alipayNo, String verifyCode) {
        this.mobile = mobile;
        this.suffix = suffix;
        this.alipayUesrName = alipayUesrName;
        this.alipayNo = alipayNo;
        this.verifyCode = verifyCode;
    }
}
