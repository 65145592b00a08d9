package com.braberio.buysome.entity.result;

import com.braberio.buysome.entity.CommodityListItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of goods; listId is sent back with the next page's request.
 */
public class HomeCommodityResEntity {
    private List<CommodityListItemEntity> list = new ArrayList<>();
    private String listId;

    public List<CommodityListItemEntity> getList() {
        return list;
    }

    public String getListId() {
        return listId;
    }
}
