/*
 * Shows a paged list of bill records, filtered by month, record type and channel, along with
 * income and withdrawal totals. The activity is the view for an ExtractRecordContract presenter:
 * each filter change, pull-to-refresh and load-more calls into the presenter, which answers
 * through showBillList, showTotal, showLoading, showRecordDetail and onCallReady. A month bar
 * opens a wheel dialog, while a filter bar toggles a panel of two single-choice tag rows over a
 * tap-to-close mask. updateFilterState keeps panel visibility, arrow icons and bar text colors in
 * step with the monthSelected flag. Setup stops early and the screen closes when no channel
 * categories are available.
 */
package com.braberio.buysome.activity.user;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;
import com.braberio.basislibrary.adapter.SimpleCommonRecyclerAdapter;
import com.braberio.basislibrary.adapter.ViewHolder;
import com.braberio.basislibrary.utils.DateUtils;
import com.braberio.basislibrary.utils.PrefsUtils;
import com.braberio.basislibrary.utils.ToastUtils;
import com.braberio.basislibrary.utils.Utils;
import com.braberio.buysome.activity.ShowH5Activity;
import com.braberio.buysome.base.BaseActivity;
import com.braberio.buysome.contract.ExtractRecordContract;
import com.braberio.buysome.databinding.ActivityOrderDetailListBinding;
import com.braberio.buysome.entity.result.ExtractMoneyRecordDetaiResEntity;
import com.braberio.buysome.entity.result.ExtractRecordResEntity;
import com.braberio.buysome.entity.result.HomeIconResEntity;
import com.braberio.buysome.presenter.ExtractRecordPresenter;
import com.braberio.buysome.utils.BuysomeUtils;
import com.braberio.buysome.view.EmptyView;
import com.braberio.buysome.view.NetworkCommerceCategoryView;
import com.braberio.buysome.view.dialog.WheelDatePickerDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * 收益明细、提现记录
 */
public class OrderDetailListActivity extends BaseActivity implements View.OnClickListener, ExtractRecordContract.ExtractRecordView {
    /**
     * Configured once in initData and reused for every month selection.
     */
    private WheelDatePickerDialog monthPicker; // 月份选择器
    /**
     * Highlighted and gray arrow drawables, scaled once and swapped by updateFilterState according
     * to which bar is active.
     */
    private Drawable arrowUp = null, arrowDown = null; // 箭头图标
    /**
     * Set by onClick before updateFilterState runs, because that method reads it to choose icons
     * and text colors.
     */
    private boolean monthSelected = true; // 当前选择的月份栏目（false = 筛选）

    private SimpleCommonRecyclerAdapter<ExtractRecordResEntity.BillListDetailsDtosDTO> billAdapter;

    /**
     * Filled only through setPresenter; every listener wired in initData calls it, so it must be
     * set before the first user action and before the filterByMonth call that ends initData.
     */
    ExtractRecordContract.ExtractRecordPresenter presenter;
    /**
     * Tag labels whose index goes straight to filterByType, so their order decides the type value:
     * 0 for all, 1 for withdrawals, 2 for earnings.
     */
    String[] tabTitles;

    /**
     * Channel list from BuysomeUtils; a tag's position in channelFlow indexes this list to get the
     * ecType sent to the presenter.
     */
    private List<HomeIconResEntity> categories;
    /**
     * Passed to BuysomeUtils.updateEmptyState after each list update, and given a retry action in
     * onCallReady.
     */
    EmptyView emptyView;

    @Override
    protected ViewBinding requireViewBinding() {
        return inflateBinding();
    }

    //region 初始化

    public static Intent newIntent(Activity activity) {
        Intent intent = new Intent(activity, OrderDetailListActivity.class);
        return intent;
    }


    protected ActivityOrderDetailListBinding inflateBinding() {
        return ActivityOrderDetailListBinding.inflate(getLayoutInflater());
    }


