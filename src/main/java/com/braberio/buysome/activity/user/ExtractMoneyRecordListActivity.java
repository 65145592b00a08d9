/*
 * Shows withdrawal records as parent rows, each with its own nested list of withdrawals. initData
 * creates the presenter with this activity, then setupViews builds a year-month picker, the
 * two-level adapter over presenter.getRecordList(), and the refresh and load-more hooks that call
 * requestRecordList. The presenter answers through showRecordList, showLoading, showRecordDetail
 * and onCallReady. Tapping a child row requests that withdrawal's detail, and showRecordDetail
 * opens the detail screen with it. Picking a month from a parent row's date re-queries through
 * searchRecords.
 */
package com.braberio.buysome.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;
import com.braberio.basislibrary.adapter.SimpleCommonRecyclerAdapter;
import com.braberio.basislibrary.adapter.ViewHolder;
import com.braberio.basislibrary.utils.DateUtils;
import com.braberio.basislibrary.utils.Utils;
import com.braberio.buysome.base.BaseActivity;
import com.braberio.buysome.contract.ExtractMoneyContract;
import com.braberio.buysome.databinding.ActivityExtractMoneyRecordListBinding;
import com.braberio.buysome.entity.result.ExtractMoneyListResEntity;
import com.braberio.buysome.entity.result.ExtractMoneyRecordDetaiResEntity;
import com.braberio.buysome.presenter.ExtractMoneyListPresenter;
import com.braberio.buysome.utils.BuysomeUtils;
import com.braberio.buysome.view.EmptyView;
import com.braberio.buysome.view.dialog.WheelDatePickerDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

public class ExtractMoneyRecordListActivity extends BaseActivity implements ExtractMoneyContract.ExtractMoneyView {

    public static Intent newIntent(Activity activity) {
        return new Intent(activity, ExtractMoneyRecordListActivity.class);
    }

    @Override
    protected ViewBinding requireViewBinding() {
        return inflateBinding();
    }

    /**
     * Every cast of viewBinding to ActivityExtractMoneyRecordListBinding in this class expects the
     * binding inflated here, so the two have to change together.
     */
    protected ActivityExtractMoneyRecordListBinding inflateBinding() {
        return ActivityExtractMoneyRecordListBinding.inflate(getLayoutInflater());
    }

    /**
     * One picker is shared by every parent row; each row's date click reopens it at that row's own
     * classify time.
     */
    WheelDatePickerDialog datePicker;
    /**
     * Used by showRecordList and onCallReady when they update the empty state, so it must exist
     * before either runs.
     */
    EmptyView emptyView;

    @Override
    protected void initData() {
        super.initData();
        // The new presenter is not kept here, and the presenter field is assigned only in
        // setPresenter. setupViews dereferences presenter at once, so setPresenter must have run
        // by then, and this constructor, which receives the activity, is the only call in between.
        new ExtractMoneyListPresenter(this);
        emptyView = new EmptyView(activity);
        setupViews();
    }

    /**
     * Assigned only through setPresenter and used by the picker, child-row clicks, paging and the
     * retry action.
     */
    private ExtractMoneyContract.ExtractMoneyPresenter presenter;
    private SimpleCommonRecyclerAdapter<ExtractMoneyListResEntity> adapter;

    private void setupViews() {
        // The range and start date are set once here; later rows only change the date it opens at
        // through showWithDate.
        datePicker = new WheelDatePickerDialog(this)
                .setupWheels(DateUtils.getCurrentYear(), 2021, 12, 1)
                .setLimitToToday(true)
                .setStartDate(2021, 7, 1);
        // Only the year and month are picked. The chosen string is passed unchanged to
        // searchRecords.
        datePicker.setShowDay(false);
        datePicker.setOnConfirmListener(new WheelDatePickerDialog.OnConfirmListener() {
            @Override
            public void onClick(String datetime) {
                // The list is loaded again for the picked month.
                presenter.searchRecords(datetime);
            }
        });

        // Parent rows come from presenter.getRecordList(). Each parent row hosts a nested
        // RecyclerView whose child adapter is made once per holder in createHolder and reused on
        // every bind.
        adapter = new SimpleCommonRecyclerAdapter<ExtractMoneyListResEntity>(this,
                presenter.getRecordList(), R.layout.item_extract_money_record_father) {
            @Override
            public void convert(ViewHolder holder, ExtractMoneyListResEntity o, int position) {
                bindParentItem(holder, o, position);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Every parent holder is built through createHolder, so holder.getData()
                // always carries a child adapter when bindParentItem casts it.
                return createHolder(parent, viewType);
            }

            // Rebinding a recycled holder reuses the child adapter stored on it and only swaps in
            // this entity's withdrawals. tv_no_data is shown only when the child adapter reports
            // zero items after setItems.
            public void bindParentItem(ViewHolder holder, ExtractMoneyListResEntity entity, int position) {
                SimpleCommonRecyclerAdapter<ExtractMoneyListResEntity.WithDrawInfoDtosDTO> childAdapter = (SimpleCommonRecyclerAdapter<ExtractMoneyListResEntity.WithDrawInfoDtosDTO>) holder.getData();
                // Tapping a child row passes that row's withdrawal number to
                // presenter.requestRecordDetail.
                childAdapter.setOnItemClickListener((view1, pos, item) -> onWithdrawItemClick(view1, pos, item));
                childAdapter.setItems(entity.getWithDrawInfoDtos());
                holder.setText(R.id.tv_date, entity.getClassifyTime());
                // The total is shown as received behind a fixed prefix character, while child
                // amounts go through Utils.formatAmount.
                holder.setText(R.id.tv_money, "\uffe5" + entity.getTotalPrice());
                holder.setVisible(R.id.tv_no_data, childAdapter.getItemCount() == 0);

                // A new listener is made on each bind and captures this entity, so a recycled
                // holder never opens the picker at a previous row's date.
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 点击选择更多日期
                        datePicker.showWithDate(entity.getClassifyTime());
                    }
                };
                // 日期和“v”的点击一样
                holder.setOnClickListener(R.id.tv_date, listener);
                holder.setOnClickListener(R.id.iv_arrow, listener);
            }

