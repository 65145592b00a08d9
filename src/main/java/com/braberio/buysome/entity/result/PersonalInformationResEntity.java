/*
 * Holds the user's profile from the info call; the gender code is turned into display text by
 * getWxGenderStr instead of being exposed raw.
 */
package com.braberio.buysome.entity.result;

/**
 * Result of user/getUserInfo.
 */
public class PersonalInformationResEntity {
    private String nickname;
    private String birthday;
    private int wxGender; // 1 male, 2 female, else not set
    private String wxHeadPortrait;

    public String getNickname() {
        return nickname;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getWxHeadPortrait() {
        return wxHeadPortrait;
    }

    /**
     * Maps 1 and 2 to the two gender labels; any other code, such as 0 or 3, falls to the default
     * and yields an empty string.
     */
    public String getWxGenderStr() {
        switch (wxGender) {
            case 1:
                return "男";
            case 2:
                return "女";
            default:
                return "";
        }
    }
}
