package com.braberio.buysome.entity.result;

/**
 * Result of login/code.
 */
public class WxLogInResEntity {
    private int wxLoginStatus; // 0 = logged in; else the phone number must be bound (with thirdId)
    private String token;
    private int thirdId;

    public int getWxLoginStatus() {
        return wxLoginStatus;
    }

    public String getToken() {
        return token;
    }

    public int getThirdId() {
        return thirdId;
    }
}
