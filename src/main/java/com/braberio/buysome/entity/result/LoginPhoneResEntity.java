package com.braberio.buysome.entity.result;

/**
 * Result of login/mobile.
 */
public class LoginPhoneResEntity {
    private int mobileLoginStatus; // 1 = new user: enter an invitation code first (no token yet)
    private String token;

    public int getMobileLoginStatus() {
        return mobileLoginStatus;
    }

    public String getToken() {
        return token;
    }
}
