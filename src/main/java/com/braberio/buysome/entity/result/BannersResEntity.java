package com.braberio.buysome.entity.result;

/**
 * A banner, bulletin or activity entry (v1/cms/banners).
 */
public class BannersResEntity {
    private String title;
    private String showImgUrl;
    private String jumpImgUrl; // link opened on tap
    private String createTime;

    public String getTitle() {
        return title;
    }

    public String getShowImgUrl() {
        return showImgUrl;
    }

    public String getJumpImgUrl() {
        return jumpImgUrl;
    }

    public String getCreateTime() {
        return createTime;
    }
}
