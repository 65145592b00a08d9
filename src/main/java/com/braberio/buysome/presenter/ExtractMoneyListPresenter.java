/*
 * Pages through records from the withdraw list request, filtered by a search keyword, and fetches
 * a single record's detail. requestRecordList sends the next page number with the current keyword,
 * and searchRecords replaces the keyword and restarts from page 1. Each page's entries go to the
 * view directly through showRecordList, and the load-more indicator stays on while a page holds at
 * least 6 entries. On failure the page counter is rolled back and the failed call is handed to the
 * view for a retry.
 */
package com.braberio.buysome.presenter;

import android.text.TextUtils;

import com.braberio.basislibrary.utils.ToastUtils;
import com.braberio.buysome.api.ApiRequests;
import com.braberio.buysome.contract.ExtractMoneyContract;
import com.braberio.buysome.entity.result.ExtractMoneyListResEntity;
import com.braberio.buysome.entity.result.ExtractMoneyRecordDetaiResEntity;
import com.braberio.network.RequestCallback;
import com.braberio.network.entity.BaseRequestEntity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class ExtractMoneyListPresenter implements ExtractMoneyContract.ExtractMoneyPresenter {

    ExtractMoneyContract.ExtractMoneyView view;
    List<ExtractMoneyListResEntity> extractList = new ArrayList<>();
    /**
     * Last page requested; 0 means nothing is loaded yet, so the first request asks for page 1.
     */
    private int page = 0;
    private String keyword;

    public ExtractMoneyListPresenter(ExtractMoneyContract.ExtractMoneyView view) {
        this.view = view;
        this.view.bindModel(this);
        // Starts empty, so the first load is unfiltered and TextUtils.isEmpty treats it as no
        // keyword.
        keyword = "";
    }

    @Override
    public void requestRecordList(boolean refresh) {
        if(refresh){
            page = 0;
            view.onRequestStart();
        }
        // ++page makes a refresh request page 1 and each later call the next page.
        ApiRequests.getWithdrawList(++page,keyword,new RequestCallback<List<ExtractMoneyListResEntity>>(){

            @Override
            public void onSuccess(BaseRequestEntity<List<ExtractMoneyListResEntity>> resEntity, List<ExtractMoneyListResEntity> result) {
                if(refresh)
                    extractList.clear();
                view.showRecordList(result);
                // At least 6 entries keeps the load-more indicator on; e.g. 5 entries turns it
                // off.
                view.showLoading(result.size()>=6);
                view.onRequestEnd();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, BaseRequestEntity<List<ExtractMoneyListResEntity>> resEntity) {
                view.onRequestEnd();
                // Rolls the page back so a failed page N is requested again as N.
                if(page>0)
                    page--;
                // After a failure the load-more indicator is shown only when no keyword is set.
                view.showLoading(TextUtils.isEmpty(keyword));
                ToastUtils.show(resEntity.getReturnMsg());
                view.onCallReady(getCallback(),call);
            }
        },view.getLifecycleOwner());
    }

    @Override
    public void searchRecords(String keyword) {
        this.keyword = keyword;
        requestRecordList(true);
    }

    @Override
    public void requestRecordDetail(String number) {
        view.onRequestStart();
        ApiRequests.getWithdrawDetail(number, new RequestCallback<ExtractMoneyRecordDetaiResEntity>() {
            @Override
            public void onSuccess(BaseRequestEntity<ExtractMoneyRecordDetaiResEntity> resEntity, ExtractMoneyRecordDetaiResEntity result) {
                view.onRequestEnd();
                // The record number is copied into the result so the view has it with the detail.
                result.setNumber(number);
                view.showRecordDetail(result);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, BaseRequestEntity<ExtractMoneyRecordDetaiResEntity> resEntity) {
                view.onRequestEnd();
                ToastUtils.show(resEntity.getReturnMsg());
            }
        },view.getLifecycleOwner());
    }

    @Override
    public List<ExtractMoneyListResEntity> getRecordList() {
        return extractList;
    }
}
