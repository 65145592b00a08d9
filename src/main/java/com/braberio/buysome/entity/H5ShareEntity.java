package com.braberio.buysome.entity;

/**
 * Share request a web page sends through JsBridge.share as JSON.
 */
public class H5ShareEntity {
    private int type; // 1 = share a link card
    private String title;
    private String subtitleTitle;
    private String jumpUrl;
    private String thumbnail; // thumbnail image URL, may be empty
    private boolean empower; // the share needs the user to be authorised first

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitleTitle() {
        return subtitleTitle;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public boolean isEmpower() {
        return empower;
    }
}
