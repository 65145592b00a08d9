/*
 * A serializable holder for a coupon's mini-program path and QR code, two short links and rule
 * text. It has only plain getters and setters, and every field stays null until it is set.
 */
package com.braberio.buysome.entity.result;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the computed serial version changes when fields are added,
 * removed or retyped. That breaks reading back instances that were serialized before the change.
 */
public class CouponMeituanEntity implements Serializable {
    private String miniProgramPath;
    private String selfShortLink;
    private String miniProgramQrCode;
    private String shareShortLink;
    private String ruleInfo;

    public String getMiniProgramPath() {
        return miniProgramPath;
    }

    public void setMiniProgramPath(String miniProgramPath) {
        this.miniProgramPath = miniProgramPath;
    }

    public String getSelfShortLink() {
        return selfShortLink;
    }

    public void setSelfShortLink(String selfShortLink) {
        this.selfShortLink = selfShortLink;
    }

    public String getMiniProgramQrCode() {
        return miniProgramQrCode;
    }

    public void setMiniProgramQrCode(String miniProgramQrCode) {
        this.miniProgramQrCode = miniProgramQrCode;
    }

    public String getShareShortLink() {
        return shareShortLink;
    }

    public void setShareShortLink(String shareShortLink) {
        this.shareShortLink = shareShortLink;
    }

    public String getRuleInfo() {
        return ruleInfo;
    }

    public void setRuleInfo(String ruleInfo) {
        this.ruleInfo = ruleInfo;
    }
}
