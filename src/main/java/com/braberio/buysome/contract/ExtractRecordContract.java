/*
 * Declares the view and presenter of a paged bill list with a bill detail lookup by id. The list
 * can be narrowed by an int type, a month string and a channel string. The view receives the list,
 * a detail, the loading state, each raw Retrofit Call with its Callback, and two totals.
 */
package com.braberio.buysome.contract;

import com.braberio.basislibrary.basis.BasisView;
import com.braberio.buysome.entity.result.ExtractMoneyRecordDetaiResEntity;
import com.braberio.buysome.entity.result.ExtractRecordResEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

public class ExtractRecordContract {

    public interface ExtractRecordView extends BasisView<ExtractRecordPresenter> {
        void showLoading(boolean loading);

        void onCallReady(Callback callback, Call call);

        void showBillList(List<ExtractRecordResEntity.BillListDetailsDtosDTO> resEntity);

        void showRecordDetail(ExtractMoneyRecordDetaiResEntity resEntity);

        /**
         * Number lets each total arrive as any numeric type, whole or decimal.
         */
        void showTotal(Number expectedPrice, Number amountSettled);
    }

    public interface ExtractRecordPresenter {
        void requestRecords(boolean loadMore);

        void filterByType(int type);

        void filterByMonth(String month);

        void requestBillDetail(String billId);

        /**
         * ecType is a String; nothing here fixes its format.
         */
        void filterByChannel(String ecType);
    }

}
