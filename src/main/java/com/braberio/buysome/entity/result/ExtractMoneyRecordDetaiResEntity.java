/*
 * A serializable detail record for one withdrawal: amount, payment source, number, times, and a
 * list of Status steps, each pairing a status name with its time. Several getters normalize
 * missing data instead of returning it raw. The amount comes back non-negative and never null, the
 * withdraw time gets a placeholder, and the step list is created on first read. Two of these
 * getters write their default back into the field, so reading can change the object.
 */
package com.braberio.buysome.entity.result;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExtractMoneyRecordDetaiResEntity implements Serializable {
    private String number;
    private String thirdPartyPicture;
    private String paySource;
    private String paySourceName;
    private Number withDrawPrice;
    private String createTime;
    /**
     * Starts as "", so an object whose time was never set reads as the placeholder in
     * getWithDrawTime.
     */
    private String withDrawTime = "";
    private int circulationPlace;
    private List<Status> withDrawInfoDetailDtos;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getThirdPartyPicture() {
        return thirdPartyPicture;
    }

    public void setThirdPartyPicture(String thirdPartyPicture) {
        this.thirdPartyPicture = thirdPartyPicture;
    }

    public String getPaySource() {
        return paySource;
    }

    public void setPaySource(String paySource) {
        this.paySource = paySource;
    }

    public String getPaySourceName() {
        return paySourceName;
    }

    public void setPaySourceName(String paySourceName) {
        this.paySourceName = paySourceName;
    }

    /**
     * A null amount is replaced by 0, and that 0 is stored in the field. The absolute value is
     * then returned as a Double, so -12.5 becomes 12.5 and an Integer 3 becomes 3.0. The field
     * keeps whatever sign was set; only the returned value has the sign removed.
     */
    public Number getWithDrawPrice() {
        if (withDrawPrice == null) {
            withDrawPrice = 0;
        }
        return Math.abs(withDrawPrice.doubleValue());
    }

    public void setWithDrawPrice(Number withDrawPrice) {
        this.withDrawPrice = withDrawPrice;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Null or "" falls back to the literal "待定". The placeholder is returned, not stored.
     */
    public String getWithDrawTime() {
        if (TextUtils.isEmpty(withDrawTime)) {
            return "待定";
        }
        return withDrawTime;
    }

    public void setWithDrawTime(String withDrawTime) {
        this.withDrawTime = withDrawTime;
    }

    public int getCirculationPlace() {
        return circulationPlace;
    }

    public void setCirculationPlace(int circulationPlace) {
        this.circulationPlace = circulationPlace;
    }

    /**
     * Creates an empty list and keeps it, so callers can iterate without a null check. Items they
     * add stay in this object.
     */
    public List<Status> getWithDrawInfoDetailDtos() {
        if (withDrawInfoDetailDtos == null) {
            withDrawInfoDetailDtos = new ArrayList<>();
        }
        return withDrawInfoDetailDtos;
    }

    public void setWithDrawInfoDetailDtos(List<Status> withDrawInfoDetailDtos) {
        this.withDrawInfoDetailDtos = withDrawInfoDetailDtos;
    }

    public static class Status implements Serializable {
        private String createTime;
        private String withStatusName;

        public String getWithStatusName() {
            return withStatusName;
        }

        public void setWithStatusName(String withStatusName) {
            this.withStatusName = withStatusName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
