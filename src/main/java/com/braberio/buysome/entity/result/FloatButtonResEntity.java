/*
 * Read-only data for the home page's floating button: a title and two image URLs, the shown one
 * and the jump one.
 */
package com.braberio.buysome.entity.result;

/**
 * The home page's floating button (picture/buoy).
 */
public class FloatButtonResEntity {
    private String title;
    private String showImgUrl;
    private String jumpImgUrl;

    public String getTitle() {
        return title;
    }

    public String getShowImgUrl() {
        return showImgUrl;
    }

    public String getJumpImgUrl() {
        return jumpImgUrl;
    }
}
