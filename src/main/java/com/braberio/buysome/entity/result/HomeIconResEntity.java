/*
 * A serializable description of one icon entry: title and images, jump settings, a channel name
 * and type, and selected and unselected image URLs. A two-argument constructor builds an entry
 * from just the channel name and type. The name, type and logo getters fill gaps from other
 * fields, so entries built either way can be displayed.
 */
package com.braberio.buysome.entity.result;

import android.text.TextUtils;

import java.io.Serializable;

public class HomeIconResEntity implements Serializable {
    private String title;
    private String showImgUrl;
    private int jumpType;
    private String jumpImgUrl;
    private int iconType;
    private String ecName;
    private String ecType;
    private String logo;
    private String noSelectUrl;
    private String remark;
    private String selectUrl;


    public HomeIconResEntity() {
    }

    /**
     * Sets only ecName and ecType; the other strings stay null and the ints stay 0. So getLogo on
     * such an entry returns null unless a logo or showImgUrl is set later.
     */
    public HomeIconResEntity(String ecName, String ecType) {
        this.ecName = ecName;
        this.ecType = ecType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShowImgUrl() {
        return showImgUrl;
    }

    public void setShowImgUrl(String showImgUrl) {
        this.showImgUrl = showImgUrl;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getJumpImgUrl() {
        return jumpImgUrl;
    }

    public void setJumpImgUrl(String jumpImgUrl) {
        this.jumpImgUrl = jumpImgUrl;
    }

    public int getIconType() {
        return iconType;
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }

    /**
     * A null or empty ecName falls back to title, so entries that carry only a title still yield a
     * name. If both are missing, the result is title's value, which may be null.
     */
    public String getEcName() {
        if (TextUtils.isEmpty(ecName)) {
            return title;
        }
        return ecName;
    }

    public void setEcName(String ecName) {
        this.ecName = ecName;
    }

    /**
     * Returns "" in place of null, without touching the field, so callers can compare or
     * concatenate the result without a null check.
     */
    public String getEcType() {
        if (TextUtils.isEmpty(ecType)) {
            return "";
        }
        return ecType;
    }

    public void setEcType(String ecType) {
        this.ecType = ecType;
    }

    /**
     * Falls back to showImgUrl when logo is null or empty, without storing the fallback.
     */
    public String getLogo() {
        if (TextUtils.isEmpty(logo)) {
            return showImgUrl;
        }
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getNoSelectUrl() {
        return noSelectUrl;
    }

    public void setNoSelectUrl(String noSelectUrl) {
        this.noSelectUrl = noSelectUrl;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSelectUrl() {
        return selectUrl;
    }

    public void setSelectUrl(String selectUrl) {
        this.selectUrl = selectUrl;
    }
}
