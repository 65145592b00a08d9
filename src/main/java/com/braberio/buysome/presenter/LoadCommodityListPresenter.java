/*
 * Pages through a commodity search for one platform, search type and category, keeping the request
 * parameters in a CommodityReqEntity and reporting each page to a bound view. The view is attached
 * with bindIView and detached with releaseIView. Both request methods dereference it, so they must
 * be called while one is bound. It is transient, so it is not kept when the presenter is
 * serialized. requestCommodityList and getSortList start their requests and return the presenter's
 * lists at once, before any response arrives.
 */
package com.braberio.buysome.presenter;

import com.braberio.basislibrary.utils.ToastUtils;
import com.braberio.buysome.api.ApiRequests;
import com.braberio.buysome.contract.LoadShowCommodityListContract;
import com.braberio.buysome.entity.CommodityListItemEntity;
import com.braberio.buysome.entity.SortTypeEntity;
import com.braberio.buysome.entity.request.CommodityReqEntity;
import com.braberio.buysome.entity.result.HomeCommodityResEntity;
import com.braberio.network.RequestCallback;
import com.braberio.network.entity.BaseRequestEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class LoadCommodityListPresenter implements LoadShowCommodityListContract.IPresenter, Serializable {

    //列表对象
    List<CommodityListItemEntity> mDataList = new ArrayList<>();
    List<SortTypeEntity.Res> mSortList = new ArrayList<>();
    //页数
    protected int mNowPage ;
    private CommodityReqEntity mReqEntity = new CommodityReqEntity();
    //显示接口
    transient LoadShowCommodityListContract.LoadShowCommodityListView mIView;


    public LoadCommodityListPresenter(String platformType,int searchType,String catId ) {
        mReqEntity.setPlatformType(platformType);
        mReqEntity.setSearchType(searchType);
        mReqEntity.setCatId(catId);
    }

    @Override
    public CommodityReqEntity getParameter() {
        return mReqEntity;
    }


    @Override
    public void bindIView(LoadShowCommodityListContract.LoadShowCommodityListView iView) {
        mIView = iView;
    }

    @Override
    public void releaseIView() {
        mIView = null;
    }


    @Override
    public List<CommodityListItemEntity> requestCommodityList(boolean isRefresh) {
        // A refresh resets to page 0, which the increment below turns into page 1, and clears the
        // list id carried over from earlier pages; only a refresh calls onRequestStart.
        if (isRefresh) {
            mNowPage = 0;
            getParameter().setListId(null);
            mIView.onRequestStart();
        }

        mNowPage++;

        getParameter().setCurrentPage(mNowPage);
        ApiRequests.getHomeCommodities(mReqEntity, new RequestCallback<HomeCommodityResEntity>() {
            @Override
            public void onSuccess(BaseRequestEntity<HomeCommodityResEntity> requestEntity, HomeCommodityResEntity data) {
                loadingCompleted(data);
                mIView.onRequestEnd();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, BaseRequestEntity<HomeCommodityResEntity> requestEntity) {
                mIView.onRefreshComplete();
                mIView.showLoading(true);
                // Failure steps mNowPage back, so the next call asks for the same page again.
                mNowPage--;
                mIView.onRequestEnd();
                // Any return code other than 14 toasts the server message and passes this
                // presenter's getCallback() and the failed call to the view through onCallReady.
                if (requestEntity.getReturnCode() != 14) {
                    ToastUtils.show(requestEntity.getReturnMsg());
                    mIView.onCallReady(getCallback(), call);
                }
            }
        }, mIView.getLifecycleOwner());

        // Returns mDataList immediately; it is cleared on page 1 but never appended to in this
        // class.
        return mDataList;
    }

    public void loadingCompleted(HomeCommodityResEntity data) {
        // The list id from each response is stored and sent with the next page request.
        getParameter().setListId(data.getListId());
        if (mNowPage == 1) {
            mDataList.clear();
            mIView.onRefreshComplete();
        }

        mIView.showCommodityList(data.getList());

        // A page of exactly 10 items keeps loading enabled; fewer means the end has been reached.
        mIView.showLoading(data.getList().size() == 10);
    }

    @Override
    public List<CommodityListItemEntity> getCommodityList() {
        return mDataList;
    }


    @Override
    public List<SortTypeEntity.Res> getSortList() {
        mIView.onRequestStart();
        ApiRequests.getSortTypes(mReqEntity.getPlatformType(), new RequestCallback<List<SortTypeEntity.Res>>() {
            @Override
            public void onSuccess(BaseRequestEntity<List<SortTypeEntity.Res>> requestEntity, List<SortTypeEntity.Res> data) {
                mIView.showSortList(data);
                mIView.onRequestEnd();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, BaseRequestEntity<List<SortTypeEntity.Res>> requestEntity) {
                mIView.onRequestEnd();
            }
        }, mIView.getLifecycleOwner());
        return mSortList;
    }
}
