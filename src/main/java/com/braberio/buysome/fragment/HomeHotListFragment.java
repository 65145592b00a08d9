/*
 * Shows one paginated two-column grid of recommended commodities for the category type passed in
 * through the fragment arguments, and exposes that grid as the scrollable child of a
 * ScrollableLayout. initView builds the adapter and scroll listener and starts the first request.
 * loadPage, refresh and the load-more callback all share the page, loading and hasMore fields:
 * each request first increments page, a success replaces or appends items, and a non-success path
 * rolls page back and offers a retry from the empty view. Only one page request is started from
 * scrolling while loading is true.
 */
package com.braberio.buysome.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;
import com.braberio.basislibrary.adapter.GridSpacingItemDecoration;
import com.braberio.basislibrary.adapter.SimpleCommonRecyclerAdapter;
import com.braberio.basislibrary.adapter.ViewHolder;
import com.braberio.basislibrary.basis.BasisFragment;
import com.braberio.basislibrary.listener.OnRecyclerViewScrollListener;
import com.braberio.basislibrary.utils.ImageLoader;
import com.braberio.basislibrary.utils.Utils;
import com.braberio.buysome.MyApplication;
import com.braberio.buysome.activity.CommodityDetailsActivity;
import com.braberio.buysome.api.HomeRequests;
import com.braberio.buysome.databinding.FragmentHomeHotListBinding;
import com.braberio.buysome.entity.CommodityListItemEntity;
import com.braberio.buysome.entity.result.HomeCommodityResEntity;
import com.braberio.buysome.utils.BuysomeUtils;
import com.braberio.buysome.view.EmptyView;
import com.braberio.buysome.view.ScrollableLayout;
import com.braberio.network.RequestCallback;
import com.braberio.network.entity.BaseRequestEntity;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * 首页热门商品列表，每页10条，滑到底部时加载下一页
 */
public class HomeHotListFragment extends BasisFragment implements ScrollableLayout.ScrollableHelper.ScrollableChild {
    /**
     * Category key read from the "type" argument in getArgs; refresh does nothing while it is
     * empty.
     */
    private String commodityType;
    private EmptyView emptyView;
    private SimpleCommonRecyclerAdapter<CommodityListItemEntity> adapter;
    /**
     * Number of the most recently requested page; it is 0 before any request, so the first
     * loadPage asks for page 1.
     */
    private int page = 0;
    /**
     * True from the start of a request until either callback clears it; onLoadMore checks it to
     * avoid stacking requests.
     */
    private boolean loading = false;
    /**
     * Becomes false once a page returns fewer than 10 items, which stops further load-more
     * requests.
     */
    private boolean hasMore = true;

    @Override
    protected ViewBinding createBinding() {
        return getBinding();
    }

    /**
     * Inflates a new binding on each call rather than returning the one already held in binding.
     */
    protected FragmentHomeHotListBinding getBinding() {
        return FragmentHomeHotListBinding.inflate(getLayoutInflater());
    }

