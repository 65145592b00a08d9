/*
 * Declares a paged goods list view and a presenter that attaches to a view through bindIView and
 * drops it through releaseIView. The presenter extends Serializable and exposes the request
 * parameter, the loaded goods and the sort options. The view receives the list, the sort options,
 * loading and refresh-done signals, and raw Retrofit calls.
 */
package com.braberio.buysome.contract;

import com.braberio.basislibrary.basis.BasisView;
import com.braberio.buysome.entity.CommodityListItemEntity;
import com.braberio.buysome.entity.SortTypeEntity;
import com.braberio.buysome.entity.request.CommodityReqEntity;

import java.io.Serializable;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

public class LoadShowCommodityListContract implements Serializable {

    public interface LoadShowCommodityListView extends BasisView<IPresenter> {
        void showLoading(boolean loading);

        void showCommodityList(List<CommodityListItemEntity> resEntity);

        void onCallReady(Callback callback, Call call);

        void onRefreshComplete();

        void showSortList(List<SortTypeEntity.Res> sortList);
    }

    public interface IPresenter extends Serializable {
        void bindIView(LoadShowCommodityListView view);

        void releaseIView();

        List<CommodityListItemEntity> requestCommodityList(boolean isRefresh);

        CommodityReqEntity getParameter();

        List<CommodityListItemEntity> getCommodityList();

        List<SortTypeEntity.Res> getSortList();
    }
}
