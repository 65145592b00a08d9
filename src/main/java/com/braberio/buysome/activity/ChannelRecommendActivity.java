/*
 * Builds a channel page from the HomeIconResEntity passed in the intent: a banner, a five-across
 * icon row, a two-column welfare grid and a paged commodity list. initListener sizes the title
 * bar, builds the adapters and banner, and creates a HomePagePresenter for the entity's ecType.
 * Its last step is loadAll. Results come back through the WelfareView methods, which fill the
 * matching adapter or the banner. Pull-to-refresh calls loadAll again, while load-more and the
 * empty view's retry call requestWelfare(true). Clicks on any banner page, icon or welfare card
 * open the entity's jump link through JumpUtils.
 */
package com.braberio.buysome.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jaeger.library.StatusBarUtil;
import com.douxiangdian.ppa.R;
import com.braberio.basislibrary.adapter.SimpleCommonRecyclerAdapter;
import com.braberio.basislibrary.adapter.ViewHolder;
import com.braberio.basislibrary.utils.ImageLoader;
import com.braberio.basislibrary.utils.ToastUtils;
import com.braberio.basislibrary.utils.Utils;
import com.braberio.buysome.MyApplication;
import com.braberio.buysome.base.BaseActivity;
import com.braberio.buysome.contract.WelfareContract;
import com.braberio.buysome.databinding.ActivityChannelRecommendBinding;
import com.braberio.buysome.entity.CommodityListItemEntity;
import com.braberio.buysome.entity.result.HomeIconResEntity;
import com.braberio.buysome.entity.result.WelfareResEntity;
import com.braberio.buysome.presenter.HomePagePresenter;
import com.braberio.buysome.utils.BuysomeUtils;
import com.braberio.buysome.utils.JumpUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChannelRecommendActivity extends BaseActivity implements WelfareContract.WelfareView {

    /**
     * homeIcon is stored as a Serializable extra under "data" and read back with
     * getSerializableExtra in initListener.
     */
    public static Intent createIntent(Activity context, HomeIconResEntity homeIcon) {
        Intent intent = new Intent(context, ChannelRecommendActivity.class);
        intent.putExtra("data", homeIcon);
        return intent;
    }

    /**
     * Set through setPresenter while initListener runs; loadAll, refresh, load-more and the empty
     * view's retry all go through this field.
     */
    WelfareContract.WelfarePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, while StatusBarUtil makes the status bar transparent;
        // initListener then pads the title bar by the status-bar height to make room.
        fitSystemWindows = false;
        StatusBarUtil.setTransparent(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected ActivityChannelRecommendBinding createBinding() {
        return ActivityChannelRecommendBinding.inflate(getLayoutInflater());
    }

    /**
     * categoryAdapter feeds iconList, welfareAdapter feeds welfareList and commodityAdapter feeds
     * recommendList; each starts empty and is filled by a show callback.
     */
    SimpleCommonRecyclerAdapter<WelfareResEntity> categoryAdapter;
    SimpleCommonRecyclerAdapter<WelfareResEntity> welfareAdapter;
    SimpleCommonRecyclerAdapter<CommodityListItemEntity> commodityAdapter;

    private void setupRecyclerViews() {
        // Five cells share the screen width minus 24dp, and each icon is 60% of a cell: on a
        // 1080px screen where dp2px(24) is 72px, (1080 - 72) / 5 = 201px per cell and a 120px
        // square icon.
        final int singleWidth = (MyApplication.getApp().getScreenWidth() - Utils.dp2px(24)) / 5;
        final int roundSpace = Utils.dp2px(12f);
        categoryAdapter = new SimpleCommonRecyclerAdapter<WelfareResEntity>(this, new ArrayList<>(), R.layout.item_home_category) {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The sizes are fixed once per holder here, not in convert, because they depend
                // only on the screen width.
                ViewHolder holder = (ViewHolder) super.onCreateViewHolder(parent, viewType);
                ViewGroup.LayoutParams layoutParams = holder.getView(R.id.ll_content).getLayoutParams();
                layoutParams.width = singleWidth;
                holder.getView(R.id.tv_name).setPadding(0, Utils.dp2px(4), 0, 0);
                ViewGroup.LayoutParams imageLayoutParams = holder.getView(R.id.iv_content).getLayoutParams();
                imageLayoutParams.width = ((int) (singleWidth * 0.6));
                ViewGroup.LayoutParams imageLayoutParams2 = holder.getView(R.id.iv_content).getLayoutParams();
                imageLayoutParams2.height = ((int) (singleWidth * 0.6));
                return holder;
            }

            @Override
            public void convert(ViewHolder holder, WelfareResEntity welfareResEntity, int position) {
                ImageLoader.loadWithTransform((ImageView) holder.getView(R.id.iv_content), welfareResEntity.getShowImgUrl(), roundSpace);
                holder.setText(R.id.tv_name, welfareResEntity.getTitle());
            }
        };
        categoryAdapter.setOnItemClickListener((view, position, o) -> onCategoryItemClick(view, position, o));
        ((ActivityChannelRecommendBinding) viewBinding).iconList.setAdapter(categoryAdapter);
        // Two columns share the width minus 9dp, and each image card is 0.89 of a column tall:
        // with dp2px(9) at 27px on a 1080px screen, (1080 - 27) / 2 = 526px wide gives a 468px
        // card.
        int singleWelfareWidth = (MyApplication.getApp().getScreenWidth() - Utils.dp2px(9)) / 2;
        welfareAdapter = new SimpleCommonRecyclerAdapter<WelfareResEntity>(this, new ArrayList<>(), R.layout.item_channel_welfare) {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ViewHolder holder = (ViewHolder) super.onCreateViewHolder(parent, viewType);
                ViewGroup.LayoutParams imageLayoutParams = holder.getView(R.id.cv_welfare_img).getLayoutParams();
                imageLayoutParams.height = ((int) (singleWelfareWidth * 0.89));
                return holder;
            }

            @Override
            public void convert(ViewHolder holder, WelfareResEntity welfareResEntity, int position) {
                ImageLoader.load((ImageView) holder.getView(R.id.iv_welfare_img), welfareResEntity.getShowImgUrl());
                GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) holder.getItemView().getLayoutParams();
                // Even positions (left column) get a 5dp right margin and odd ones a 5dp left
                // margin, leaving a 10dp gap between the two columns of the GridLayoutManager set
                // below and none at the screen edges.
                layoutParams.leftMargin = position % 2 == 0 ? 0 : Utils.dp2px(5);
                ((GridLayoutManager.LayoutParams) holder.getItemView().getLayoutParams()).rightMargin = position % 2 == 0 ? Utils.dp2px(5) : 0;
            }
        };
        ((ActivityChannelRecommendBinding) viewBinding).welfareList.setLayoutManager(new GridLayoutManager(this, 2));
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);
        ((ActivityChannelRecommendBinding) viewBinding).welfareList.setHasFixedSize(false);
        ((ActivityChannelRecommendBinding) viewBinding).welfareList.setNestedScrollingEnabled(true);
        ((ActivityChannelRecommendBinding) viewBinding).welfareList.setAdapter(welfareAdapter);
        welfareAdapter.setOnItemClickListener((view, position, o) -> onWelfareItemClick(view, position, o));
    }

    private void onCategoryItemClick(View view, int position, Object o) {
        WelfareResEntity welfare = (WelfareResEntity) o;
        // Category taps open the link without the fast-click check that welfare and banner taps
        // use.
        JumpUtils.openLink(welfare.getJumpImgUrl(), this, welfare.getTitle());
    }

    private void onWelfareItemClick(View view, int position, Object o) {
        // Rapid repeat taps on a welfare card are ignored.
        if (BuysomeUtils.isFastClick()) {
            return;
        }

        WelfareResEntity welfare = (WelfareResEntity) o;
        JumpUtils.openLink(welfare.getJumpImgUrl(), this, welfare.getTitle());
    }

    HomeIconResEntity homeIcon;

    /**
     * The banner advances every 4000 ms with looping off; create is called last, after every
     * option, the adapter and the click listener are set.
     */
    private void setupBanner() {
        ((ActivityChannelRecommendBinding) viewBinding).banner
                .setInterval(4000)
                .setCanLoop(false)
                .setAutoPlay(true)
                .setIndicatorSliderColor(Color.parseColor("#90ffffff"), Color.parseColor("#ffffff"))
                .setIndicatorSliderWidth(Utils.dp2px(10), Utils.dp2px(10))
                .setIndicatorHeight(Utils.dp2px(3))
                .setIndicatorStyle(2)
                .setIndicatorSliderGap(Utils.dp2px(6))
                .setIndicatorGravity(4)
                .setScrollDuration(1000)
                .setIndicatorMargin(0, 0, Utils.dp2px(24), Utils.dp2px(7))
                .setIndicatorSlideMode(4)
                .setAdapter(new BaseBannerAdapter<WelfareResEntity>() {
                    @Override
                    protected void bindData(BaseViewHolder<WelfareResEntity> holder, WelfareResEntity data, int position, int pageSize) {
                        ImageLoader.load((ImageView) holder.findViewById(R.id.banner_image), data.getShowImgUrl());
                    }

                    @Override
                    public int getLayoutId(int viewType) {
                        return R.layout.item_banner;
                    }
                })
                .setOnPageClickListener((view, position) -> onBannerClick(view, position))
                .create();
    }

    private void onBannerClick(View view, int position) {
        if (BuysomeUtils.isFastClick()) {
            return;
        }
        // The clicked page's entity is read back by position from the banner's own data, which is
        // the list showWelfareHistory last passed to refreshData.
        WelfareResEntity welfare = (WelfareResEntity) ((ActivityChannelRecommendBinding) viewBinding).banner.getData().get(position);
        JumpUtils.openLink(welfare.getJumpImgUrl(), this, welfare.getTitle());
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The title bar grows by the status-bar height and is top-padded by the same amount, so
        // its 44dp content sits below the transparent status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ((ActivityChannelRecommendBinding) viewBinding).titleLayout.getLayoutParams();
        layoutParams.height = Utils.dp2px(44) + Utils.getStatusBarHeight(this);
        ((ActivityChannelRecommendBinding) viewBinding).titleLayout.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        BuysomeUtils.applyBottomInsetPadding(((ActivityChannelRecommendBinding) viewBinding).getRoot());
        // The adapters and banner are built before the null check, so they exist even when the
        // screen closes straight away.
        homeIcon = (HomeIconResEntity) getIntent().getSerializableExtra("data");
        setupRecyclerViews();
        setupBanner();
        // Without the entity there is no ecType for the presenter, so the page shows a toast and
        // closes.
        if (homeIcon == null) {
            ToastUtils.show("网络崩溃啦，试试刷新页面～");
            onBackPressed();
            return;
        }

        // The presenter hands itself to this view through setPresenter.
        new HomePagePresenter(homeIcon.getEcType(), this);
        // ecType picks the title icon; a value outside "1" to "4" leaves the layout's default
        // image.
        switch (homeIcon.getEcType()) {
            case "1":
                ((ActivityChannelRecommendBinding) viewBinding).titleIcon.setImageResource(R.drawable.ic_title_pdd);
                break;
            case "2":
                ((ActivityChannelRecommendBinding) viewBinding).titleIcon.setImageResource(R.drawable.ic_title_jd);
                break;
            case "3":
                ((ActivityChannelRecommendBinding) viewBinding).titleIcon.setImageResource(R.drawable.ic_title_wph);
                break;
            case "4":
                ((ActivityChannelRecommendBinding) viewBinding).titleIcon.setImageResource(R.drawable.ic_title_tb);
                break;
        }
        ((ActivityChannelRecommendBinding) viewBinding).backIcon.setOnClickListener(this::onBackClick);
        commodityAdapter = BuysomeUtils.createCommodityAdapter(this, new ArrayList<>());
        ((ActivityChannelRecommendBinding) viewBinding).recommendList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ((ActivityChannelRecommendBinding) viewBinding).recommendList.setNestedScrollingEnabled(true);
        ((ActivityChannelRecommendBinding) viewBinding).recommendList.setAdapter(commodityAdapter);
        ((ActivityChannelRecommendBinding) viewBinding).refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadAll();
            }
        });
        ((ActivityChannelRecommendBinding) viewBinding).refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.requestWelfare(true);
            }
        });
        ((ActivityChannelRecommendBinding) viewBinding).searchLayout.setOnClickListener(this::onSearchClick);
        // Runs last, once every adapter and listener exists, because results arrive through show
        // methods that use them.
        presenter.loadAll();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onSearchClick(View view) {
        if (BuysomeUtils.isFastClick()) {
            return;
        }
        // The search screen is given this page's ecType.
        startActivity(CommoditySearchActivity.newIntent(this, homeIcon.getEcType(), null));
    }

    /**
     * Must be set before presenter.loadAll runs at the end of initListener; the refresh, load-more
     * and retry handlers also read this field.
     */
    public void setPresenter(WelfareContract.WelfarePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showWelfareList(List<WelfareResEntity> data) {
        // Icons and welfare cards replace their whole list on each call rather than appending.
        categoryAdapter.setItems(data);
    }

    @Override
    public void showWelfareTop(List<WelfareResEntity> data) {
        welfareAdapter.setItems(data);
    }

    @Override
    public void showCommodityList(List<CommodityListItemEntity> data, int page) {
        // A null list counts as a failed load: finishRefreshing gets true, the same value a full
        // page passes, the empty view shows only if nothing is listed yet, and its retry calls
        // requestWelfare(true).
        if (data == null) {
            BuysomeUtils.finishRefreshing(((ActivityChannelRecommendBinding) viewBinding).refreshLayout, true);
            ((ActivityChannelRecommendBinding) viewBinding).emptyView.setVisibility(commodityAdapter.getItems().size() == 0 ? View.VISIBLE : View.GONE);
            ((ActivityChannelRecommendBinding) viewBinding).emptyView.setAnewLoad(this::reloadCommodities);
            return;
        }
        // Page 1 replaces the list and later pages append; exactly 10 items pass true to
        // finishRefreshing and fewer pass false, so 7 items on page 3 pass false.
        if (page == 1) {
            commodityAdapter.setItems(data);
        } else {
            commodityAdapter.addItems(data);
        }
        BuysomeUtils.finishRefreshing(((ActivityChannelRecommendBinding) viewBinding).refreshLayout, data.size() == 10);
        ((ActivityChannelRecommendBinding) viewBinding).emptyView.setVisibility(commodityAdapter.getItems().size() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * The empty view's retry calls the same presenter method as load-more.
     */
    private void reloadCommodities() {
        presenter.requestWelfare(true);
    }

    /**
     * Ends the pull-to-refresh animation with a 1000 ms delay.
     */
    @Override
    public void onLoadComplete() {
        ((ActivityChannelRecommendBinding) viewBinding).refreshLayout.finishRefresh(1000);
    }

    /**
     * The banner takes this list, and onBannerClick later indexes into it by page position.
     */
    @Override
    public void showWelfareHistory(List<WelfareResEntity> data) {
        ((ActivityChannelRecommendBinding) viewBinding).banner.refreshData(data);
    }
}
