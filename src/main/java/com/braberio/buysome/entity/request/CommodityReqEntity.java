/*
 * Carries the paging, filtering and sorting parameters for a product list query: list ID,
 * data-source platform, category, search keyword and type, sort type and page position. It
 * implements Serializable, so it can be stored or passed on as serialized data.
 */
package com.braberio.buysome.entity.request;

import java.io.Serializable;

public class CommodityReqEntity  implements Serializable{
    private String listId;//榜单ID
    private String platformType;//商品数据源
    private String catId;// 商品分类ID
    /**
     * Starts as an empty string rather than null, so an unset keyword still has a value.
     */
    private String searchKey="";// 搜索关键词
    /**
     * Boxed Integer, so an unset search type stays null and is distinct from 0. The same applies
     * to sortType.
     */
    private Integer searchType; //搜索下拉框类型
    private Integer sortType; //排序类型
    /**
     * Defaults to 10 items per page. currentPage defaults to 0 until it is set.
     */
    private int pageSize=10;//每页个数
    private int currentPage;//当前页


    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public String getListId() {
        return listId;
    }

    public void setListId(String listId) {
        this.listId = listId;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getPlatformType() {
        return platformType;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public Integer getSearchType() {
        return searchType;
    }

    public void setSearchType(Integer searchType) {
        this.searchType = searchType;
    }

    public Integer getSortType() {
        return sortType;
    }

    public void setSortType(Integer sortType) {
        this.sortType = sortType;
    }
}
