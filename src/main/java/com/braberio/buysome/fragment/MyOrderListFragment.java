/*
 * Shows one page of a user's orders, filtered by an order status label and an order type, in a
 * RecyclerView with pull-to-refresh and load-more. Requests go through a presenter that calls back
 * into this view: onRequestStart and onRequestEnd pass progress to the host activity,
 * showOrderList fills or extends the adapter, showLoading closes the refresh and load-more states
 * and updates the empty view, and showOrderData hands summary data to MyOrderActivity. The
 * presenter's request parameter is shared with the parent MyOrderFragment, which edits it and
 * posts it to requestLiveData to trigger a new request. Tapping an order opens the goods detail
 * screen unless that order cannot show details.
 */
package com.braberio.buysome.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;
import com.braberio.basislibrary.adapter.SimpleCommonRecyclerAdapter;
import com.braberio.basislibrary.adapter.ViewHolder;
import com.braberio.basislibrary.basis.BasisFragment;
import com.braberio.basislibrary.utils.ImageLoader;
import com.braberio.basislibrary.utils.ToastUtils;
import com.braberio.basislibrary.utils.Utils;
import com.braberio.buysome.activity.CommodityDetailsActivity;
import com.braberio.buysome.activity.MainActivity;
import com.braberio.buysome.activity.user.MyOrderActivity;
import com.braberio.buysome.activity.user.MyOrderSearchActivity;
import com.braberio.buysome.base.BaseActivity;
import com.braberio.buysome.contract.MyOrderListContract;
import com.braberio.buysome.databinding.FragmentMyOrderListBinding;
import com.braberio.buysome.entity.CommodityListItemEntity;
import com.braberio.buysome.entity.request.MyOrderListReqEntity;
import com.braberio.buysome.entity.result.MyOrderListResEntity;
import com.braberio.buysome.presenter.MyOrderListPresenter;
import com.braberio.buysome.utils.BuysomeUtils;
import com.braberio.buysome.view.EmptyView;
import com.braberio.buysome.view.dialog.ExplanationDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;

public class MyOrderListFragment extends BasisFragment implements MyOrderListContract.MyOrderListView {

    /**
     * Set only through setPresenter; the listeners in initView read this field directly, which is
     * why inflateBinding creates the presenter before the view is built.
     */
    private com.braberio.buysome.contract.MyOrderListContract.IPresenter presenter;
    private int orderType;
    private String orderStatus;

    /**
     * The new presenter is not stored here; its constructor hands itself over through bindModel,
     * which stores it with setPresenter.
     */
    public com.braberio.buysome.contract.MyOrderListContract.IPresenter getPresenter() {
        if (presenter == null) {
            new MyOrderListPresenter(this);
        }
        return presenter;
    }

    /**
     * Uses the private constructor so orderStatus and orderType are already set when
     * initRequestParameter runs here, before any arguments are read back; the channel goes only
     * into the request parameter's ecType.
     */
    public static MyOrderListFragment newInstance(String orderInfo, int orderType, String channel) {
        MyOrderListFragment fragment = new MyOrderListFragment(orderInfo, orderType);
        Bundle bundle = new Bundle();
        bundle.putString("orderStatus", orderInfo);
        bundle.putInt("orderType", orderType);
        bundle.putString("channel", channel);
        fragment.setArguments(bundle);
        // Creates requestLiveData now so the parent can post to it before this page's view exists;
        // the observer is tied to this fragment's lifecycle and only runs once the fragment is
        // started.
        fragment.initRequestParameter();
        fragment.getPresenter().getRequestParameter().setEcType(channel);
        return fragment;
    }

    private MyOrderListFragment(String orderInfo, int orderType) {
        this.orderStatus = orderInfo;
        this.orderType = orderType;
    }

    private SimpleCommonRecyclerAdapter<MyOrderListResEntity.OrderListItem> orderAdapter;

    /**
     * Used by the framework when it recreates the fragment; getArgs then restores orderStatus and
     * orderType from the arguments bundle.
     */
    public MyOrderListFragment() {

    }

    @Override
    public Bundle getArgs(Bundle savedInstanceState) {
        Bundle args = super.getArgs(savedInstanceState);
        orderStatus = args.getString("orderStatus");
        orderType = args.getInt("orderType");
        return args;
    }

    @Override
    protected ViewBinding createBinding() {
        return inflateBinding();
    }

    protected FragmentMyOrderListBinding inflateBinding() {
        // Makes sure the presenter exists before initView, whose refresh listeners and final page
        // reset use the presenter field instead of the creating getter.
        getPresenter();
        return FragmentMyOrderListBinding.inflate(getLayoutInflater());
    }

    public MutableLiveData<MyOrderListReqEntity> getRequestLiveData() {
        return requestLiveData;
    }

