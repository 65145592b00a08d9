package com.braberio.buysome.entity.result;

import java.io.Serializable;

/**
 * The bound Alipay account and the balance (withdraw/queryAuthThirdParty).
 */
public class ThirdPartAccountResEntity implements Serializable {
    private String alipayNo; // null when none is bound
    private String alipayUesrName;
    private String phone;
    private Number userBalanceAccount; // balance in yuan

    public String getAlipayNo() {
        return alipayNo;
    }

    public String getAlipayUesrName() {
        return alipayUesrName;
    }

    public String getPhone() {
        return phone;
    }

    public Number getUserBalanceAccount() {
        return userBalanceAccount;
    }
}
