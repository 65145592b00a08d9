package com.braberio.buysome.entity.request;

/**
 * Body of login/mobile.
 */
public class LoginPhoneReqEntity {
    private String mobile;
    private String verifyCode;
    private Integer thirdId; // WeChat account to bind; null (left out) when none

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setThirdId(Integer thirdId) {
        this.thirdId = thirdId;
    }
}
