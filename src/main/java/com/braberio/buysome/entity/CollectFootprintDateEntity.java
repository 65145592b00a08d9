/*
 * Groups list items under one date label and timestamp, and counts how many of them are selected.
 * changeSelectSize and setSelectAll change the count, and isSelectAll derives the all-selected
 * flag from the count against the child list size. compareTo orders groups with the newest
 * timestamp first.
 */
package com.braberio.buysome.entity;

import java.util.ArrayList;
import java.util.List;

public class CollectFootprintDateEntity implements Comparable {

    private String mDate;
    private long mTimestamp;
    private List<CommodityListItemEntity> mChildData;
    private boolean isSelectAll = false;
    private int mSelectSize = 0;

    public CollectFootprintDateEntity() {
        mChildData = new ArrayList<>();
    }

    public int getSelectSize() {
        return mSelectSize;
    }

    public void setSelectSize(int selectSize) {
        mSelectSize = selectSize;
    }

    /**
     * The count is not bounded, so callers must pair increments with decrements to keep it between
     * 0 and the child count.
     */
    public void changeSelectSize(boolean isPlus) {
        if (isPlus) {
            mSelectSize++;
        } else {
            mSelectSize--;
        }
    }

    public void setSelectAll(boolean selectAll) {
        isSelectAll = selectAll;
        // With 3 children, true sets the count to 3 and false sets it to 0.
        mSelectSize = isSelectAll ? mChildData.size() : 0;
    }

    public boolean isSelectAll() {
        // Recomputed on every call: with 3 children and a count of 2 it returns false, and an
        // empty list with a count of 0 returns true.
        isSelectAll = mSelectSize == mChildData.size();
        return isSelectAll;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public void setTimestamp(long timestamp) {
        mTimestamp = timestamp;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String date) {
        mDate = date;
    }

    public List<CommodityListItemEntity> getChildData() {
        return mChildData;
    }

    /**
     * Replacing the list leaves mSelectSize unchanged.
     */
    public void setChildData(List<CommodityListItemEntity> childData) {
        mChildData = childData;
    }


    @Override
    public int compareTo(Object o) {
        if (o instanceof CollectFootprintDateEntity) {
            // The arguments are swapped so larger timestamps sort first: this 100 against other
            // 200 gives 1, placing this later; other object types compare as equal.
            return Long.compare(((CollectFootprintDateEntity) o).getTimestamp(), this.getTimestamp());
        } else {
            return 0;
        }
    }
}
