/*
 * Holds a product share result: a command word, an invite code, share text and a short link, plus
 * the full CommodityDetailResEntity of the shared product. It implements Serializable, and so does
 * the nested detail type, so the result can be passed on as serialized data.
 */
package com.braberio.buysome.entity.result;

import java.io.Serializable;

public class CommodityShareResEntity implements Serializable {
    private String commandWord; // 口令
    private String inviteCode; // 邀请码
    private String shareSentence; //分享文案
    private String shortLinkUrl; //短链接
    /**
     * Stays null until it is set. The share fields above and the product detail are set
     * independently of each other.
     */
    private CommodityDetailResEntity goodsDetailResp;//商品详情

    public CommodityDetailResEntity getGoodsDetailResp() {
        return goodsDetailResp;
    }

    public void setGoodsDetailResp(CommodityDetailResEntity goodsDetailResp) {
        this.goodsDetailResp = goodsDetailResp;
    }

    public String getCommandWord() {
        return commandWord;
    }

    public void setCommandWord(String commandWord) {
        this.commandWord = commandWord;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getShareSentence() {
        return shareSentence;
    }

    public void setShareSentence(String shareSentence) {
        this.shareSentence = shareSentence;
    }

    public String getShortLinkUrl() {
        return shortLinkUrl;
    }

    public void setShortLinkUrl(String shortLinkUrl) {
        this.shortLinkUrl = shortLinkUrl;
    }
}
