/*
 * Shows one channel's goods split into categories. The channel comes from the "select" intent
 * extra, and a row of channel tabs is built from BuysomeUtils.getChannelSources(). Each category
 * gets a CommodityListFragment page in a ViewPager2, linked to a title tab strip and to a
 * four-column "more" grid that opens over a mask. initData asks the presenter for the channel's
 * categories, and showTypeList pushes that one list into the pager adapter, the grid adapter and
 * the tab titles, so a page position and a grid position name the same category. Tapping a channel
 * tab refetches categories for it, and selectedType, set by page changes and grid taps, drives the
 * grid highlight.
 */
package com.braberio.buysome.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.douxiangdian.ppa.R;
import com.braberio.basislibrary.adapter.MyFragmentCommonStateAdapter;
import com.braberio.basislibrary.adapter.SimpleCommonRecyclerAdapter;
import com.braberio.basislibrary.adapter.ViewHolder;
import com.braberio.basislibrary.utils.ToastUtils;
import com.braberio.buysome.base.BaseActivity;
import com.braberio.buysome.contract.CommodityTypeContract;
import com.braberio.buysome.databinding.ActivityCommodityListBinding;
import com.braberio.buysome.entity.result.CommodityTypeResEntity;
import com.braberio.buysome.entity.result.HomeIconResEntity;
import com.braberio.buysome.fragment.CommodityListFragment;
import com.braberio.buysome.presenter.CommodityListPresenter;
import com.braberio.buysome.presenter.LoadCommodityListPresenter;
import com.braberio.buysome.utils.BuysomeUtils;
import com.braberio.buysome.view.NetworkCommerceCategoryView;

import java.util.ArrayList;
import java.util.List;

public class CommodityFilterListActivity extends BaseActivity implements CommodityTypeContract.CommodityTypeView {
    private CommodityTypeContract.CommodityTypePresenter presenter;
    private MyFragmentCommonStateAdapter<CommodityTypeResEntity> pagerAdapter;
    /**
     * Channel being shown; it starts as the intent's entity and is replaced by channel tab taps.
     * buildFragment reads it when a page is created, so pages made after a switch load the new
     * channel's ecType.
     */
    private HomeIconResEntity selectedHomeIcon = null;
    private List<HomeIconResEntity> homeIcons = null;
    /**
     * Category highlighted in the grid. convert compares it by reference, so after a new list
     * arrives nothing is highlighted until a page change or grid tap picks an item of that list.
     */
    private CommodityTypeResEntity selectedType = null;

    @Override
    protected ViewBinding requireViewBinding() {
        return inflateBinding();
    }

    public void setPresenter(CommodityTypeContract.CommodityTypePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_commodity_list;
    }

    protected ActivityCommodityListBinding inflateBinding() {
        return ActivityCommodityListBinding.inflate(getLayoutInflater());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is built with this view before super.onCreate; the presenter field itself
        // is only assigned through setPresenter.
        new CommodityListPresenter(this);
        super.onCreate(savedInstanceState);
    }


