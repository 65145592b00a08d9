/*
 * Drives a commodity detail screen that either shows share text for a bare id or shows a full
 * commodity and fetches its third-party link and share info. The constructor binds itself to the
 * view and picks the mode from the runtime type of its argument. The two request methods then send
 * the detail it stored and report back through view callbacks that start with onRequestStart.
 * getShareUrl hands back the id from id mode.
 */
package com.braberio.buysome.presenter;

import com.braberio.basislibrary.utils.ToastUtils;
import com.braberio.buysome.api.ApiRequests;
import com.braberio.buysome.contract.CommodityShareContract;
import com.braberio.buysome.entity.CommodityListItemEntity;
import com.braberio.buysome.entity.result.CommodityDetailResEntity;
import com.braberio.buysome.entity.result.CommodityShareResEntity;
import com.braberio.buysome.entity.result.CommodityThirdPartUrlResEntity;
import com.braberio.network.RequestCallback;
import com.braberio.network.entity.BaseRequestEntity;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class CommodityDetailPresenter implements CommodityShareContract.CommoditySharePresenter {
    CommodityShareContract.CommodityShareView view;
    CommodityListItemEntity item;
    /**
     * Set only in item mode, from the item's preliminary detail; both request methods send this
     * object.
     */
    CommodityDetailResEntity detail;

    /**
     * Starts empty, so getShareUrl returns an empty string in item mode rather than null.
     */
    String itemId = "";

    /**
     * An argument that is neither a String nor a CommodityListItemEntity leaves item and detail
     * null and itemId empty, so the screen gets neither showShareText nor showCommodity.
     */
    public CommodityDetailPresenter(Object entity, CommodityShareContract.CommodityShareView view) {
        this.view = view;
        view.bindModel(this);
        // An id alone shows only the share text. Without an item, requestThirdPartyUrl and requestShare do
        // nothing.
        if (entity instanceof String) {
            itemId = (String) entity;
            this.view.showShareText(itemId);

        } else if (entity instanceof CommodityListItemEntity) {
            item = (CommodityListItemEntity) entity;
            detail = item.getPreliminaryDetail();
            this.view.showCommodity(item);
        }
    }


    @Override
    public void requestThirdPartyUrl() {
        if (item == null) {
            return;
        }

        view.onRequestStart();
        ApiRequests.getThirdPartyUrl(detail, new RequestCallback<CommodityThirdPartUrlResEntity>() {
                    @Override
                    public void onSuccess(BaseRequestEntity<CommodityThirdPartUrlResEntity> requestEntity, CommodityThirdPartUrlResEntity data) {
                        // onRequestEnd runs on both outcomes, ending what onRequestStart started.
                        view.onRequestEnd();
                        view.showThirdPartUrl(data);
                    }

                    @Override
                    public void onResponse(Call<ResponseBody> call, BaseRequestEntity<CommodityThirdPartUrlResEntity> requestEntity) {

                        view.onRequestEnd();
                    }
                },
                view.getLifecycleOwner());
    }

    @Override
    public void requestShare() {
        if (item == null) {
            return;
        }
        view.onRequestStart();
        // Marks the share source as 2 on the stored detail before sending it; the mark stays on
        // that object for any later request that sends it.
        detail.setShareSource(2);

        ApiRequests.getCommodityShare(detail, new RequestCallback<CommodityShareResEntity>() {
            @Override
            public void onSuccess(BaseRequestEntity<CommodityShareResEntity> requestEntity, CommodityShareResEntity data) {
                // On success onRequestEnd is not called here.
                view.showShareInfo(data);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, BaseRequestEntity<CommodityShareResEntity> requestEntity) {
                // A return code of -999 also shows the server's message as a toast; for other
                // codes this callback only ends the request.
                if (requestEntity.getReturnCode()==-999){
                    ToastUtils.show(requestEntity.getReturnMsg());
                }
                view.onRequestEnd();
            }
        }, view.getLifecycleOwner());


    }

    @Override
    public String getShareUrl() {
        return itemId;
    }
}
