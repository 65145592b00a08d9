/*
 * A serializable holder for a coupon offered in two red-envelope variants, each with a
 * mini-program path, a URL and a QR code, plus an authorization flag and rule text. Besides plain
 * accessors, isNoGetInfo gives one check that callers can use to see whether the required link
 * data is missing.
 */
package com.braberio.buysome.entity.result;

import android.text.TextUtils;

import java.io.Serializable;

public class CouponElmEntity implements Serializable {
    /**
     * This is a primitive, so it reads false until it is set.
     */
    private boolean authorizationFlag;
    private String bigRedEnvelopePath; //大红包小程序
    private String bigRedEnvelopeUrl; //大红包url
    private String bigRedEnvelopeQrCode; //大红包二维码
    private String luckyRedEnvelopePath;//拼手气红包小程序
    private String luckyRedEnvelopeUrl;//拼手气红包url
    private String luckyRedEnvelopeQrCode; //拼手气红包二维码
    private String ruleInfo;

    /**
     * Returns true when any of three fields is null or empty: the big envelope's path, the big
     * envelope's QR code, or the lucky envelope's URL. The other three link fields are not
     * checked, so they may still be empty when this returns false. For example, path "p", QR "q"
     * and lucky URL "" gives true.
     */
    public boolean isNoGetInfo() {
        return TextUtils.isEmpty(bigRedEnvelopePath) || TextUtils.isEmpty(bigRedEnvelopeQrCode) || TextUtils.isEmpty(luckyRedEnvelopeUrl);
    }

    public boolean isAuthorizationFlag() {
        return authorizationFlag;
    }

    public void setAuthorizationFlag(boolean authorizationFlag) {
        this.authorizationFlag = authorizationFlag;
    }

    public String getBigRedEnvelopePath() {
        return bigRedEnvelopePath;
    }

    public void setBigRedEnvelopePath(String bigRedEnvelopePath) {
        this.bigRedEnvelopePath = bigRedEnvelopePath;
    }

    public String getBigRedEnvelopeUrl() {
        return bigRedEnvelopeUrl;
    }

    public void setBigRedEnvelopeUrl(String bigRedEnvelopeUrl) {
        this.bigRedEnvelopeUrl = bigRedEnvelopeUrl;
    }

    public String getBigRedEnvelopeQrCode() {
        return bigRedEnvelopeQrCode;
    }

    public void setBigRedEnvelopeQrCode(String bigRedEnvelopeQrCode) {
        this.bigRedEnvelopeQrCode = bigRedEnvelopeQrCode;
    }

    public String getLuckyRedEnvelopePath() {
        return luckyRedEnvelopePath;
    }

    public void setLuckyRedEnvelopePath(String luckyRedEnvelopePath) {
        this.luckyRedEnvelopePath = luckyRedEnvelopePath;
    }

    public String getLuckyRedEnvelopeUrl() {
        return luckyRedEnvelopeUrl;
    }

    public void setLuckyRedEnvelopeUrl(String luckyRedEnvelopeUrl) {
        this.luckyRedEnvelopeUrl = luckyRedEnvelopeUrl;
    }

    public String getLuckyRedEnvelopeQrCode() {
        return luckyRedEnvelopeQrCode;
    }

    public void setLuckyRedEnvelopeQrCode(String luckyRedEnvelopeQrCode) {
        this.luckyRedEnvelopeQrCode = luckyRedEnvelopeQrCode;
    }

    public String getRuleInfo() {
        return ruleInfo;
    }

    public void setRuleInfo(String ruleInfo) {
        this.ruleInfo = ruleInfo;
    }
}
