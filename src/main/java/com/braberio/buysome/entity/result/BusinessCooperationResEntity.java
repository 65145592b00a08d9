/*
 * Result holding a single email string, read through getEmail.
 */
package com.braberio.buysome.entity.result;

public class BusinessCooperationResEntity {
    private String email;

    public String getEmail() {
        return email;
    }
}
