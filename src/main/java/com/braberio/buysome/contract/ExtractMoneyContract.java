/*
 * Declares the view and presenter of a paged list of ExtractMoneyListResEntity records, with a
 * detail lookup by record id. The presenter also returns its current list through getRecordList.
 * The view receives the loading state, the list, one record's detail and each raw Retrofit Call
 * with its Callback.
 */
package com.braberio.buysome.contract;

import com.braberio.basislibrary.basis.BasisView;
import com.braberio.buysome.entity.result.ExtractMoneyListResEntity;
import com.braberio.buysome.entity.result.ExtractMoneyRecordDetaiResEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

public class ExtractMoneyContract {

    public interface ExtractMoneyView extends BasisView<ExtractMoneyPresenter> {
        void showLoading(boolean loading);

        void onCallReady(Callback callback, Call call);

        void showRecordList(List<ExtractMoneyListResEntity> resEntity);

        void showRecordDetail(ExtractMoneyRecordDetaiResEntity resEntity);
    }

    public interface ExtractMoneyPresenter {
        void requestRecordList(boolean loadMore);

        /**
         * Lists the records again from page 1, filtered by the keyword (the picked month).
         */
        void searchRecords(String keyword);

        void requestRecordDetail(String recordId);

        List<ExtractMoneyListResEntity> getRecordList();
    }

}
