/*
 * Carries an advertisement image URL and a jump link as two strings with plain accessors; it
 * implements Serializable, so it can go through Java object serialization.
 */
package com.braberio.buysome.entity.result;

import java.io.Serializable;

public class OpenScreenAdvertisingResEntity implements Serializable {
    //广告图url
    private String image;
    //跳转链接
    private String jumpLink;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getJumpLink() {
        return jumpLink;
    }

    public void setJumpLink(String jumpLink) {
        this.jumpLink = jumpLink;
    }
}
