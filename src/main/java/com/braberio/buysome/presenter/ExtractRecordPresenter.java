/*
 * Pages through profit bill entries under three optional filters (channel, type and month) and
 * fetches a single bill's detail. Each filter method stores its value and reloads from page 1. The
 * filters stay in fields, so they carry into later page loads and combine with each other.
 * requestRecords collects pages into billList, which the view receives whole on both success and
 * failure, along with the totals from each response. On failure the page counter is rolled back
 * and the failed call is handed to the view for a retry.
 */
package com.braberio.buysome.presenter;

import com.braberio.basislibrary.utils.ToastUtils;
import com.braberio.buysome.api.ApiRequests;
import com.braberio.buysome.contract.ExtractRecordContract;
import com.braberio.buysome.entity.result.ExtractMoneyRecordDetaiResEntity;
import com.braberio.buysome.entity.result.ExtractRecordResEntity;
import com.braberio.network.RequestCallback;
import com.braberio.network.entity.BaseRequestEntity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class ExtractRecordPresenter implements ExtractRecordContract.ExtractRecordPresenter {

    /**
     * The three filters start null and are passed to the request as they stand.
     */
    private String ecTypeFilter;
    private String typeFilter;
    private String monthFilter;
    private int page = 0;
    private ExtractRecordContract.ExtractRecordView view;
    /**
     * All loaded bill entries across pages; cleared only when the first page of a refresh
     * succeeds.
     */
    private List<ExtractRecordResEntity.BillListDetailsDtosDTO> billList = new ArrayList<>();

    public ExtractRecordPresenter(ExtractRecordContract.ExtractRecordView view) {
        this.view = view;
        this.view.bindModel(this);
    }

    @Override
    public void requestRecords(boolean refresh) {
        if(refresh)
            page = 0;
        // Asks for 10 entries per page; the same 10 decides in onSuccess whether more may follow.
        ApiRequests.getProfitBillDetails(++page, ecTypeFilter, typeFilter, 10, monthFilter, new RequestCallback<ExtractRecordResEntity>() {
            @Override
            public void onSuccess(BaseRequestEntity<ExtractRecordResEntity> resEntity, ExtractRecordResEntity result) {
                if(refresh)
                    billList.clear();
                billList.addAll(result.getBillListDetailsDtos());
                view.showBillList(billList);
                // Exactly 10 entries keeps the load-more indicator on; fewer means the last page
                // was reached.
                view.showLoading(result.getBillListDetailsDtos().size()==10);
                view.showTotal(result.getBalanceAccountsPrice(),result.getWithDrawPrice());
            }

            @Override
            public void onResponse(Call<ResponseBody> call, BaseRequestEntity<ExtractRecordResEntity> resEntity) {
                ToastUtils.show(resEntity.getReturnMsg());
                // On failure the load-more indicator is turned on again and the unchanged list is
                // sent back to the view.
                view.showLoading(true);
                // The failed page is rolled back, so it is requested again next
                // time.
                if(page>0)
                    page--;
                view.showBillList(billList);
                view.onCallReady(getCallback(),call);
            }
        },view.getLifecycleOwner());
    }

    @Override
    public void requestBillDetail(String number) {
        view.onRequestStart();
        ApiRequests.getWithdrawDetail(number, new RequestCallback<ExtractMoneyRecordDetaiResEntity>() {
            @Override
            public void onSuccess(BaseRequestEntity<ExtractMoneyRecordDetaiResEntity> resEntity, ExtractMoneyRecordDetaiResEntity result) {
                view.onRequestEnd();
                // The bill number is copied into the result so the view has it with the detail.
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
    public void filterByMonth(String month) {
        monthFilter = month;
        requestRecords(true);
    }

    @Override
    public void filterByType(int type) {
        // Type 0 clears the filter to null; any other value is sent as its decimal string, e.g. 3
        // becomes "3".
        typeFilter = type+"";
        if(type==0)
            typeFilter = null;
        requestRecords(true);
    }

    @Override
    public void filterByChannel(String ecType) {
        // Sets the channel filter and reloads from page 1.
        ecTypeFilter = ecType;
        requestRecords(true);
    }

}
