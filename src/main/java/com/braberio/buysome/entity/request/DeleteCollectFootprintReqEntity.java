package com.braberio.buysome.entity.request;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of collect/delete: the deleteIds of the chosen items, under the search type they were listed by.
 */
public class DeleteCollectFootprintReqEntity {
    private List<String> deleteIds = new ArrayList<>();
    private int searchType;

    public List<String> getDeleteIds() {
        return deleteIds;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }
}
