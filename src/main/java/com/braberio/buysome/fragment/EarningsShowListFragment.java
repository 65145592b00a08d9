/*
 * Shows earnings totals and a per-channel breakdown for one list type passed as an argument.
 * initView builds the row adapter over an empty list and then calls loadEarnings. loadEarnings
 * requests the profit list for listType through ApiRequests, tied to the fragment's lifecycle
 * owner. On success, showEarnings fills the three totals, replaces the adapter items, switches
 * between the list and the empty view, and passes the user balance to a hosting
 * MyEarningsActivity. The onResponse override shows the returned message as a toast.
 */
package com.braberio.buysome.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;
import com.braberio.basislibrary.adapter.SimpleCommonRecyclerAdapter;
import com.braberio.basislibrary.adapter.ViewHolder;
import com.braberio.basislibrary.basis.BasisFragment;
import com.braberio.basislibrary.utils.ToastUtils;
import com.braberio.basislibrary.utils.Utils;
import com.braberio.buysome.activity.user.MyEarningsActivity;
import com.braberio.buysome.api.ApiRequests;
import com.braberio.buysome.databinding.FragmentEarningsShowListBinding;
import com.braberio.buysome.entity.MyEarningsEntity;
import com.braberio.network.RequestCallback;
import com.braberio.network.entity.BaseRequestEntity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class EarningsShowListFragment extends BasisFragment {

    /**
     * Read from the "type" argument in getArgs and sent unchanged with each request.
     */
    String listType;
    SimpleCommonRecyclerAdapter<MyEarningsEntity.Res.MyEcProfitDtosDTO> adapter;
    List<MyEarningsEntity.Res.MyEcProfitDtosDTO> dataList = new ArrayList<>();

    @Override
    protected @NonNull
    ViewBinding createBinding() {
        return inflateBinding();
    }

    public static EarningsShowListFragment newInstance(String listType) {
        EarningsShowListFragment fragment = new EarningsShowListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", listType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public Bundle getArgs(Bundle savedInstanceState) {
        Bundle args = super.getArgs(savedInstanceState);
        listType = args.getString("type");
        return args;
    }

    protected FragmentEarningsShowListBinding inflateBinding() {
        return FragmentEarningsShowListBinding.inflate(getLayoutInflater());
    }

    /**
     * res and its getMyEcProfitDtos list must be non-null. An empty list hides the list and shows
     * the empty view, and a non-empty list does the reverse.
     */
    public void showEarnings(MyEarningsEntity.Res res) {
        ((FragmentEarningsShowListBinding) binding).totalEarningsText.setText(Utils.formatAmount(res.getTotalPredictProfit()));
        ((FragmentEarningsShowListBinding) binding).totalSizeText.setText(res.getOrderCount());
        ((FragmentEarningsShowListBinding) binding).totalResultText.setText(Utils.formatAmount(res.getBalanceAccountPrice()));
        adapter.setItems(res.getMyEcProfitDtos());
        ((FragmentEarningsShowListBinding) binding).contentList.setVisibility(res.getMyEcProfitDtos().size() == 0 ? View.GONE : View.VISIBLE);
        ((FragmentEarningsShowListBinding) binding).emptyView.setVisibility(res.getMyEcProfitDtos().size() == 0 ? View.VISIBLE : View.GONE);
        // The balance is passed up only when the host is a MyEarningsActivity; any other host
        // ignores it.
        if (getActivity() != null && getActivity() instanceof MyEarningsActivity) {
            ((MyEarningsActivity) getActivity()).setTotalEarnings(res.getUserBalanceAccounts());
        }
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // The gray is resolved once here rather than on every bind.
        int grayColor = Utils.getColor(R.color.gray_f7f7f7);
        adapter = new SimpleCommonRecyclerAdapter<MyEarningsEntity.Res.MyEcProfitDtosDTO>(getActivity(), new ArrayList(), R.layout.item_earnings_show_list) {
            @Override
            public void convert(ViewHolder holder, MyEarningsEntity.Res.MyEcProfitDtosDTO item, int position) {
                // Counts are set as returned, while amounts go through Utils.formatAmount. Rows at
                // even positions (0, 2, 4, ...) get the gray background and rows at odd positions
                // get white.
                holder.setText(R.id.tv_channel, item.getOrderEcTypeName());
                holder.setText(R.id.tv_pay_size, item.getOrderCount());
                holder.setText(R.id.tv_estimate_size, Utils.formatAmount(item.getTotalPredictProfit()));
                holder.setText(R.id.tv_result_size, Utils.formatAmount(item.getBalanceAccountPrice()));
                // Alternate row backgrounds
                holder.getItemView().setBackgroundColor(
                        (position % 2 != 0) ? Color.WHITE : grayColor
                );
            }
        };
        ((FragmentEarningsShowListBinding) binding).contentList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        ((FragmentEarningsShowListBinding) binding).contentList.setAdapter(adapter);
        // Called after the adapter is attached, because showEarnings writes into it.
        loadEarnings();
    }

    public void loadEarnings() {
        ApiRequests.getMyProfitList(listType, new RequestCallback<MyEarningsEntity.Res>() {
            @Override
            public void onSuccess(BaseRequestEntity<MyEarningsEntity.Res> entityRes, MyEarningsEntity.Res data) {
                showEarnings(data);
            }

            // Overrides onResponse without calling super and only shows the server's return
            // message as a toast, whenever RequestCallback invokes it.
            @Override
            public void onResponse(Call<ResponseBody> call, BaseRequestEntity<MyEarningsEntity.Res> entityRes) {
                ToastUtils.show(entityRes.getReturnMsg());
            }
        }, getLifecycleOwner());
    }
}
