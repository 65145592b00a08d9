/*
 * Fetches the user's order list page by page and hands each page to the bound view. Paging lives
 * in a lazily created MyOrderListReqEntity. requestOrderList advances its page before each request
 * and steps it back on failure, so the next call repeats the page that failed.
 */
package com.braberio.buysome.presenter;

import com.braberio.buysome.api.ApiRequests;
import com.braberio.buysome.contract.MyOrderListContract;
import com.braberio.buysome.entity.request.MyOrderListReqEntity;
import com.braberio.buysome.entity.result.MyOrderListResEntity;
import com.braberio.network.RequestCallback;
import com.braberio.network.entity.BaseRequestEntity;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class MyOrderListPresenter implements MyOrderListContract.IPresenter {

    MyOrderListContract.MyOrderListView mIView;
    private MyOrderListReqEntity mMyOrderListReqEntity;

    public MyOrderListPresenter(MyOrderListContract.MyOrderListView view) {
        mIView = view;
        view.bindModel(this);
    }

    @Override
    public MyOrderListReqEntity getRequestParameter() {
        // Created on first use and reused afterwards, so page state persists across calls.
        if (mMyOrderListReqEntity == null) {
            mMyOrderListReqEntity = new MyOrderListReqEntity();
        }
        return mMyOrderListReqEntity;
    }


    @Override
    public void requestOrderList() {
        // Page 0 means nothing has loaded yet. Only the first load calls onRequestStart.
        if (getRequestParameter().getCurrentPage() == 0) {
            mIView.onRequestStart();
        }
        getRequestParameter().setNextPage();
        ApiRequests.getMyOrderList(getRequestParameter(), new RequestCallback<MyOrderListResEntity>() {
            @Override
            public void onSuccess(BaseRequestEntity<MyOrderListResEntity> requestEntity, MyOrderListResEntity data) {
                mIView.showOrderData(data.getType().getEcType());
                mIView.showOrderList(data.getOrderList());
                // A full page of 10 orders keeps loading enabled; a shorter page ends it.
                mIView.showLoading(data.getOrderList().size() == 10);
                mIView.onRequestEnd();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, BaseRequestEntity<MyOrderListResEntity> requestEntity) {
                // This check runs before setBackPage, so it sees the page that failed. A failed
                // first page calls showLoading(true), and a failure on any later page calls
                // showLoading(false).
                mIView.showLoading(getRequestParameter().getCurrentPage() == 1);
                getRequestParameter().setBackPage();
                mIView.onRequestEnd();
                mIView.onCallReady(getCallback(),call);
            }
        }, mIView.getLifecycleOwner());
    }


}
