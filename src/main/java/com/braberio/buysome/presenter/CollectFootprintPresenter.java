/*
 * Loads a paged, date-grouped list of commodities for the search type given at construction, and
 * keeps the user's multi-selection for batch deletion. requestPage turns the server's date-keyed
 * map into sorted CollectFootprintDateEntity groups. It merges a date that continues from the
 * previous page into the last existing group, then appends the rest to dateGroups, which the view
 * receives as a whole. selectedItems, loadedCount and each group's select size are shared by the
 * toggle and select-all methods, which compare the selection size with loadedCount to set the
 * view's all-selected state. deleteSelected sends the selected ids and, on success, reloads from
 * page 1, which also clears the selection.
 */
package com.braberio.buysome.presenter;

import com.braberio.basislibrary.utils.DateUtils;
import com.braberio.basislibrary.utils.ToastUtils;
import com.braberio.buysome.api.ApiRequests;
import com.braberio.buysome.contract.CollectFootprintContract;
import com.braberio.buysome.entity.CollectFootprintDateEntity;
import com.braberio.buysome.entity.CommodityListItemEntity;
import com.braberio.buysome.entity.request.CollectFootprintReqEntity;
import com.braberio.buysome.entity.request.DeleteCollectFootprintReqEntity;
import com.braberio.buysome.entity.result.CollectFootprintResEntity;
import com.braberio.network.RequestCallback;
import com.braberio.network.entity.BaseRequestEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class CollectFootprintPresenter implements CollectFootprintContract.CollectFootprintPresenter {

    private CollectFootprintContract.CollectFootprintView view;
    private CollectFootprintReqEntity requestEntity;
    /**
     * Last page number requested; 0 before the first request, so the first call asks for page 1.
     */
    private int currentPage;
    /**
     * Starts true so the first load is allowed; it becomes false once a page returns fewer than 10
     * entries.
     */
    private boolean hasMore = true;
    /**
     * Running total of items across loaded pages, summed from each response's getPageCount; the
     * select methods compare selectedItems.size() with it.
     */
    private int loadedCount = 0;
    /**
     * Date groups in the order produced by sorting each page; the same list object is passed to
     * showDateList every time.
     */
    private List<CollectFootprintDateEntity> dateGroups = new ArrayList<>();
    /**
     * Items the user has ticked; membership checks use List.contains, so they follow the entity's
     * equals.
     */
    private List<CommodityListItemEntity> selectedItems = new ArrayList<>();

    /**
     * The page size is fixed at 10, the same value requestPage uses to decide hasMore; source is
     * sent as the search type for both listing and deletion.
     */
    public CollectFootprintPresenter(CollectFootprintContract.CollectFootprintView view,int source) {
        this.view = view;
        this.view.bindModel(this);
        requestEntity = new CollectFootprintReqEntity();
        requestEntity.setPageSize(10);
        requestEntity.setSearchType(source);
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }

    @Override
    public void requestPage(boolean refresh) {
        // Kept so a failed request can restore the page counter and the next call retries the same
        // page.
        final int previousPage = currentPage;
        if(refresh) {
            currentPage = 0;
            view.onRequestStart();
        }
        // Pre-increment: a refresh asks for page 1, and each later call asks for the next page.
        requestEntity.setCurrentPage(++currentPage);
        ApiRequests.searchCollectFootprints(requestEntity,new RequestCallback<CollectFootprintResEntity>(){

            @Override
            public void onSuccess(BaseRequestEntity<CollectFootprintResEntity> resEntity, CollectFootprintResEntity result) {

                // Each map entry becomes one date group for this page only.
                List<CollectFootprintDateEntity> listCache = new ArrayList<>();
                for(Map.Entry<String,List<CommodityListItemEntity>> entry:result.getListMap().entrySet()){
                    CollectFootprintDateEntity dateEntity = new CollectFootprintDateEntity();
                    dateEntity.setDate(entry.getKey());
                    dateEntity.setChildData(entry.getValue());
                    // "today" and "yesterday" groups sort ahead of all dated groups
                    switch (dateEntity.getDate()){
                        case "今日":dateEntity.setTimestamp(Long.MAX_VALUE);break;
                        case "昨日":dateEntity.setTimestamp(Long.MAX_VALUE-1);break;
                        // Any other key is parsed as a date, so groups for the same date on
                        // different pages get equal timestamps and can be matched below.
                        default:dateEntity.setTimestamp(DateUtils.parseDateToMillis(dateEntity.getDate()));
                    }
                    listCache.add(dateEntity);
                }
                // Uses the groups' own Comparable ordering; the merge below compares the page's
                // group at index 0 with the last existing group.
                Collections.sort(listCache);
                // A refresh drops the old groups, count and selection only once the new page
                // arrives, so the previous list stays in place while loading.
                if(refresh){
                    dateGroups.clear();
                    loadedCount = 0;
                    selectedItems.clear();
                }
                // A date that continues across pages is joined instead of getting a second
                // heading: if page 1 ends with a group timestamped T and page 2 starts with T,
                // page 2's items under T are appended to page 1's group.
                if(dateGroups.size()>0 && listCache.size()>0){
                    CollectFootprintDateEntity f1 = dateGroups.get(dateGroups.size() - 1);
                    CollectFootprintDateEntity f2 = listCache.get(0);
                    if(f1.getTimestamp()==f2.getTimestamp()){
                        f1.getChildData().addAll(f2.getChildData());
                        listCache.remove(f2);
                    }
                }

                dateGroups.addAll(listCache);
                // A page with fewer than 10 entries marks the end; exactly 10 still allows another
                // request, even if it comes back empty.
                hasMore = result.getPageCount()<10?false:true;
                // loadedCount grows by this page's count so the all-selected checks cover every
                // loaded item.
                loadedCount += result.getPageCount();
                view.showDateList(dateGroups);
                view.onRequestEnd();

            }

            @Override
            public void onResponse(Call<ResponseBody> call, BaseRequestEntity<CollectFootprintResEntity> resEntity) {

                // Restores the page number from before this call so the next load retries the same
                // page.
                currentPage = previousPage;
                view.onRequestEnd();
                view.showDateList(dateGroups);
                // Hands the failed call and getCallback() to the view so the request can be
                // retried.
                view.onCallReady(getCallback(),call);
            }
        },view.getLifecycleOwner());
    }

    @Override
    public void deleteSelected() {
        // One delete id per selected item; an empty selection still sends a request with no ids.
        DeleteCollectFootprintReqEntity reqEntity = new DeleteCollectFootprintReqEntity();
        for(CommodityListItemEntity item:selectedItems)
            reqEntity.getDeleteIds().add(item.getDeleteId());
        reqEntity.setSearchType(requestEntity.getSearchType());
        ApiRequests.deleteCollectFootprints(reqEntity,new RequestCallback<Object>(){

            @Override
            public void onSuccess(BaseRequestEntity<Object> resEntity, Object result) {
                view.onRequestEnd();
                // Reloads from page 1, which on success clears selectedItems and loadedCount.
                requestPage(true);
                view.showEditMode(false);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, BaseRequestEntity<Object> resEntity) {
                ToastUtils.show("删除失败:"+resEntity.getReturnMsg());
                view.onRequestEnd();
            }
        },view.getLifecycleOwner());
    }

    /**
     * Flips one item's membership in the selection and returns true if it is now selected;
     * toggleCommodity passes that to the date group's select counter.
     */
    public boolean toggleSelect(CommodityListItemEntity entity){
        if(!selectedItems.contains(entity)){
            selectedItems.add(entity);
            return true;
        }else{
            selectedItems.remove(entity);
            return false;
        }
    }

    @Override
    public void toggleCommodity(CommodityListItemEntity entity,CollectFootprintDateEntity dateEntity) {
        dateEntity.changeSelectSize(toggleSelect(entity));
        // True only when the selection size equals loadedCount; e.g. 3 of 10 loaded items selected
        // gives false.
        view.showAllSelected(selectedItems.size()==loadedCount);
    }

    @Override
    public void toggleDate(CollectFootprintDateEntity entity) {
        // The group's current all-selected flag sets the direction: if set, its items are removed;
        // otherwise the missing ones are added without duplicates.
        boolean isSelect = entity.isSelectAll();
        for(CommodityListItemEntity item:entity.getChildData()){
            if(isSelect){
                getSelectedCommodities().remove(item);
            }else if(!getSelectedCommodities().contains(item)){
                getSelectedCommodities().add(item);
            }
        }
        entity.setSelectAll(!isSelect);
        view.showAllSelected(selectedItems.size()==loadedCount);
    }

    @Override
    public void selectAll(boolean isSelect) {
        if(isSelect){
            for(CollectFootprintDateEntity group:dateGroups){
                // Each group's select size is set to its item count so every group counts as fully
                // selected.
                group.setSelectSize(group.getChildData().size());
                for(CommodityListItemEntity item:group.getChildData()){
                    if(!selectedItems.contains(item))
                        selectedItems.add(item);
                }
            }
        }else{
            selectedItems.clear();
            for(CollectFootprintDateEntity group:dateGroups)
                group.setSelectSize(0);
        }

        // Passes the requested state straight to the view without comparing against loadedCount.
        view.showAllSelected(isSelect);
    }


    @Override
    public List<CommodityListItemEntity> getSelectedCommodities() {
        return selectedItems;
    }
}
