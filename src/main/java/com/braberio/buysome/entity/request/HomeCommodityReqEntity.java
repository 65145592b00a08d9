/*
 * Holds the parameters for a home-page product query: list ID, page size, current page and
 * recommend type.
 */
package com.braberio.buysome.entity.request;

public class HomeCommodityReqEntity {
    private String listId;//榜单ID
    /**
     * All three int fields default to 0. Unlike CommodityReqEntity, whose page size starts at 10,
     * this class needs the page size set explicitly.
     */
    private int pageSize;//每页个数
    private int currentPage;//当前页
    private int  recommendType;//推荐类型

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getListId() {
        return listId;
    }

    public void setListId(String listId) {
        this.listId = listId;
    }

    public int getRecommendType() {
        return recommendType;
    }

    public void setRecommendType(int recommendType) {
        this.recommendType = recommendType;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }
}