    /**
     * Replaced on each initRequestParameter call, so callers must fetch it through
     * getRequestLiveData each time instead of keeping an older reference.
     */
    MutableLiveData<MyOrderListReqEntity> requestLiveData;

    /**
     * Resets the presenter's request to page 0 with this page's order type and status and keeps
     * whatever ecType was set before; it runs both in newInstance and in initView.
     */
    public void initRequestParameter() {
        getPresenter().getRequestParameter().setCurrentPage(0);
        getPresenter().getRequestParameter().setIsMeOrder(orderType);
        getPresenter().getRequestParameter().setOrderTypes(orderStatus);
        requestLiveData = new MutableLiveData<>();
        requestLiveData.observe(this, this::onRequestChanged);
    }

    /**
     * The posted value is ignored: the presenter requests with its own request parameter, which is
     * the same object the parent edited.
     */
    private void onRequestChanged(MyOrderListReqEntity t) {
        getPresenter().requestOrderList();
    }

    EmptyView emptyView;
    ExplanationDialog messageDialog;
    @Override
    protected void initView(View rootView) {
        super.initView(rootView);

        messageDialog = new ExplanationDialog(getActivity());
        messageDialog.getBinding().closeImage.setOnClickListener(this::onTipCloseClick);
        // Runs again now that getArgs has restored orderStatus and orderType, so a recreated
        // fragment also gets the right filter and a fresh observed LiveData.
        initRequestParameter();
        emptyView = new EmptyView(getActivity());
        // The empty message depends on the host: a search screen gets a search-specific icon and
        // text, and any other host gets a prompt to go shopping.
        if(getActivity() instanceof MyOrderSearchActivity){
            emptyView.setIconDrawable(R.mipmap.ic_search_empty,true);
            emptyView.setText("搜不到这个订单~");
        }else {
            emptyView.setText("您还没有订单哦，去逛逛吧～");
        }
        emptyView.setVisibility(View.GONE);
        orderAdapter = new SimpleCommonRecyclerAdapter<MyOrderListResEntity.OrderListItem>(getActivity(), new ArrayList<>(), R.layout.item_my_order_list) {
            @Override
            public void convert(ViewHolder holder, MyOrderListResEntity.OrderListItem data, int position) {
                //订单图标
                holder.setImageResource(R.id.iv_type, BuysomeUtils.getPlatformTypeIcon(data.getEcType()));
                //订单支付时间
                holder.setText(R.id.tv_create_time, " 付款时间: " + data.getOrderPayTime());
                //商品名称
                holder.setText(R.id.iv_commodity_name, data.getGoodsName());
                //订单状态说明
                holder.setText(R.id.tv_status, data.getOrderStateLabel());
                holder.setTextColorRes(R.id.tv_status, data.getStatusColor());
                // Order state 2 switches the commission and settlement-time labels to their
                // settled wording; every other state shows the estimated wording.
                holder.setText(R.id.tvCommissionHint, data.getOrderState() == 2 ? "结算预估佣金: " : "预估佣金: ");

                //商品图片
                ImageView iv_image = (ImageView) holder.getView(R.id.iv_image);
                ImageLoader.loadWithTransform(
                        iv_image,
                        data.getGoodsImageUrl(),
                        Utils.dp2px(12.0F));

                //付款金额
                holder.setText(R.id.tvSum, "¥" + data.getOrderPayAmount());
                //佣金金额
                holder.setText(R.id.tvCommission, "¥" + data.getSelfOrderCommission());
                //佣金结算时间
                holder.setText(R.id.tvSettlementTime,(data.getOrderState() == 2 ? "结算时间: " : "预估结算时间: ") + data.getEstimateBalanceTime());

                //失效订单展示失效原因:
                if (data.getOrderState() == 3) {
                    // For invalid orders, state 3, this overwrites the settlement-time text set
                    // just above with the invalid reason.
                    holder.setText(R.id.tvSettlementTime, "失效原因: " + data.getInvalidReason());
                }


                //显示比价订单icon
                holder.setVisible(R.id.tvComparePrices, data.isPriceCompared())
                        .setOnClickListener(R.id.tvComparePrices, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The one dialog built in initView is reused for every row; each
                                // tap only replaces its title and body before showing it.
                                messageDialog.setTitleAndBody("什么是比价订单?",
                                        "消费者先在淘宝浏览商品,再通过app等其他路径购买的订单被判定为比价订单.比价订单的佣金会比页面显示略有浮动,具体以订单明细页面显示佣金为准。").show();
                            }
                        });


                //失效订单字体显灰
                holder.setTextColorRes(R.id.tvSumHint, data.getOrderState() == 3 ? R.color.text_cccccc : R.color.text_333333)
                        .setTextColorRes(R.id.tvCommissionHint, data.getOrderState() == 3 ? R.color.text_cccccc : R.color.text_333333)
                        .setTextColorRes(R.id.tvSum, data.getOrderState() == 3 ? R.color.text_cccccc : R.color.text_333333)
                        .setTextColorRes(R.id.tvCommission, data.getOrderState() == 3 ? R.color.text_cccccc : R.color.red_ff353a)
                        .setTextColorRes(R.id.tvSettlementTime, data.getOrderState() == 3 ? R.color.text_333333 : R.color.text_999999)
                        ;
            }
        };

        ((FragmentMyOrderListBinding) binding).contentList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        ((FragmentMyOrderListBinding) binding).contentList.setAdapter(orderAdapter);

        orderAdapter.setOnItemClickListener(new SimpleCommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object data) {
                // Drops taps that BuysomeUtils.isFastClick reports as coming too soon after the
                // previous one.
                if(BuysomeUtils.isFastClick())return;
                MyOrderListResEntity.OrderListItem orderListItem = orderAdapter.getItems().get(position);
                if(orderListItem.isNoCanSeeDetails()){
                    // Orders whose details cannot be viewed only get a toast; ecType "7" picks one
                    // message and any other ecType the other.
                    ToastUtils.show(orderListItem.getEcType().equals("7")?"美团订单暂不支持查看详情":"饿了么订单暂不支持查看详情");
                    return;
                }
                // Only the channel and goods id are filled in, and the detail screen is started
                // with just these.
                CommodityListItemEntity commodityData = new CommodityListItemEntity();
                commodityData.setGoodsChannel(orderListItem.getEcType());
                commodityData.setGoodsId(orderListItem.getGoodsId());

                getActivity().startActivity(CommodityDetailsActivity.createIntent(getActivity(), commodityData));
            }
        });


        ((FragmentMyOrderListBinding) binding).refreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh starts over from page 0, while load-more below leaves the page
                // counter as the presenter last left it.
                presenter.getRequestParameter().setCurrentPage(0);
                presenter.requestOrderList();
            }
        });
        ((FragmentMyOrderListBinding) binding).refreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.requestOrderList();
            }
        });

        presenter.getRequestParameter().setCurrentPage(0);
    }

    private void onTipCloseClick(View view) {
        messageDialog.cancel();
    }

    @Override
    public void onRequestStart() {
        // Progress display is left to the host activity; hosts that are not a BaseActivity show
        // none.
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).onRequestStart();
        }
    }

    @Override
    public void onRequestEnd() {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).onRequestEnd();
        }
    }

    public void setPresenter(com.braberio.buysome.contract.MyOrderListContract.IPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showOrderList(List<MyOrderListResEntity.OrderListItem> orderListItems) {
        if (orderListItems != null && orderAdapter != null) {
            // Replaces the list only when the request's page is exactly 1; any other value,
            // including 0, appends. Null items, or an adapter not yet built, leave the list
            // unchanged.
            if (presenter.getRequestParameter().getCurrentPage() == 1) {
                orderAdapter.setItems(orderListItems);
            } else {
                orderAdapter.addItems(orderListItems);
            }
        }
    }

    @Override
    public void showLoading(boolean show) {
        if(binding==null)return;
        if(((FragmentMyOrderListBinding) binding).refreshLayout==null)return;
        ((FragmentMyOrderListBinding) binding).refreshLayout.finishRefresh();
        if (show) {
            ((FragmentMyOrderListBinding) binding).refreshLayout.finishLoadMore();
        } else {
            ((FragmentMyOrderListBinding) binding).refreshLayout.finishLoadMoreWithNoMoreData();
        }

        BuysomeUtils.updateEmptyState(((FragmentMyOrderListBinding) binding).contentList,orderAdapter,((FragmentMyOrderListBinding) binding).refreshLayout,emptyView);

        // Only under MyOrderActivity does an empty list get a button that leads back to the main
        // screen.
        if(orderAdapter.getItems().size()==0&&getActivity() instanceof MyOrderActivity){
            emptyView.setAnewLoadWithButtonText(this::navigateToMain, "去逛逛");
        }
    }

    private void navigateToMain() {
        startActivity(MainActivity.createIntentWithHome(getActivity(), true));
    }

    private void reloadOrderList() {
        presenter.requestOrderList();
    }

    @Override
    public void onCallReady(Callback callback, Call call) {
        // Once a request call exists, the empty view's reload action requests again with the
        // current parameter and does not reset the page.
        emptyView.setAnewLoad(this::reloadOrderList);
    }

    @Override
    public void showOrderData(Map dataMap) {
        // Summary data is used only when hosted by MyOrderActivity; under any other host it is
        // dropped.
        if(getActivity() instanceof MyOrderActivity){
            ((MyOrderActivity)getActivity()).addOrderTypes(dataMap);
        }
    }
}
