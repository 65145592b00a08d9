/*
 * Loads one commodity's detail and runs the actions that depend on it: collecting or uncollecting,
 * fetching a third-party link, fetching share data, and loading the user's upgrade info.
 * requestDetail stores the result in detail. toggleCollect, requestThirdPartyUrl and
 * shareCommodity return at once while detail is null, so requestDetail has to succeed first. Each
 * request reports through the view's own show methods, with failure handling in its onResponse
 * callback. requestUpgradeInfo also registers a login-complete listener on the application that
 * repeats the request until a load succeeds.
 */
package com.braberio.buysome.presenter;

import com.braberio.basislibrary.utils.ToastUtils;
import com.braberio.buysome.MyApplication;
import com.braberio.buysome.api.ApiRequests;
import com.braberio.buysome.contract.CommodityDetailContract;
import com.braberio.buysome.entity.CommodityListItemEntity;
import com.braberio.buysome.entity.result.CommodityDetailResEntity;
import com.braberio.buysome.entity.result.CommodityShareResEntity;
import com.braberio.buysome.entity.result.CommodityThirdPartUrlResEntity;
import com.braberio.buysome.entity.result.UserUpgradeInformationEntity;
import com.braberio.network.RequestCallback;
import com.braberio.network.entity.BaseRequestEntity;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class CommodityDetailPresenter2 implements CommodityDetailContract.CommodityDetailPresenter {

    CommodityDetailContract.CommodityDetailView view;
    /**
     * Last successfully loaded detail; null until requestDetail succeeds, and changed in place by
     * the collect and share requests before it is sent.
     */
    CommodityDetailResEntity detail;

    public CommodityDetailPresenter2(CommodityDetailContract.CommodityDetailView view) {
        this.view = view;
        this.view.bindModel(this);
    }

    @Override
    public void requestDetail(CommodityListItemEntity entity) {
        ApiRequests.getCommodityDetail(entity, new RequestCallback<CommodityDetailResEntity>() {
            @Override
            public void onSuccess(BaseRequestEntity<CommodityDetailResEntity> resEntity, CommodityDetailResEntity result) {
                // Stored before the view is updated, so actions started from the shown detail find
                // it.
                detail = result;
                view.showDetail(result);
                view.onRequestEnd();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, BaseRequestEntity<CommodityDetailResEntity> resEntity) {
                // Return codes 6 and 120 go to showOffShelfDialog, and every other code goes to
                // showLoadError.
                if(resEntity.getReturnCode()!=6&&resEntity.getReturnCode()!=120) {
                    view.showLoadError();
                }
                else {
                    view.showOffShelfDialog();
                    view.onRequestEnd();
                }
            }
        },view.getLifecycleOwner());
    }

    @Override
    public void toggleCollect() {
        if(getDetail()==null)
            return;
        // The new state goes into collectType before the call: 0 when the item is currently
        // collected, 1 otherwise.
        getDetail().setCollectType(detail.isCollect()?0:1);
        ApiRequests.reportCommodity(detail, new RequestCallback<Object>() {
            @Override
            public void onSuccess(BaseRequestEntity<Object> resEntity, Object result) {
                // Only return code 0 copies collectType into the collected flag and updates the
                // view; any other code leaves the shown state as it was.
                if(resEntity.getReturnCode() == 0){
                    detail.setIsCollect(detail.getCollectType());
                    view.showCollectState(detail.isCollect());
                }
            }
            @Override
            public void onResponse(Call<ResponseBody> call, BaseRequestEntity<Object> resEntity) {

                // A null response or return code -1 is ignored; any other failure shows the server
                // message.
                if(resEntity==null||resEntity.getReturnCode()==-1)
                    return;
                ToastUtils.show(resEntity.getReturnMsg());
            }
        },view.getLifecycleOwner());
    }

    @Override
    public void requestThirdPartyUrl() {
        if(getDetail()==null)
            return;
        // The view is told a request started only after detail is known to exist.
        view.onRequestStart();
        ApiRequests.getThirdPartyUrl(getDetail(), new RequestCallback<CommodityThirdPartUrlResEntity>() {
            @Override
            public void onSuccess(BaseRequestEntity<CommodityThirdPartUrlResEntity> resEntity, CommodityThirdPartUrlResEntity result) {
                view.onRequestEnd();
                view.showThirdPartUrl(result);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, BaseRequestEntity<CommodityThirdPartUrlResEntity> resEntity) {
                view.onRequestEnd();
            }
        },view.getLifecycleOwner());
    }


    @Override
    public CommodityDetailResEntity getDetail() {
        return detail;
    }

    @Override
    public void shareCommodity(){
        if(getDetail()==null)
            return;
        view.onRequestStart();
        // Sets share source 1 on the detail before it is sent with the share request.
        getDetail().setShareSource(1);
        ApiRequests.getCommodityShare(getDetail(), new RequestCallback<CommodityShareResEntity>() {
            @Override
            public void onSuccess(BaseRequestEntity<CommodityShareResEntity> resEntity, CommodityShareResEntity result) {
                // The invite code is taken from the loaded detail, not from the share response.
                result.setInviteCode(detail.getInviteCode());
                view.showShareInfo(result);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, BaseRequestEntity<CommodityShareResEntity> resEntity) {
                // Only code -999 shows the server message; every failure ends the loading state.
                if(resEntity.getReturnCode()==-999){
                    ToastUtils.show(resEntity.getReturnMsg());
                }
                view.onRequestEnd();

            }
        },view.getLifecycleOwner());
    }

    @Override
    public void requestUpgradeInfo() {
        view.onRequestStart();
        // retried once login completes; cleared after a successful load
        MyApplication.getInstance().setLoginCompleteListener(() -> reloadUpgradeInfo());
        ApiRequests.getUserUpgradeInfo(new RequestCallback<UserUpgradeInformationEntity>(){
            @Override
            public void onSuccess(BaseRequestEntity<UserUpgradeInformationEntity> resEntity, UserUpgradeInformationEntity result) {
                // The base callback's onSuccess runs before the view is updated.
                super.onSuccess(resEntity, result);
                view.onRequestEnd();
                view.showUpgradeInfo(result);
                // Clearing the listener stops further reloads on login once data has loaded.
                MyApplication.getInstance().setLoginCompleteListener(null);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, BaseRequestEntity<UserUpgradeInformationEntity> resEntity) {
                super.onResponse(call,resEntity);
                view.onRequestEnd();
            }
        },view.getLifecycleOwner());
    }
    private void reloadUpgradeInfo(){
        // Re-entering requestUpgradeInfo registers the login listener again before requesting.
        requestUpgradeInfo();
    }
}
