/*
 * Request body for one page of favourites (searchType 2) or footprints (1), where pageSize and
 * currentPage choose the page and searchType can be read back.
 */
package com.braberio.buysome.entity.request;

/**
 * Body of v1/collect/search, one page at a time.
 */
public class CollectFootprintReqEntity {
    private int searchType; // 2 favourites, 1 footprints
    private int pageSize;
    private int currentPage;

    public int getSearchType() {
        return searchType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }
}
