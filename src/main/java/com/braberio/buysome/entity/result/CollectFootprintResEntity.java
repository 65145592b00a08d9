/*
 * Holds product list items grouped under string keys, together with a page count. listMap stays
 * null and pageCount stays 0 until they are set.
 */
package com.braberio.buysome.entity.result;

import com.braberio.buysome.entity.CommodityListItemEntity;

import java.util.List;
import java.util.Map;

public class CollectFootprintResEntity {
    /**
     * Each key maps to its own list, so one result can carry several groups of items.
     */
    private Map<String, List<CommodityListItemEntity>> listMap;
    private int pageCount;

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public Map<String, List<CommodityListItemEntity>> getListMap() {
        return listMap;
    }

    public void setListMap(Map<String, List<CommodityListItemEntity>> listMap) {
        this.listMap = listMap;
    }
}
