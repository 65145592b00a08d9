package com.braberio.buysome.entity.result;

/**
 * An uploaded head portrait (user/update/headPortrait).
 */
public class ModifyHeadPortraitResEntity {
    private String showPath;

    public String getShowPath() {
        return showPath;
    }
}