            // The child adapter holds only WithDrawInfoDtosDTO items, so the cast matches whatever
            // row was tapped.
            private void onWithdrawItemClick(View view, int position, Object o) {
                ExtractMoneyListResEntity.WithDrawInfoDtosDTO item = (ExtractMoneyListResEntity.WithDrawInfoDtosDTO) o;
                presenter.requestRecordDetail(item.getWithDrawNum());
            }

            // 每个父条目内嵌一个子列表，子适配器保存在 holder 中
            @Override
            public ViewHolder createHolder(ViewGroup viewGroup, int viewType) {
                ViewHolder holder = super.createHolder(viewGroup, viewType);
                // The child list starts empty and is filled per row in bindParentItem.
                SimpleCommonRecyclerAdapter<ExtractMoneyListResEntity.WithDrawInfoDtosDTO> adapter = new SimpleCommonRecyclerAdapter<ExtractMoneyListResEntity.WithDrawInfoDtosDTO>(context, new ArrayList<>(), R.layout.item_extract_money_record) {
                    @Override
                    public void convert(ViewHolder holder, ExtractMoneyListResEntity.WithDrawInfoDtosDTO dto, int pos) {
                        holder.setText(R.id.tv_money, Utils.formatAmount(dto.getWithDrawPrice()));
                        holder.setText(R.id.tv_title, dto.getTitle());
                        holder.setText(R.id.tv_operation_time, dto.getCreateTime());
                        holder.setText(R.id.tv_type, dto.getPaySourceName());
                    }
                };
                holder.setData(adapter);
                RecyclerView rv = (RecyclerView) holder.getView(R.id.rv_child);
                // Each nested list gets its own LayoutManager, because a RecyclerView cannot share
                // a LayoutManager with another one.
                rv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                rv.setAdapter(adapter);
                return holder;
            }
        };
        ((ActivityExtractMoneyRecordListBinding) viewBinding).rvContent.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        ((ActivityExtractMoneyRecordListBinding) viewBinding).rvContent.setAdapter(adapter);
        ((ActivityExtractMoneyRecordListBinding) viewBinding).refreshLayout.setOnLoadMoreListener((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener)refreshLayout->onLoadMore(refreshLayout));
        ((ActivityExtractMoneyRecordListBinding) viewBinding).refreshLayout.setOnRefreshListener((OnRefreshListener)refreshLayout->onRefresh(refreshLayout));
        // The first load on opening uses true, the same flag as pull-to-refresh.
        presenter.requestRecordList(true);
    }

    /**
     * Load-more differs from refresh only in passing false.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        presenter.requestRecordList(false);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        presenter.requestRecordList(true);
    }

    @Override
    public void showRecordList(List<ExtractMoneyListResEntity> list) {
        // Items are appended, not replaced, and the whole list is redrawn before the empty view is
        // re-evaluated against the adapter.
        adapter.addItems(list);
        adapter.notifyDataSetChanged();
        BuysomeUtils.updateEmptyState(((ActivityExtractMoneyRecordListBinding) viewBinding).rvContent, adapter,
                ((ActivityExtractMoneyRecordListBinding) viewBinding).refreshLayout, emptyView);
    }

    @Override
    public void showLoading(boolean refresh) {
        // Ends the refresh or load-more animation on the refresh layout, passing the refresh flag
        // through.
        BuysomeUtils.finishRefreshing(((ActivityExtractMoneyRecordListBinding) viewBinding).refreshLayout, refresh);
    }

    @Override
    public void showRecordDetail(ExtractMoneyRecordDetaiResEntity entity) {
        startActivity(ExtractMoneyRecordDetailsActivity.createIntent(this, entity));
    }

    @Override
    public void onCallReady(Callback call, Call call1) {
        BuysomeUtils.updateEmptyState(((ActivityExtractMoneyRecordListBinding) viewBinding).rvContent, adapter,
                ((ActivityExtractMoneyRecordListBinding) viewBinding).refreshLayout, emptyView);
        emptyView.setAnewLoad(new EmptyView.AnewLoadListener() {
            @Override
            public void clickAnewLoad() {
                presenter.requestRecordList(true);
            }
        });
    }

    /**
     * This is the only place the presenter field is set, and the rest of the activity depends on
     * it.
     */
    public void setPresenter(ExtractMoneyContract.ExtractMoneyPresenter extractMoneyPresenter) {
        this.presenter = extractMoneyPresenter;
    }
}
