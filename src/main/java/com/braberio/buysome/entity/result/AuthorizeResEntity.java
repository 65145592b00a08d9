/*
 * Holds an authorization result: an authorization URL, a scheme jump link, and the goods channel
 * as both an int code and a short name.
 */
package com.braberio.buysome.entity.result;

public class AuthorizeResEntity {
    private String url;//淘宝授权;PDD授权 url；
    private String schemaUrl;//拼多多: PDD跳转链接
    /**
     * The channel is stored twice, as a numeric code and as a short-name string. Their setters are
     * separate, so nothing keeps the two in step.
     */
    private int goodsChannel; //商品渠道
    private String goodsChannelShortName; //商品渠道

    public String getSchemaUrl() {
        return schemaUrl;
    }

    public void setSchemaUrl(String schemaUrl) {
        this.schemaUrl = schemaUrl;
    }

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
