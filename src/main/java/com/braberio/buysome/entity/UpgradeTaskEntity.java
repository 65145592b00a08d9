package com.braberio.buysome.entity;

import java.math.BigDecimal;

/**
 * One task row of the member upgrade screen (built in code from the level information).
 */
public class UpgradeTaskEntity {
    private int type; // 0 buy, 1 invite, 2 and 3 progress only
    private float progress;
    private int totalProgress;
    private String title;
    private int resourceId;

    public UpgradeTaskEntity(int type, float progress, int totalProgress, String title, int resourceId) {
        this.type = type;
        this.progress = progress;
        this.totalProgress = totalProgress;
        this.title = title;
        this.resourceId = resourceId;
    }

    public int getType() {
        return type;
    }

    public float getProgress() {
        return progress;
    }

    public int getTotalProgress() {
        return totalProgress;
    }

    public String getTitle() {
        return title;
    }

    public int getResourceId() {
        return resourceId;
    }

    /**
     * "progress/total", the progress without trailing zeros: 3 of 5 gives "3/5", 12.5 of 100 gives
     * "12.5/100".
     */
    public String getProgressText() {
        return new BigDecimal(Float.toString(progress)).stripTrailingZeros().toPlainString() + "/" + totalProgress;
    }
}
