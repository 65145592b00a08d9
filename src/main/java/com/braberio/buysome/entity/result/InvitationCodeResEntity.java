/*
 * Carries the single token the bind call returns, null until set.
 */
package com.braberio.buysome.entity.result;

/**
 * Result of user/bind.
 */
public class InvitationCodeResEntity {
    private String token;

    public String getToken() {
        return token;
    }
}