    @Override
    protected void initData() {
        super.initData();
        // The new instance is not stored here; the presenter field comes from setPresenter and
        // must be set by the time filterByMonth runs at the end of this method.
        new ExtractRecordPresenter(this);

        ((ActivityOrderDetailListBinding) viewBinding).monthText.setOnClickListener(this);
        ((ActivityOrderDetailListBinding) viewBinding).filterText.setOnClickListener(this);
        ((ActivityOrderDetailListBinding) viewBinding).earningsText.setOnClickListener(this);
        ((ActivityOrderDetailListBinding) viewBinding).maskView.setOnClickListener(this);

        emptyView = new EmptyView(activity);
        emptyView.setVisibility(View.GONE);
        arrowUp = Utils.getScaledDrawable(this, R.drawable.ic_triangle_up);
        arrowDown = Utils.getScaledDrawable(this, R.drawable.ic_triangle_gray_up);

        // setLimitToToday keeps months after the current one from being chosen.
        monthPicker = new WheelDatePickerDialog(this).setupWheels(DateUtils.getCurrentYear(), 2021, 12, 1).setLimitToToday(true).setStartDate(2021, 7, 1);
        monthPicker.setShowDay(false); // 仅显示月份
        // Compared with the picker's confirmed value by exact string equality, so that value must
        // use the same yyyy-MM form; both strings are fixed when the screen is set up.
        String currentMonth = DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM"); // 当月日期
        Calendar lastMonthCalendar = Calendar.getInstance();
        // Calendar rolls the year back when subtracting from January, giving December of the
        // previous year.
        lastMonthCalendar.add(Calendar.MONTH, -1);
        String lastMonth = DateUtils.formatDate(lastMonthCalendar.getTimeInMillis(), "yyyy-MM"); // 上个月日期
        monthPicker.setOnConfirmListener(selectedMonth -> updateMonthLabel(currentMonth, lastMonth, selectedMonth));

        // Any dismissal, confirmed or cancelled, hides the filter panel and turns the month arrow
        // back.
        monthPicker.setOnDismissListener(di -> onDatePickerDismissed(di));


        categories = BuysomeUtils.getChannelSources();
        // Without channels the channel tag row cannot be built, so the screen exits and the rest
        // of setup, including the adapter and refresh listeners, is skipped.
        if (categories.size() == 0) {
            ToastUtils.show("获取渠道失败,请刷新重试");
            onBackPressed();
            return;
        }
        initFilterTags();


        // Starts empty; showBillList fills it from presenter results.
        billAdapter = new SimpleCommonRecyclerAdapter<ExtractRecordResEntity.BillListDetailsDtosDTO>(activity, new ArrayList<>(), R.layout.item_extract_record) {
            @Override
            public void convert(ViewHolder viewHolder, ExtractRecordResEntity.BillListDetailsDtosDTO itemData, int itemPosition) {
                viewHolder.setText(R.id.tv_title, itemData.getTitle());
                viewHolder.setText(R.id.tv_money, itemData.getShowPrice());
                viewHolder.setText(R.id.tv_operation_time, itemData.getTime());
                viewHolder.setText(R.id.tv_type, itemData.getTypeName());
                viewHolder.setImageResource(R.id.iv_icon, BuysomeUtils.getPlatformTypeIcon(itemData.getEcType()));
            }


        };
        ((ActivityOrderDetailListBinding) viewBinding).dataList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ((ActivityOrderDetailListBinding) viewBinding).dataList.setAdapter(billAdapter);
        billAdapter.setOnItemClickListener(new SimpleCommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int itemPosition, Object item) {
                ExtractRecordResEntity.BillListDetailsDtosDTO itemData = (ExtractRecordResEntity.BillListDetailsDtosDTO) item;
                // Only records with infoType 1 open a detail, requested by the record's ecType;
                // taps on other records do nothing.
                if (itemData.getInfoType() == 1)
                    presenter.requestBillDetail(itemData.getEcType());
            }
        });

        ((ActivityOrderDetailListBinding) viewBinding).refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh passes true and load-more passes false; the retry action in onCallReady
                // also passes true.
                presenter.requestRecords(true);
            }
        });
        ((ActivityOrderDetailListBinding) viewBinding).refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.requestRecords(false);
            }
        });

        // First load uses the current month.
        presenter.filterByMonth(currentMonth);
    }

    private void updateMonthLabel(String currentMonth, String lastMonth, String selectedMonth) {
        // The current and previous months get relative labels; any other month shows its yyyy-MM
        // string.
        if (selectedMonth.equals(currentMonth)) ((ActivityOrderDetailListBinding) viewBinding).monthText.setText("本月");
        else if (selectedMonth.equals(lastMonth)) ((ActivityOrderDetailListBinding) viewBinding).monthText.setText("上月");
        else ((ActivityOrderDetailListBinding) viewBinding).monthText.setText(selectedMonth);
        // Re-requests even when the same month is confirmed again.
        presenter.filterByMonth(selectedMonth);
    }

    private void onDatePickerDismissed(DialogInterface di) {
        updateFilterState(false, false);
    }

    @Override
    public void showRecordDetail(ExtractMoneyRecordDetaiResEntity extractMoneyRecordDetaiResEntity) {
        // Reached after requestBillDetail; opens the detail screen with the presenter's result.
        startActivity(ExtractMoneyRecordDetailsActivity.createIntent(this, extractMoneyRecordDetaiResEntity));
    }

    // 初始化标签选项按钮
    private void initFilterTags() {
        tabTitles = new String[]{"全部", "提现", "收益"};
        ((ActivityOrderDetailListBinding) viewBinding).typeFlow.setMaxSelectCount(1);
        ((ActivityOrderDetailListBinding) viewBinding).typeFlow.setAdapter(new TagAdapter<String>(tabTitles) {
            @Override
            public View getView(FlowLayout parent, int position, String data) {
                TextView tv = new TextView(activity);
                tv.setText(data);

                tv.setPadding(Utils.dp2px(22f), Utils.dp2px(5f), Utils.dp2px(22f), Utils.dp2px(5f));
                tv.setTextSize(12f);
                tv.setTextColor(Utils.getColor(R.color.text_666666));
                tv.setBackgroundResource(R.drawable.shape_gray_ececec_radius90);

                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                // Selected look is a cyan background with white text; unSelected restores the gray
                // style that getView sets.
                view.setBackgroundResource(R.drawable.shape_cyan_65cec4_radius90);
                ((TextView) view).setTextColor(Utils.getColor(R.color.white));
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                view.setBackgroundResource(R.drawable.shape_gray_ececec_radius90);
                ((TextView) view).setTextColor(Utils.getColor(R.color.text_666666));
            }
        });
        ((ActivityOrderDetailListBinding) viewBinding).typeFlow.getAdapter().setSelectedList(new int[]{0});
        ((ActivityOrderDetailListBinding) viewBinding).typeFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Re-applies the single selection when the clicked view is not checked, so one tag
                // stays highlighted and matches the type sent below.
                if (!((TagView) view).isChecked())
                    ((ActivityOrderDetailListBinding) viewBinding).typeFlow.getAdapter().setSelectedList(new int[]{position});

                // The tag index goes directly to the presenter as the type filter, then the panel
                // closes.
                presenter.filterByType(position);
                updateFilterState(false, false);
                return false;
            }
        });

        // 渠道筛选
        ((ActivityOrderDetailListBinding) viewBinding).channelFlow.setMaxSelectCount(1);
        ((ActivityOrderDetailListBinding) viewBinding).channelFlow.setAdapter(new TagAdapter<HomeIconResEntity>(categories) {
            @Override
            public View getView(FlowLayout parent, int position, HomeIconResEntity data) {
                // Built in the unselected state; onSelected and unSelected switch it afterward.
                NetworkCommerceCategoryView view = new NetworkCommerceCategoryView(parent.getContext());
                view.setNeedMargin(false);
                view.setData(data.getSelectUrl(), data.getSelectUrl(),
                        data.getEcType(), data.getEcName());
                view.updateSelectedState(false);
                return view;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                ((NetworkCommerceCategoryView) view).updateSelectedState(true);
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                ((NetworkCommerceCategoryView) view).updateSelectedState(false);
            }
        });
        ((ActivityOrderDetailListBinding) viewBinding).channelFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (!((TagView) view).isChecked())
                    ((ActivityOrderDetailListBinding) viewBinding).channelFlow.getAdapter().setSelectedList(new int[]{position});

                // Position maps back into categories for the ecType, so the tag order must match
                // that list.
                presenter.filterByChannel(categories.get(position).getEcType());
                updateFilterState(false, false);
                return false;
            }
        });
        ((ActivityOrderDetailListBinding) viewBinding).channelFlow.getAdapter().setSelectedList(new int[]{0});
    }

    // 更新选项栏状态
    private void updateFilterState(boolean showFilter, boolean reverseArrow) {
        ((ActivityOrderDetailListBinding) viewBinding).filterLayout.setVisibility(showFilter ? View.VISIBLE : View.GONE);
        ((ActivityOrderDetailListBinding) viewBinding).maskView.setVisibility(showFilter ? View.VISIBLE : View.GONE);
        ((ActivityOrderDetailListBinding) viewBinding).spacingView.setVisibility(showFilter ? View.VISIBLE : View.INVISIBLE);

        ((ActivityOrderDetailListBinding) viewBinding).monthIcon.setImageDrawable(monthSelected ? arrowUp : arrowDown);
        ((ActivityOrderDetailListBinding) viewBinding).filterIcon.setImageDrawable(!monthSelected ? arrowUp : arrowDown);
        ((ActivityOrderDetailListBinding) viewBinding).filterIcon.animate().rotation(!monthSelected && showFilter ? 180f : 0f).start();
        ((ActivityOrderDetailListBinding) viewBinding).monthIcon.animate().rotation(!reverseArrow ? 0f : 180f).start();

        ((ActivityOrderDetailListBinding) viewBinding).monthText.setTextColor(monthSelected ? Utils.getColor(R.color.text_333333) : Utils.getColor(R.color.text_999999));
        ((ActivityOrderDetailListBinding) viewBinding).filterText.setTextColor(!monthSelected ? Utils.getColor(R.color.text_333333) : Utils.getColor(R.color.text_999999));
    }

    //endregion

    //region 按钮事件

    @Override
    public void onClick(View v) {
        // Drops rapid repeat taps before any state changes.
        if (BuysomeUtils.isFastClick()) return;

        switch (v.getId()) {
            case R.id.tv_month: // 选择月份
                // Marks the month bar active, hides the panel, flips the month arrow and opens the
                // picker; the picker's dismiss listener turns the arrow back.
                monthSelected = true;
                updateFilterState(false, true);
                monthPicker.show();
                break;
            case R.id.tv_filter: // 筛选
                // Marks the filter bar active before updateFilterState reads the flag.
                monthSelected = false;
                // Toggles the panel: a GONE mask means it is closed, so it opens; otherwise it
                // closes.
                updateFilterState(((ActivityOrderDetailListBinding) viewBinding).maskView.getVisibility() == View.GONE, false);
                break;
            case R.id.tv_earnings: // 收益统计
                // Opens the earnings H5 page with the stored ACCESS_TOKEN appended as a query
                // value; with no stored token that value is empty.
                startActivity(ShowH5Activity.createIntent(this, "https://h5.example/#/income?token=" + PrefsUtils.getInstance().get("ACCESS_TOKEN", ""), "收益统计"));
                break;
            case R.id.v_mask: // 遮罩
                // Tapping the mask closes the panel without changing monthSelected.
                updateFilterState(false, false); // 更新界面
                break;
        }
    }

    @Override
    public void showBillList(List<ExtractRecordResEntity.BillListDetailsDtosDTO> list) {
        //更新
        billAdapter.setItems(list);
        // Runs after setItems so the empty-state check sees the new list.
        BuysomeUtils.updateEmptyState(((ActivityOrderDetailListBinding) viewBinding).dataList, billAdapter, ((ActivityOrderDetailListBinding) viewBinding).refreshLayout, emptyView);
    }

    /**
     * Totals are joined as-is after the currency sign using the Number's string form, so 12.5
     * shows as 收益 ￥12.5.
     */
    @Override
    public void showTotal(Number income, Number extract) {
        ((ActivityOrderDetailListBinding) viewBinding).earningsText.setText("收益 ￥" + income);
        ((ActivityOrderDetailListBinding) viewBinding).extractText.setText("提现 ￥" + extract);
    }

    @Override
    public void showLoading(boolean isLoading) {
        // Passes the loading flag to BuysomeUtils.finishRefreshing for the refresh layout.
        BuysomeUtils.finishRefreshing(((ActivityOrderDetailListBinding) viewBinding).refreshLayout, isLoading);
    }

    @Override
    public void onCallReady(Callback callback, Call reCall) {
        // Gives the empty view a retry action that reloads with requestRecords(true).
        emptyView.setAnewLoad(new EmptyView.AnewLoadListener() {
            @Override
            public void clickAnewLoad() {
                presenter.requestRecords(true);
            }
        });
    }

    /**
     * Contract setter through which the presenter field is filled.
     */
    public void setPresenter(ExtractRecordContract.ExtractRecordPresenter presenter) {
        this.presenter = presenter;
    }
}
