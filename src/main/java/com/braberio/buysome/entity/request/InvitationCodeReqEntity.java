/*
 * Request body for user/bind, holding a mobile number and an invite code set through setters.
 */
package com.braberio.buysome.entity.request;

/**
 * Body of user/bind.
 */
public class InvitationCodeReqEntity {
    private String mobile;
    private String inviteCode;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}
