package com.braberio.buysome.entity.result;

import java.util.List;

/**
 * A channel page's icons, banners or waist seals.
 */
public class ChannelActivityResEntity {
    private List<WelfareResEntity> content;

    public List<WelfareResEntity> getContent() {
        return content;
    }
}
