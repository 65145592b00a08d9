/*
 * Builds and drives the home screen: a scrollable header with a banner carousel, a two-row
 * horizontal icon grid with its own scroll indicator, a welfare grid and a waist advert, above a
 * pager of four hot-list fragments switched by a tab indicator. initView wires every view and then
 * asks the presenter for data. The presenter answers through the HomeView callbacks, and each
 * callback fills one part of the layout from the shared binding, which is cast to
 * FragmentHomeBinding at each use. currentHotFragment follows the visible pager page so that the
 * scrollable layout and the load-more state track it. Pull-to-refresh reruns loadData, and banner,
 * icon and welfare taps open their link through JumpUtils after a fast-click check.
 */
package com.braberio.buysome.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.douxiangdian.ppa.R;
import com.braberio.basislibrary.adapter.MyFragmentStateAdapter;
import com.braberio.basislibrary.adapter.SimpleCommonRecyclerAdapter;
import com.braberio.basislibrary.adapter.ViewHolder;
import com.braberio.basislibrary.basis.BasisFragment;
import com.braberio.basislibrary.utils.ImageLoader;
import com.braberio.basislibrary.utils.PrefsUtils;
import com.braberio.basislibrary.utils.Utils;
import com.braberio.buysome.ClipboardSearchHelper;
import com.braberio.buysome.MyApplication;
import com.braberio.buysome.activity.CommoditySearchActivity;
import com.braberio.buysome.base.BaseActivity;
import com.braberio.buysome.contract.HomeContract;
import com.braberio.buysome.databinding.FragmentHomeBinding;
import com.braberio.buysome.entity.TypeEntity;
import com.braberio.buysome.entity.result.BannersResEntity;
import com.braberio.buysome.entity.result.FloatButtonResEntity;
import com.braberio.buysome.entity.result.HomeIconResEntity;
import com.braberio.buysome.entity.result.WelfareResEntity;
import com.braberio.buysome.presenter.HomePagePresenter2;
import com.braberio.buysome.utils.BuysomeUtils;
import com.braberio.buysome.utils.JumpUtils;
import com.braberio.buysome.view.IndicatorBubbleView;
import com.braberio.buysome.view.IndicatorDoubleTitleView;
import com.braberio.buysome.view.ScrollableLayout;
import com.braberio.buysome.view.dialog.HomeAdvertisingDialog;
import com.braberio.buysome.view.dialog.UserAgreementDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class HomeFragment extends BasisFragment implements View.OnClickListener, HomeContract.HomeView {

    /**
     * Filled only by setPresenter, and it must be set before initView calls loadPopWindow and
     * loadData.
     */
    private HomeContract.HomePresenter presenter;
    private Drawable hotIcon;
    /**
     * Kept as a field so that showWelfareList can replace its items later.
     */
    private SimpleCommonRecyclerAdapter<WelfareResEntity> welfareAdapter;
    /**
     * Starts as the first page in initTabs and is reassigned on every page change. refreshHotList
     * does nothing while it is null.
     */
    private HomeHotListFragment currentHotFragment;
    /**
     * Holds the four hot-list fragments; refreshAllHotLists walks them through getFragments.
     */
    private MyFragmentStateAdapter pagerAdapter;
    /**
     * Built once in initView and reused by every showPopWindow call.
     */
    private HomeAdvertisingDialog loadingDialog;

    @Override
    protected ViewBinding createBinding() {
        return inflateBinding();
    }

    protected FragmentHomeBinding inflateBinding() {
        return FragmentHomeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView(View inflate) {
        super.initView(inflate);
        // The new presenter is not stored here; the presenter field is only filled through
        // setPresenter.
        new HomePagePresenter2(this);
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_home_hot);
        hotIcon = drawable;
        // The bounds come from the drawable's minimum size, because a Drawable draws with zero
        // bounds until setBounds is called.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), hotIcon.getMinimumHeight());
        loadingDialog = new HomeAdvertisingDialog(getActivity());
        ((FragmentHomeBinding) binding).search.setOnClickListener(this);
        ((FragmentHomeBinding) binding).search.setPadding(Utils.dp2px(12), Utils.getStatusBarHeight(getActivity()), Utils.dp2px(12), Utils.dp2px(5));
        ((FragmentHomeBinding) binding).scrollableLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            // Kept on the listener so that each onScroll call overwrites the previous ratio.
            double scrollRatio = 0;

            @Override
            public void onScroll(int y, int maxY) {
                // fade in the search bar background while the banner scrolls away
                scrollRatio = (0 + y) / (double) ((FragmentHomeBinding) binding).bannerViewPager.getHeight();
                ((FragmentHomeBinding) binding).ivBackTop.setVisibility(scrollRatio > 2 ? View.VISIBLE : View.GONE);
                // A negative y is skipped. If the banner height is 0, y 0 gives NaN and fails both
                // checks, while a positive y gives Infinity, which shows ivBackTop and sets full
                // alpha. For a 400 px banner, y 200 gives a ratio of 0.5 and alpha 127. The
                // back-top button needs y above 800.
                if (scrollRatio >= 0) {
                    ((FragmentHomeBinding) binding).search.getBackground().mutate().setAlpha((int) ((scrollRatio > 1 ? 1 : scrollRatio) * 255));
                }
            }
        });
        ((FragmentHomeBinding) binding).ivBackTop.setOnClickListener(this);
        // The recyclers, the banner and then the tabs are set up before any presenter call,
        // because the show callbacks write into these adapters.
        initRecyclers();
        initBanner();
        initTabs();


        ((FragmentHomeBinding) binding).floatButton.setOnClickListener(this);
        ((FragmentHomeBinding) binding).refreshLayout.setOnRefreshListener((OnRefreshListener) this::onRefresh);
        ((FragmentHomeBinding) binding).refreshLayout.setEnableNestedScroll(true);
        ((FragmentHomeBinding) binding).refreshLayout.setOnMultiListener(new com.scwang.smart.refresh.layout.simple.SimpleMultiListener() {
            @Override
            public void onFooterMoving(com.scwang.smart.refresh.layout.api.RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {
                // Keeps the search bar's top margin equal to the footer offset, so the bar moves
                // with the footer drag. The null checks skip this once the binding is gone.
                super.onFooterMoving(footer, isDragging, percent, offset, footerHeight, extendHeight);
                if (binding != null && ((FragmentHomeBinding) binding).search != null) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ((FragmentHomeBinding) binding).search.getLayoutParams();
                    layoutParams.topMargin = offset;
                    ((FragmentHomeBinding) binding).search.setLayoutParams(layoutParams);
                }
            }

        });

        // Until the agreement flag is stored, loadPopWindow and the clipboard search wait for the
        // dialog's click listener. The cast unboxes the stored value, so it must be a Boolean.
        if (!(Boolean) PrefsUtils.getInstance().get("AGREE_USER_AGREEMENT", false)) {
            new UserAgreementDialog(getActivity(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Runs only after the agreement dialog is clicked, so the pop window and the
                    // clipboard search start after consent.
                    presenter.loadPopWindow();
                    ClipboardSearchHelper.getInstance().searchClipboard(getActivity());
                }
            }).show();
        } else {
            presenter.loadPopWindow();
        }
        // Runs on both branches; data loading does not wait for the agreement.
        presenter.loadData();
    }

    /**
     * Pull-to-refresh reloads the whole page through the presenter. onLoadFinished later ends the
     * refresh animation.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadData();
    }

    private SimpleCommonRecyclerAdapter createCategoryAdapter() {

        // Splits the screen width less 24 dp into five columns. For example, on a 1080 px screen
        // at density 3: (1080 - 72) / 5 = 201 px per item, and the image side in createHolder is
        // (int)(201 * 0.8) = 160 px.
        int itemWidth = (MyApplication.getInstance().getScreenWidth() - Utils.dp2px(24)) / 5;
        final int imageCorner = Utils.dp2px(12);
        SimpleCommonRecyclerAdapter adapter = new SimpleCommonRecyclerAdapter<HomeIconResEntity>(getActivity(), new ArrayList<>(), R.layout.item_home_category) {
            @Override
            public void convert(ViewHolder holder, HomeIconResEntity item, int position) {
                ImageLoader.loadWithTransform((ImageView) holder.getView(R.id.iv_content), item.getLogo(), imageCorner);
                TextUtils.isEmpty(item.getEcName());
                holder.setText(R.id.tv_name, item.getEcName());
            }

            @Override
            public ViewHolder createHolder(ViewGroup parent, int viewType) {
                ViewHolder holder = super.createHolder(parent, viewType);
                // The sizes are applied once per created holder, not in convert, so recycled
                // holders keep them.
                holder.getView(R.id.ll_content).getLayoutParams().width = itemWidth;
                holder.getView(R.id.iv_content).getLayoutParams().width = (int) (itemWidth * 0.8);
                holder.getView(R.id.iv_content).getLayoutParams().height = (int) (itemWidth * 0.8);
                return holder;
            }
        };
        // The adapter starts empty; showHomeIcons fills it later with setItems.
        adapter.setOnItemClickListener((itemView, position, data) -> onCategoryClick(itemView, position, data));
        return adapter;
    }

    private void onCategoryClick(View itemView, int position, Object data) {
        // A tap that BuysomeUtils.isFastClick reports as too soon is dropped, so one double tap
        // does not open the link twice.
        if (BuysomeUtils.isFastClick()) {
            return;
        }
        // The data passed by the adapter is the bound HomeIconResEntity; its jump URL and title go
        // to JumpUtils.openLink.
        HomeIconResEntity categoryEntity = (HomeIconResEntity) data;
        JumpUtils.openLink(categoryEntity.getJumpImgUrl(), getActivity(), categoryEntity.getTitle());
    }

    private void initRecyclers() {
        ((FragmentHomeBinding) binding).rvIcon.setLayoutManager(new GridLayoutManager(getActivity(), 2, RecyclerView.HORIZONTAL, false));
        ((FragmentHomeBinding) binding).rvIcon.setAdapter(createCategoryAdapter());
        ((FragmentHomeBinding) binding).rvIcon.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int extent = recyclerView.computeHorizontalScrollExtent();
                int move = recyclerView.computeHorizontalScrollOffset();
                int range = recyclerView.computeHorizontalScrollRange();
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ((FragmentHomeBinding) binding).vScrollBlock.getLayoutParams();
                // Moves the block along the track in proportion to the scroll: track width minus
                // block width, times offset / (range - extent). For example, a 100 px track, a 30
                // px block, offset 250, range 1500 and extent 1000 give 70 * 0.5 = 35 px. When
                // range equals extent at offset 0, the float ratio is NaN and the cast gives a
                // margin of 0.
                layoutParams.leftMargin = (int) ((((LinearLayout.LayoutParams) ((FragmentHomeBinding) binding).llScroll.getLayoutParams()).width - layoutParams.width) * ((move * 1f) / (range - extent)));
                ((FragmentHomeBinding) binding).vScrollBlock.setLayoutParams(layoutParams);
            }
        });


        // This is half of the screen width less 54 dp. On a 1080 px screen at density 3: (1080 -
        // 162) / 2 = 459 px, so createHolder sets the card height to (int)(459 * 0.54) = 247 px.
        final int imageWidth = (MyApplication.getInstance().getScreenWidth() - Utils.dp2px(54)) / 2;
        welfareAdapter = new SimpleCommonRecyclerAdapter<WelfareResEntity>(getActivity(), new ArrayList<>(), R.layout.item_home_welfare) {
            @Override
            public void convert(ViewHolder holder, WelfareResEntity item, int position) {
                ImageLoader.load((ImageView) holder.getView(R.id.iv_welfare_img), item.getShowImgUrl());
            }

            @Override
            public ViewHolder createHolder(ViewGroup parent, int viewType) {
                ViewHolder holder = super.createHolder(parent, viewType);
                holder.getView(R.id.cv_welfare_img).getLayoutParams().height = (int) (imageWidth * 0.54);
                return holder;
            }
        };
        ((FragmentHomeBinding) binding).welfareList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        ((FragmentHomeBinding) binding).welfareList.setHasFixedSize(true);
        ((FragmentHomeBinding) binding).welfareList.setNestedScrollingEnabled(true);
        ((FragmentHomeBinding) binding).welfareList.setAdapter(welfareAdapter);
        // Welfare taps go through the same fast-click check and link opening as the category taps.
        welfareAdapter.setOnItemClickListener((itemView, position, data) -> onWelfareItemClick(itemView, position, data));
    }

    private void onWelfareItemClick(View itemView, int position, Object data) {
        if (BuysomeUtils.isFastClick()) {
            return;
        }
        WelfareResEntity categoryEntity = (WelfareResEntity) data;
        JumpUtils.openLink(categoryEntity.getJumpImgUrl(), getActivity(), categoryEntity.getTitle());
    }

    private void initBanner() {
        ((FragmentHomeBinding) binding).bannerViewPager.post(this::adjustHeaderLayout);
        ((FragmentHomeBinding) binding).bannerViewPager
                .setInterval(4000)
                .setCanLoop(false)
                .setAutoPlay(true)
                .setIndicatorSliderColor(Color.parseColor("#90ffffff"), Color.parseColor("#ffffff"))
                .setIndicatorSliderWidth(Utils.dp2px(6), Utils.dp2px(7))
                .setIndicatorSliderGap(Utils.dp2px(6))
                .setIndicatorGravity(0)
                .setScrollDuration(1000)
                .setIndicatorMargin(0, 0, 0, Utils.dp2px(4))
                .setIndicatorSlideMode(4).setAdapter(new BaseBannerAdapter<BannersResEntity>() {
            @Override
            protected void bindData(BaseViewHolder<BannersResEntity> holder, BannersResEntity data, int position, int pageSize) {
                // Each page only loads the banner's image URL; clicks are handled by
                // onBannerClick.
                ImageLoader.load((ImageView) holder.findViewById(R.id.banner_image), data.getShowImgUrl());
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_banner;
            }
        }).setOnPageClickListener((view, position) -> onBannerClick(view, position)).create();
    }

    private void adjustHeaderLayout() {
        // The posted call can run after the view is destroyed, so it returns when the binding or
        // the banner is gone.
        if (binding == null || ((FragmentHomeBinding) binding).bannerViewPager == null) {
            return;
        }
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ((FragmentHomeBinding) binding).bannerViewPager.getLayoutParams();
        // Sets the banner height to 0.3413 of the screen width, for example (int)(1080 * 0.3413) =
        // 368 px. The top margin clears the 52 dp header plus the status bar.
        lp.height = (int) (MyApplication.getInstance().getScreenWidth() * 0.3413);
        lp.topMargin = Utils.dp2px(52) + Utils.getStatusBarHeight(getActivity());
        ((FragmentHomeBinding) binding).bannerViewPager.setLayoutParams(lp);

        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) ((FragmentHomeBinding) binding).hotListPager.getLayoutParams();
        // Sets the pager to the space left below the search bar and the tab indicator, for example
        // 2000 - 200 - 120 = 1680 px. This lets one hot list fill the screen once the header has
        // scrolled away.
        lp2.height = ((FragmentHomeBinding) binding).refreshLayout.getHeight() - ((FragmentHomeBinding) binding).search.getHeight() - ((FragmentHomeBinding) binding).miView.getHeight();
        ((FragmentHomeBinding) binding).hotListPager.setLayoutParams(lp2);
        ((FragmentHomeBinding) binding).scrollableLayout.setHeadOffset(((FragmentHomeBinding) binding).search.getHeight());
    }

    private void onBannerClick(View view, int position) {
        if (BuysomeUtils.isFastClick()) {
            return;
        }
        // position indexes the banner's current data list, which showBanners replaced last.
        BannersResEntity entity = (BannersResEntity) ((FragmentHomeBinding) binding).bannerViewPager.getData().get(position);
        JumpUtils.openLink(entity.getJumpImgUrl(), getActivity(), entity.getTitle());
    }

    public void refreshHotList() {
        // Ends any running load-more on the refresh layout, but only after the tabs have set a
        // current page.
        if (binding == null || currentHotFragment == null)
            return;
        ((FragmentHomeBinding) binding).refreshLayout.finishLoadMore();
    }

    private void initTabs() {
        ((FragmentHomeBinding) binding).refreshLayout.setEnableLoadMore(false);

        //初始化热卖列表
        final List<Fragment> fragments = new ArrayList<>();
        // Page order must match typeEntities below, because the tab at index i selects page i.
        fragments.add(HomeHotListFragment.newInstance("4"));
        fragments.add(HomeHotListFragment.newInstance("2"));
        fragments.add(HomeHotListFragment.newInstance("1"));
        fragments.add(HomeHotListFragment.newInstance("3"));

        final List<TypeEntity> typeEntities = new ArrayList<>();

        typeEntities.add(new TypeEntity("超值好券", "淘宝"));
        typeEntities.add(new TypeEntity("今日推荐", "京东"));
        typeEntities.add(new TypeEntity("多多精选", "拼多多"));
        typeEntities.add(new TypeEntity("超值特卖", "唯品会"));

        // The first page is made current by hand, since no page-selected callback has fired yet
        // when the adapter is set.
        currentHotFragment = (HomeHotListFragment) fragments.get(0);
        ((FragmentHomeBinding) binding).scrollableLayout.getHelper().setCurrentContainer(currentHotFragment);
        pagerAdapter = new MyFragmentStateAdapter(getChildFragmentManager(), getLifecycle(), fragments);
        ((FragmentHomeBinding) binding).hotListPager.setAdapter(pagerAdapter);
        ((FragmentHomeBinding) binding).hotListPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The scrollable layout is pointed at the newly visible list, so its scroll
                // hand-off follows the shown page.
                currentHotFragment = (HomeHotListFragment) fragments.get(position);
                ((FragmentHomeBinding) binding).scrollableLayout.getHelper().setCurrentContainer(currentHotFragment);
                refreshHotList();
            }
        });

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode lets the navigator spread the four tabs across its width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // There is one title view per TypeEntity, each showing both of its strings.
                return typeEntities == null ? 0 : typeEntities.size();
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, final int index) {
                IndicatorDoubleTitleView titleView = new IndicatorDoubleTitleView(context);
                titleView.setTitles(typeEntities.get(index).getTitle(), typeEntities.get(index).getName());
                // A tap on a tab moves the pager to the same index.
                titleView.setOnClickListener(v -> onTabClick(index, v));
                return titleView;
            }

            private void onTabClick(int index, View v) {
                ((FragmentHomeBinding) binding).hotListPager.setCurrentItem(index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                IndicatorBubbleView indicator = new IndicatorBubbleView(context);
                indicator.setFillColor(Color.parseColor("#65CEC4"));
                return indicator;
            }
        });
        ((FragmentHomeBinding) binding).miView.setNavigator(commonNavigator);
        // Links the indicator to the pager, so swipes move the bubble and tab taps move the pages.
        BuysomeUtils.bindIndicatorToPager(((FragmentHomeBinding) binding).miView, ((FragmentHomeBinding) binding).hotListPager);
    }

    @Override
    public void refreshAllHotLists() {
        try {
            // Every page is a HomeHotListFragment, so the raw cast lets the loop call refresh on
            // each one. Any exception is printed and ends the loop, so the pages after the failing
            // one are not refreshed.
            for (HomeHotListFragment fragment : (List<HomeHotListFragment>) (List) pagerAdapter.getFragments()) {
                fragment.refresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ((FragmentHomeBinding) binding).bannerViewPager.startLoop();
    }

    @Override
    public void onStop() {
        super.onStop();
        ((FragmentHomeBinding) binding).bannerViewPager.stopLoop();
    }

    @Override
    public void onDestroyView() {
        // Stops the banner loop before the base class view teardown runs.
        if (((FragmentHomeBinding) binding).bannerViewPager != null) {
            ((FragmentHomeBinding) binding).bannerViewPager.stopLoop();
        }
        super.onDestroyView();
    }

    @Override
    public void showBanners(List<BannersResEntity> sources) {
        ((FragmentHomeBinding) binding).bannerViewPager.refreshData(sources);
    }

    @Override
    public void showHomeIcons(List<HomeIconResEntity> result) {
        if (binding != null) {
            ((SimpleCommonRecyclerAdapter) ((FragmentHomeBinding) binding).rvIcon.getAdapter()).setItems(result);
            ((FragmentHomeBinding) binding).llScroll.setVisibility(result.size() > 10 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showWelfareList(List<WelfareResEntity> result) {
        ((FragmentHomeBinding) binding).welfareList.setVisibility(result.size() == 0 ? View.GONE : View.VISIBLE);
        welfareAdapter.setItems(result);
    }

    @Override
    public void onLoadFinished() {
        ((FragmentHomeBinding) binding).refreshLayout.finishRefresh(1000);
    }

    @Override
    public void showFloatButton(FloatButtonResEntity result) {
        ((FragmentHomeBinding) binding).floatButton.setVisibility(result == null ? View.GONE : View.VISIBLE);
        if (result == null) {
            return;
        }
        ((FragmentHomeBinding) binding).floatButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((FragmentHomeBinding) binding).floatButton.autoHide();
            }
        }, 5000);
        ImageLoader.loadCenterCrop(((FragmentHomeBinding) binding).floatButton, result.getShowImgUrl());
    }

    @Override
    public void showWelfare(final WelfareResEntity entity) {
        ((FragmentHomeBinding) binding).cvWaistAdvertising.setVisibility(entity == null ? View.GONE : View.VISIBLE);
        if (entity == null) {
            return;
        }
        try {
            // A failed Glide start is ignored, so the card stays visible without a new image but
            // still gets the click listener below.
            Glide.with(getActivity()).load(ImageLoader.toAbsoluteUrl(entity.getShowImgUrl())).into(((FragmentHomeBinding) binding).ivWaistAdvertising);
        } catch (Exception ignore) {

        }

        ((FragmentHomeBinding) binding).cvWaistAdvertising.setOnClickListener((v) -> onTopWelfareClick(entity, v));
    }

    /**
     * The entity captured when showWelfare ran decides the link, so each showWelfare call replaces
     * the target.
     */
    private void onTopWelfareClick(WelfareResEntity entity, View v) {
        if (BuysomeUtils.isFastClick()) {
            return;
        }
        JumpUtils.openLink(entity.getJumpImgUrl(), getActivity(), entity.getTitle());
    }

    @Override
    public void showPopWindow(WelfareResEntity result) {
        // The dialog built in initView shows the advert from the presenter's pop-window result.
        loadingDialog.showAd(result);
    }

    @Override
    public void onRequestStart() {
        ((BaseActivity) getActivity()).showLoading("加载中");
    }

    @Override
    public void onRequestEnd() {
        ((BaseActivity) getActivity()).hideLoading();
    }

    public void setPresenter(HomeContract.HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Frees the float button's resources when the fragment leaves its activity, provided the
        // binding still exists.
        if (binding != null) {
            ((FragmentHomeBinding) binding).floatButton.release();
        }
    }

    @Override
    public void onClick(View v) {
        // One fast-click check covers the back-to-top, search and float button taps.
        if (BuysomeUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back_top:
                ((FragmentHomeBinding) binding).scrollableLayout.scrollTo(0, 0);
                break;
            case R.id.flSearch:
                // Opens the product search with an empty keyword and a null second argument.
                getActivity().startActivity(CommoditySearchActivity.newIntent(getActivity(), "", null));
                break;
            case R.id.df_float_button:
                // The presenter opens the float button's link itself, using the current activity.
                presenter.openFloatButtonLink(getActivity());
                break;
        }
    }
}
