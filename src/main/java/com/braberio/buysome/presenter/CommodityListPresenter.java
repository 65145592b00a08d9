/*
 * Loads the commodity category list for a platform and hands it to a bound view, wrapping the
 * request in the view's start and end callbacks. The constructor registers the presenter with the
 * view through bindModel. The class also holds a list of list fragments, which callers reach
 * through its getter.
 */
package com.braberio.buysome.presenter;

import com.braberio.buysome.contract.CommodityTypeContract;
import com.braberio.buysome.entity.result.CommodityTypeResEntity;
import com.braberio.buysome.entity.result.HomeIconResEntity;
import com.braberio.buysome.fragment.CommodityListFragment;
import com.braberio.buysome.api.ApiRequests;
import com.braberio.network.RequestCallback;
import com.braberio.network.entity.BaseRequestEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class CommodityListPresenter implements CommodityTypeContract.CommodityTypePresenter, Serializable {
    private CommodityTypeContract.CommodityTypeView mIView;
    /**
     * Returned by reference from getCommodityListFragments; nothing in this class adds to it.
     */
    private List<CommodityListFragment> mCommodityListFragments = new ArrayList<>();

    public CommodityListPresenter(CommodityTypeContract.CommodityTypeView view) {
        mIView = view;
        mIView.bindModel(this);
    }

    @Override
    public void getTypeList(String platformType) {
        // onRequestStart runs before the request, and onRequestEnd runs on both success and failure.
        mIView.onRequestStart();
        ApiRequests.getCommodityTypes(platformType, new RequestCallback<List<CommodityTypeResEntity>>() {
            @Override
            public void onSuccess(BaseRequestEntity<List<CommodityTypeResEntity>> requestEntity, List<CommodityTypeResEntity> data) {
                // The types are shown first, then showEmptyView is called as well, and only then
                // is the request ended.
                mIView.showTypeList(data);
                mIView.showEmptyView();
                mIView.onRequestEnd();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, BaseRequestEntity<List<CommodityTypeResEntity>> requestEntity) {
                mIView.onRequestEnd();
            }
        }, mIView.getLifecycleOwner());
    }

    public List<CommodityListFragment> getCommodityListFragments() {
        return mCommodityListFragments;
    }

    public List<HomeIconResEntity> getCommodityList() {
        return null;
    }
}
