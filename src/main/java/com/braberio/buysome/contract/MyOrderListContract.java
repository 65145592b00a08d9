/*
 * Declares an order list view and a Serializable presenter that requests orders and exposes its
 * MyOrderListReqEntity request parameter. The view receives the order items, an untyped Map of
 * order data, the loading state and each raw Retrofit Call with its Callback.
 */
package com.braberio.buysome.contract;

import com.braberio.basislibrary.basis.BasisView;
import com.braberio.buysome.entity.request.MyOrderListReqEntity;
import com.braberio.buysome.entity.result.MyOrderListResEntity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;

public class MyOrderListContract {

    public interface MyOrderListView extends BasisView<IPresenter> {
        void showLoading(boolean loading);

        void onCallReady(Callback callback, Call call);

        void showOrderList(List<MyOrderListResEntity.OrderListItem> resEntity);

        void showOrderData(Map resEntity);
    }

    public interface IPresenter extends Serializable {
        void requestOrderList();

        MyOrderListReqEntity getRequestParameter();
    }

}
