package com.braberio.buysome.entity.result;

import java.util.List;

/**
 * Invitation posters and share texts (v2/businessBanner/posterList).
 */
public class InviteFriendsResEntity {
    private List<String> pictureUrlList; // poster images
    private String qrUrl; // invitation page; the app adds ?inviteCode=
    private String content;
    private String title;
    private String subTitle;

    public List<String> getPictureUrlList() {
        return pictureUrlList;
    }

    public String getQrUrl() {
        return qrUrl;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