    /**
     * Stores the type under "type", the same key getArgs reads back into commodityType.
     */
    public static HomeHotListFragment newInstance(String type) {
        HomeHotListFragment fragment = new HomeHotListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Bundle getArgs(Bundle bundle) {
        bundle = super.getArgs(bundle);
        commodityType = bundle.getString("type");
        return bundle;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        emptyView = ((FragmentHomeHotListBinding) binding).emptyView;
        // Splits the screen width, minus 33dp of margins and spacing, between the two columns; for
        // example a 1080px screen at density 3 gives (1080 - 99) / 2 = 490px per item.
        int itemWidth = (MyApplication.getInstance().getScreenWidth() - Utils.dp2px(33.0F)) / 2;
        int roundRadius = Utils.dp2px(8f);
        adapter = new SimpleCommonRecyclerAdapter<CommodityListItemEntity>(getActivity(), new ArrayList<>(), R.layout.item_commodity_horizontal_list) {
            // One label view shared by every bind call of this adapter and handed back to the
            // helper each time it builds a title.
            private TextView labelView = null;

            @Override
            public void convert(ViewHolder holder, CommodityListItemEntity itemEntity, int position) {
                ImageView imageView = (ImageView) holder.getView(R.id.iv_commodity_img);
                ImageLoader.loadTransformed(imageView, itemEntity.getGoodsImageUrl(), roundRadius, roundRadius, 0, 0);
                holder.setText(R.id.tv_shop_name, itemEntity.getMallName());
                holder.setText(R.id.tv_coupon, itemEntity.getCouponPrice());
                holder.setVisible(R.id.ll_coupon, !TextUtils.isEmpty(itemEntity.getCouponPrice()));
                holder.setText(R.id.tv_cash_back, itemEntity.getEstimateIncome());
                holder.setText(R.id.tv_price, "￥" + itemEntity.getGoodsPrice());
                holder.setText(R.id.tv_original_price, "￥" + itemEntity.getOriginalPrice());
                holder.setText(R.id.tv_sales, "月销: " + itemEntity.getSalesTip());
                // The styled title is built once per entity and cached on it, so rebinding a
                // recycled row reuses the stored SpannableString instead of building it again.
                if (itemEntity.getSpannableString() == null) {
                    labelView = BuysomeUtils.setLabelTextFromView(labelView, HomeHotListFragment.this.getActivity(), itemEntity.getGoodsChannelLabel(), itemEntity.getGoodsName());
                    itemEntity.setSpannableString((SpannableString) labelView.getTag());
                }
                ((TextView) holder.getView(R.id.iv_title)).setText(itemEntity.getSpannableString());
                TextView tvOriginalPrice = (TextView) holder.getView(R.id.tv_original_price);
                // setFlags replaces every paint flag with strike-through alone, so anti-aliasing
                // has to be switched back on right after.
                tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvOriginalPrice.getPaint().setAntiAlias(true);
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ViewHolder viewHolder = (ViewHolder) super.onCreateViewHolder(parent, viewType);
                viewHolder.getItemView().getLayoutParams().width = itemWidth;
                // Each cell is 1.6 times as tall as it is wide, with a square image on top; a
                // 490px item becomes 490 by 784px with a 490px image.
                viewHolder.getItemView().getLayoutParams().height = (int) (itemWidth * 1.6);
                viewHolder.getView(R.id.iv_commodity_img).getLayoutParams().width = itemWidth;
                viewHolder.getView(R.id.iv_commodity_img).getLayoutParams().height = itemWidth;
                return viewHolder;
            }
        };

        ((FragmentHomeHotListBinding) binding).content.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        ((FragmentHomeHotListBinding) binding).content.setHasFixedSize(false);
        ((FragmentHomeHotListBinding) binding).content.setNestedScrollingEnabled(true);
        ((FragmentHomeHotListBinding) binding).content.addItemDecoration(new GridSpacingItemDecoration(2, Utils.dp2px(6f)));
        ((FragmentHomeHotListBinding) binding).content.setAdapter(adapter);
        ((FragmentHomeHotListBinding) binding).content.addOnScrollListener(new OnRecyclerViewScrollListener(){

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onLoadMore() {
                // Needs both conditions, so a scroll to the end during an open request, or after a
                // short final page, starts nothing.
                if (hasMore && !loading) {
                    ((FragmentHomeHotListBinding) binding).loadProgress.setVisibility(View.VISIBLE);
                    loadPage();
                }
            }
        });
        adapter.setOnItemClickListener(new SimpleCommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position, Object data) {
                getActivity().startActivity(CommodityDetailsActivity.createIntent(getActivity(), (CommodityListItemEntity) data));
            }
        });
        ((FragmentHomeHotListBinding) binding).content.setAdapter(adapter);
        // Starts the first page only after the adapter and listeners are attached, so the result
        // has a list to fill.
        loadPage();
    }

    /**
     * Restarts paging from the top: page is set to 0, so loadPage requests page 1, and the success
     * handler replaces the list rather than appending to it.
     */
    public void refresh() {
        if (TextUtils.isEmpty(commodityType)) {
            return;
        }
        hasMore = true;
        page = 0;
        loadPage();
    }

    public void loadPage() {
        // Increments before requesting; page 1 means a fresh list and any later page is appended.
        page++;
        loading = true;
        HomeRequests.getRecommendCommodities(commodityType, 10, page, true, new RequestCallback<HomeCommodityResEntity>() {
            @Override
            public void onSuccess(BaseRequestEntity<HomeCommodityResEntity> requestEntity, HomeCommodityResEntity result) {
                ((FragmentHomeHotListBinding) binding).emptyView.setVisibility(View.GONE);
                ((FragmentHomeHotListBinding) binding).content.setVisibility(View.VISIBLE);
                // For example, after refresh page is 1 and setItems replaces the old rows, while
                // the next load-more asks for page 2 and addItems appends to them.
                if (HomeHotListFragment.this.page == 1) {
                    adapter.setItems(result.getList());
                } else {
                    adapter.addItems(result.getList());
                }
                ((FragmentHomeHotListBinding) binding).loadProgress.setVisibility(View.GONE);
                // Exactly 10 results, matching the page size requested, means another page may
                // follow; a page of 7 clears hasMore and shows the no-more text.
                hasMore = result.getList().size() == 10;
                loading = false;
                ((FragmentHomeHotListBinding) binding).noMoreText.setVisibility(result.getList().size()==10?View.GONE:View.VISIBLE);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, BaseRequestEntity<HomeCommodityResEntity> response) {
                // Leaves paging open and shows the empty view, whose reload action calls loadPage
                // again.
                hasMore = true;
                loading = false;
                ((FragmentHomeHotListBinding) binding).loadProgress.setVisibility(View.GONE);
                ((FragmentHomeHotListBinding) binding).emptyView.setVisibility(View.VISIBLE);
                ((FragmentHomeHotListBinding) binding).content.setVisibility(View.GONE);
                emptyView.setAnewLoad(this::retry);
                // Undoes the increment made in loadPage so the retry requests the same page again,
                // and never lets page go below 0.
                if (HomeHotListFragment.this.page > 0) {
                    HomeHotListFragment.this.page--;
                }
            }

            private void retry() {
                loadPage();
            }
        }, getLifecycleOwner());
    }

    /**
     * Returns the grid RecyclerView as the view the ScrollableChild contract asks for.
     */
    @Override
    public View getScrollableView() {
        return ((FragmentHomeHotListBinding) binding).content;
    }
}