    /**
     * 初始化UI相关的点击监听等等
     */
    @Override
    protected void initView() {
        ((ActivityCommodityListBinding) viewBinding).ivArrowMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow toggles the panel. When the mask is showing, it delegates to the
                // mask's click so closing happens in one place; otherwise it shows the mask and
                // grid and turns the arrow upside down.
                if (((ActivityCommodityListBinding) viewBinding).vMask.getVisibility() == View.VISIBLE) {
                    ((ActivityCommodityListBinding) viewBinding).vMask.performClick();
                } else {
                    ((ActivityCommodityListBinding) viewBinding).vMask.setVisibility(View.VISIBLE);
                    ((ActivityCommodityListBinding) viewBinding).rvMore.setVisibility(View.VISIBLE);
                    ((ActivityCommodityListBinding) viewBinding).ivArrowMore.animate().rotation(180).start();
                }
            }
        });
        ((ActivityCommodityListBinding) viewBinding).vMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ActivityCommodityListBinding) viewBinding).vMask.setVisibility(View.GONE);
                ((ActivityCommodityListBinding) viewBinding).rvMore.setVisibility(View.GONE);
                ((ActivityCommodityListBinding) viewBinding).ivArrowMore.animate().rotation(0).start();
            }
        });
    }


    /**
     * 初始化数据相关的，比如请求数据，设置到UI上
     */
    @Override
    protected void initData() {
        super.initData();

        homeIcons = BuysomeUtils.getChannelSources();
        // Without a HomeIconResEntity under "select", a toast is shown and setup stops here, so no
        // pager adapter is set and no categories are requested.
        selectedHomeIcon = (HomeIconResEntity) getIntent().getSerializableExtra("select");
        if (selectedHomeIcon == null) {
            ToastUtils.show("网络崩溃啦，试试刷新页面～");
            return;
        }
        titleView.setTitle(selectedHomeIcon.getEcName());


        ((ActivityCommodityListBinding) viewBinding).vpContent.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // Starts empty and is filled by showTypeList. Each page gets a LoadCommodityListPresenter
        // for the current channel's ecType and that page's catId.
        pagerAdapter = new MyFragmentCommonStateAdapter<CommodityTypeResEntity>(this, new ArrayList<>()) {
            @Override
            protected Fragment buildFragment(int position, CommodityTypeResEntity item) {
                return CommodityListFragment.newInstance(new LoadCommodityListPresenter(selectedHomeIcon.getEcType(), 2, item.getCatId()), false);
            }
        };
        ((ActivityCommodityListBinding) viewBinding).vpContent.setAdapter(pagerAdapter);
        ((ActivityCommodityListBinding) viewBinding).vpContent.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Guards get(position) against an empty grid list; otherwise position indexes the
                // same list the pager holds, and the grid is redrawn to move the highlight.
                if (typeAdapter.getItems().size() != 0) {
                    selectedType = typeAdapter.getItems().get(position);
                    typeAdapter.notifyDataSetChanged();
                }
            }
        });

        addHomeIconViews();
        // The category list for this channel arrives later through showTypeList.
        presenter.getTypeList(selectedHomeIcon.getEcType());

        typeAdapter = new SimpleCommonRecyclerAdapter<CommodityTypeResEntity>(this, new ArrayList<>(), R.layout.item_commodity_more_type) {
            @Override
            public void convert(ViewHolder holder, CommodityTypeResEntity item, int position) {
                holder.setText(R.id.tv_name, item.getCatName());
                // The selected item gets the darker text and the yellow shape; all others stay
                // gray.
                holder.setTextColorRes(R.id.tv_name, item == selectedType ? R.color.text_333333 : R.color.text_666666);
                holder.setBackgroundResource(R.id.ll_background, item == selectedType ? R.drawable.shape_yellow_radius90 : R.drawable.shape_gray_ececec_radius90);
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return (ViewHolder) super.onCreateViewHolder(parent, viewType);
            }
        };
        ((ActivityCommodityListBinding) viewBinding).rvMore.setLayoutManager(new GridLayoutManager(this, 4));
        ((ActivityCommodityListBinding) viewBinding).rvMore.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new SimpleCommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                // The highlight moves at once. 200 ms later the pager jumps to the tapped category
                // and the arrow is clicked, which, with the mask still visible, closes the panel
                // through the mask's listener.
                selectedType = (CommodityTypeResEntity) item;
                typeAdapter.notifyDataSetChanged();
                ((ActivityCommodityListBinding) viewBinding).rvMore.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((ActivityCommodityListBinding) viewBinding).vpContent.setCurrentItem(position);
                        ((ActivityCommodityListBinding) viewBinding).ivArrowMore.performClick();
                    }
                }, 200);
            }
        });
    }

    /**
     * 将 TAB 添加到子View中
     */
    public void addHomeIconViews() {
        // Builds one tab per channel, tagged with its entity so the click handler can read it
        // back. The initial selection is matched by ecName equality, not by object identity.
        for (int i = 0; i < homeIcons.size(); i++) {
            final HomeIconResEntity homeIcon = homeIcons.get(i);

            final NetworkCommerceCategoryView commerceCategoryView = new NetworkCommerceCategoryView(this);
            commerceCategoryView.setData(homeIcon.getSelectUrl(), homeIcon.getNoSelectUrl(),
                    homeIcon.getEcType(), homeIcon.getEcName());
            commerceCategoryView.setTag(homeIcon);

            ((ActivityCommodityListBinding) viewBinding).llFirstLevelType.addView(commerceCategoryView);

            commerceCategoryView.updateSelectedState(homeIcon.getEcName().equals(selectedHomeIcon.getEcName()));

            commerceCategoryView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Switching channel retitles the screen and refetches categories. It then
                    // marks only the tapped view as selected by comparing each child with v.
                    selectedHomeIcon = (HomeIconResEntity) v.getTag();
                    titleView.setTitle(selectedHomeIcon.getEcName());
                    presenter.getTypeList(selectedHomeIcon.getEcType());
                    for (int i = 0; i < ((ActivityCommodityListBinding) viewBinding).llFirstLevelType.getChildCount(); i++) {
                        NetworkCommerceCategoryView childView = (NetworkCommerceCategoryView) ((ActivityCommodityListBinding) viewBinding).llFirstLevelType.getChildAt(i);
                        childView.updateSelectedState(v == childView);
                    }
                }
            });
        }
    }


    @Override
    public void showTypeList(List<CommodityTypeResEntity> entities) {
        // Pager and grid receive the same list so their positions agree. The empty view shows only
        // for zero categories, and the arrow only for more than seven: 8 categories show it, 7
        // hide it. The pager is reset to page 0 and the tab strip is rebound with one title per
        // category, in list order.
        pagerAdapter.setItems(entities);
        ((ActivityCommodityListBinding) viewBinding).emptyView.setVisibility(entities.size() == 0 ? View.VISIBLE : View.GONE);
        ((ActivityCommodityListBinding) viewBinding).ivArrowMore.setVisibility(entities.size() > 7 ? View.VISIBLE : View.GONE);
        typeAdapter.setItems(entities);
        ((ActivityCommodityListBinding) viewBinding).vpContent.setCurrentItem(0);
        List<String> titles = new ArrayList<>();
        for (CommodityTypeResEntity item : entities) {
            titles.add(item.getCatName());
        }
        ((ActivityCommodityListBinding) viewBinding).tlOptionTitle.setViewPager(((ActivityCommodityListBinding) viewBinding).vpContent, titles);
    }

    /**
     * Created in initData; the page callback, the grid item click and showTypeList all read it.
     */
    SimpleCommonRecyclerAdapter<CommodityTypeResEntity> typeAdapter;
}
