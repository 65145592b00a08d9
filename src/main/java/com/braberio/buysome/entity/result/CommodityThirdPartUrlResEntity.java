/*
 * A plain data holder for one goods channel: an integer channel code, a short name, and two link
 * forms. The only logic is in getSchemaUrl, which substitutes the mobile link when no schema link
 * is set.
 */
package com.braberio.buysome.entity.result;

import android.text.TextUtils;

public class CommodityThirdPartUrlResEntity {
    private int goodsChannel;
    private String goodsChannelShortName;
    private String mobileUrl;
    private String schemaUrl;

    public int getGoodsChannel() {
        return goodsChannel;
    }

    public void setGoodsChannel(int goodsChannel) {
        this.goodsChannel = goodsChannel;
    }

    public String getGoodsChannelShortName() {
        return goodsChannelShortName;
    }

    public void setGoodsChannelShortName(String goodsChannelShortName) {
        this.goodsChannelShortName = goodsChannelShortName;
    }

    public String getMobileUrl() {
        return mobileUrl;
    }

    public void setMobileUrl(String mobileUrl) {
        this.mobileUrl = mobileUrl;
    }

    /**
     * Both null and "" count as empty here, so an unset or blank schemaUrl returns mobileUrl,
     * which may itself be null. For example, schema "" with mobile "m" gives "m". The field is
     * never overwritten by this fallback.
     */
    public String getSchemaUrl() {
        if (TextUtils.isEmpty(schemaUrl)) {
            return getMobileUrl();
        }
        return schemaUrl;
    }

    public void setSchemaUrl(String schemaUrl) {
        this.schemaUrl = schemaUrl;
    }
}
