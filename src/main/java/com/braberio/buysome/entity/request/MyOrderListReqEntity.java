package com.braberio.buysome.entity.request;

/**
 * Body of order/findOrderInfo. One object per order list keeps its paging state: setNextPage before
 * a request, setBackPage when it fails.
 */
public class MyOrderListReqEntity {
    private String ecType; // platform channel
    private int isMeOrder; // order owner tab (all / mine / fans)
    private String orderTypes; // order status filter
    private String searchKey;
    private Integer searchType; // 1 order number, 2 goods name; null (left out) when not searching
    private int currentPage;
    private int pageSize;

    public String getEcType() {
        return ecType;
    }

    public void setEcType(String ecType) {
        this.ecType = ecType;
    }

    public void setIsMeOrder(int isMeOrder) {
        this.isMeOrder = isMeOrder;
    }

    public void setOrderTypes(String orderTypes) {
        this.orderTypes = orderTypes;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void setSearchType(Integer searchType) {
        this.searchType = searchType;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setNextPage() {
        currentPage++;
    }

    public void setBackPage() {
        currentPage--;
    }
}
