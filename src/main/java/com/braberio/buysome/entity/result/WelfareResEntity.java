package com.braberio.buysome.entity.result;

/**
 * An operation position, waistband, pop-up or channel entry: a picture with a link.
 */
public class WelfareResEntity {
    private String title;
    private String showImgUrl;
    private String jumpImgUrl;
    private int platformType; // pop-ups: the app shows those with 0 or 2

    public String getTitle() {
        return title;
    }

    public String getShowImgUrl() {
        return showImgUrl;
    }

    public String getJumpImgUrl() {
        return jumpImgUrl;
    }

    public int getPlatformType() {
        return platformType;
    }
}
