/*
 * Shows a two-pane category browser: a vertical list of top-level category names on the left and,
 * on the right, one section per category holding a three-column grid of its subcategories. Both
 * adapters are built over the shared categories list, and selectedPosition links them. Scrolling
 * the right list highlights the matching left entry, and tapping a left entry scrolls the right
 * list to its section. Categories come from a preferences cache when one exists; otherwise a
 * pull-to-refresh fetches them, caches the result and passes it to setCategories. Tapping a
 * subcategory opens a commodity list screen searched by that subcategory's name.
 */
package com.braberio.buysome.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;
import com.braberio.basislibrary.adapter.SimpleCommonRecyclerAdapter;
import com.braberio.basislibrary.adapter.ViewHolder;
import com.braberio.basislibrary.basis.BasisFragment;
import com.braberio.basislibrary.utils.ImageLoader;
import com.braberio.basislibrary.utils.PrefsUtils;
import com.braberio.basislibrary.utils.Utils;
import com.braberio.buysome.activity.CommoditySingleListActivity;
import com.braberio.buysome.api.ApiRequests;
import com.braberio.buysome.base.BaseActivity;
import com.braberio.buysome.databinding.FragmentClassifyBinding;
import com.braberio.buysome.entity.result.CommodityCategoriesResEntity;
import com.braberio.buysome.presenter.LoadCommodityListPresenter;
import com.braberio.buysome.utils.BuysomeUtils;
import com.braberio.network.RequestCallback;
import com.braberio.network.entity.BaseRequestEntity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class ClassifyFragment extends BasisFragment {
    /**
     * Passed to both adapter constructors and refilled in place by setCategories, which then only
     * notifies categoryAdapter instead of handing it a new list.
     */
    List<CommodityCategoriesResEntity> categories = new ArrayList<>();
    private SimpleCommonRecyclerAdapter<CommodityCategoriesResEntity> categoryAdapter;
    private SimpleCommonRecyclerAdapter<CommodityCategoriesResEntity> rightAdapter;

    @Override
    protected ViewBinding createBinding() {
        // The rest of the class casts binding to FragmentClassifyBinding, so this must keep
        // returning that type.
        return inflateBinding();
    }

    protected FragmentClassifyBinding inflateBinding() {
        return FragmentClassifyBinding.inflate(getLayoutInflater());
    }

    /**
     * Index of the highlighted left-hand category, read by the left adapter's convert. Both the
     * right list's scroll listener and taps on left items write it, and setCategories resets it to
     * 0 when non-empty data arrives.
     */
    int selectedPosition = 0;

    @Override
    protected void initView(View viewRoot) {
        super.initView(viewRoot);

        // The title is bolded and padded so its text sits below the status bar: the top padding is
        // the status bar height plus 10dp, and the bottom padding is 10dp.
        Utils.setBold(((FragmentClassifyBinding) binding).titleText);

        ((FragmentClassifyBinding) binding).titleText.setPadding(0, Utils.getStatusBarHeight(getActivity()) + Utils.dp2px(10.0F), 0, Utils.dp2px(10.0F));

        categoryAdapter = new SimpleCommonRecyclerAdapter<CommodityCategoriesResEntity>(getActivity(), categories, R.layout.item_category_left) {
            @Override
            public void convert(ViewHolder holder, CommodityCategoriesResEntity bean, int position) {
                // The selected row gets the cyan rounded background and white text, and every
                // other row gets a white background and dark text, so notifyDataSetChanged after a
                // change to selectedPosition moves the highlight.
                holder.setBackgroundResource(R.id.tv_category_name, position == selectedPosition ? R.drawable.shape_cyan_65cec4_radius90 : R.color.white);
                holder.setTextColorRes(R.id.tv_category_name, position != selectedPosition ? R.color.text_333333 : R.color.white);
                ((TextView) holder.getView(R.id.tv_category_name)).setText(bean.getCategoryName());
            }
        };
        LinearLayoutManager categoryManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        ((FragmentClassifyBinding) binding).categoryList.setLayoutManager(categoryManager);
        ((FragmentClassifyBinding) binding).categoryList.setAdapter(categoryAdapter);

        // Corner radius for subcategory images, captured by every child adapter created in
        // onCreateViewHolder.
        int radius = Utils.dp2px(4.0F);
        rightAdapter = new SimpleCommonRecyclerAdapter<CommodityCategoriesResEntity>(getActivity(), categories, R.layout.item_category_right_father) {

            @Override
            public void convert(ViewHolder holder, CommodityCategoriesResEntity entity, int position) {
                holder.setText(R.id.tv_category_name, "- " + entity.getCategoryName() + " -");
                // Each holder carries its own child adapter, attached in onCreateViewHolder, so
                // binding a section only swaps that adapter's items for this category's
                // subcategories and never builds a new grid.
                SimpleCommonRecyclerAdapter adapter = (SimpleCommonRecyclerAdapter) holder.getData();
                adapter.setItems(entity.getCategoryVos());
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Runs once per created holder, not once per bind. It builds the subcategory
                // adapter with its click handling, stores the adapter on the holder for convert to
                // reuse, and gives the child list a 3-column grid.
                ViewHolder holder = (ViewHolder) super.onCreateViewHolder(parent, viewType);

                SimpleCommonRecyclerAdapter<CommodityCategoriesResEntity.CategoryVosDTO> adapter = new SimpleCommonRecyclerAdapter<CommodityCategoriesResEntity.CategoryVosDTO>(context, new ArrayList<CommodityCategoriesResEntity.CategoryVosDTO>(), R.layout.item_category_right_child) {
                    @Override
                    public void convert(ViewHolder holder, CommodityCategoriesResEntity.CategoryVosDTO entity, int position) {
                        holder.setText(R.id.tv_category_name, entity.getCategoryName());

                        ImageLoader.loadWithTransform((ImageView) holder.getView(R.id.iv_category_img), entity.getPicture(), radius);
                    }
                };
                adapter.setOnItemClickListener(new SimpleCommonRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View viewClick, int childPosition, Object item) {
                        // Ignores rapid repeat taps so that one burst of taps cannot open the list
                        // screen more than once.
                        if (BuysomeUtils.isFastClick())
                            return;

                        CommodityCategoriesResEntity.CategoryVosDTO entity = (CommodityCategoriesResEntity.CategoryVosDTO) item;
                        // The presenter is built from the subcategory's source type and its number
                        // as a string, and it searches by the subcategory's name; the presenter
                        // and the name are both handed to the new activity.
                        LoadCommodityListPresenter loadCommodityListPresenter = new LoadCommodityListPresenter(entity.getSourceType(), 1, entity.getCategoryNo() + "");
                        loadCommodityListPresenter.getParameter().setSearchKey(entity.getCategoryName());
                        startActivity(CommoditySingleListActivity.newIntent(getActivity(), loadCommodityListPresenter, entity.getCategoryName(), true));
                    }
                });
                holder.setData(adapter);
                RecyclerView childList = (RecyclerView) holder.getView(R.id.rv_child_classify);
                childList.setLayoutManager(new GridLayoutManager(context, 3));
                childList.setAdapter(adapter);

                Utils.setBold((TextView) holder.getView(R.id.tv_category_name));
                return holder;
            }
        };

        LinearLayoutManager contentManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        ((FragmentClassifyBinding) binding).contentList.setLayoutManager(contentManager);
        ((FragmentClassifyBinding) binding).contentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The section at the top of the right list decides the highlight. For example,
                // scrolling until section 3 is the first visible one sets selectedPosition to 3,
                // redraws the left list and scrolls it so that entry 3 is on screen. Nothing is
                // redone while the top section stays the same.
                int position = contentManager.findFirstVisibleItemPosition();
                if (position != selectedPosition) {
                    selectedPosition = position;
                    categoryAdapter.notifyDataSetChanged();
                    ((FragmentClassifyBinding) binding).categoryList.scrollToPosition(selectedPosition);
                }
            }
        });
        categoryAdapter.setOnItemClickListener(new SimpleCommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View viewClick, int elePosition, Object item) {
                // selectedPosition is set before scrolling, but the scroll fires onScrolled, which
                // then sets it to whichever section ends up first visible.
                selectedPosition = elePosition;
                scrollToCategory(elePosition);
                categoryAdapter.notifyDataSetChanged();
            }

            int selectedIndex;

            // Brings the section of the tapped category to the top of the content list
            public void scrollToCategory(int i) {
                selectedIndex = i;
                int firstItem = contentManager.findFirstVisibleItemPosition();

                int lastItem = contentManager.findLastVisibleItemPosition();

                // There are three cases. A section at or above the top is pinned to the top with
                // offset 0. A section already on screen is reached by scrolling by exactly the top
                // of its view, found at child index i - firstItem: with firstItem 2 and i 4, child
                // 2 with a top of 350px gives a 350px scroll. A section below the screen is jumped
                // to with offset 0.
                if (i <= firstItem) {
                    contentManager.scrollToPositionWithOffset(i, 0);
                } else if (i <= lastItem) {
                    int top = ((FragmentClassifyBinding) binding).contentList.getChildAt(i - firstItem).getTop();
                    ((FragmentClassifyBinding) binding).contentList.scrollBy(0, top);
                } else {
                    contentManager.scrollToPositionWithOffset(i, 0);
                }
            }
        });

        ((FragmentClassifyBinding) binding).contentList.setAdapter(rightAdapter);

        ((FragmentClassifyBinding) binding).refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadCategories();
            }
        });
        // A non-empty cached list is shown at once without a request; otherwise autoRefresh
        // triggers onRefresh, which calls loadCategories.
        List<CommodityCategoriesResEntity> temp = PrefsUtils.getInstance().getList("TAOBAO_CATEGORY_CACHE", CommodityCategoriesResEntity.class);
        if (temp == null || temp.size() == 0)
            ((FragmentClassifyBinding) binding).refreshLayout.autoRefresh();
        else
            setCategories(temp);

        ((FragmentClassifyBinding) binding).refreshLayout.setEnableLoadMore(false);
    }

    /**
     * Fetches categories with the request tied to getLifecycleOwner(). Both callbacks cast the
     * host activity to BaseActivity to hide its loading indicator, so this fragment must be hosted
     * by a BaseActivity.
     */
    private void loadCategories() {
        ApiRequests.getCommodityCategories(new RequestCallback<List<CommodityCategoriesResEntity>>() {
            @Override
            public void onSuccess(BaseRequestEntity<List<CommodityCategoriesResEntity>> response, List<CommodityCategoriesResEntity> data) {
                ((BaseActivity) getActivity()).hideLoading();
                // The fresh list overwrites the cache that initView reads, so later visits show it
                // without a request.
                PrefsUtils.getInstance().put("TAOBAO_CATEGORY_CACHE", data);
                setCategories(data);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, BaseRequestEntity<List<CommodityCategoriesResEntity>> response) {
                ((BaseActivity) getActivity()).hideLoading();
                // Keeps whatever categories are already shown and stops the refresh. The empty
                // view appears only if the list is empty, and its retry action runs loadCategories
                // again.
                updateViewState();
                ((FragmentClassifyBinding) binding).emptyView.setAnewLoad(()->{
                    retryLoad();
                });
            }

            private void retryLoad(){
                loadCategories();
            }
        }, getLifecycleOwner());
    }

    public void setCategories(List<CommodityCategoriesResEntity> data) {
        // The list is cleared and refilled rather than reassigned, because both adapters were
        // built over it. An empty data list leaves the screen on the empty view and keeps the old
        // selectedPosition.
        categories.clear();
        categories.addAll(data);

        categoryAdapter.notifyDataSetChanged();

        if (categories.size() > 0)
            selectedPosition = 0;
        rightAdapter.setItems(categories);
        updateViewState();
    }

    /**
     * Ends any refresh in progress, then shows either the empty view or the two lists, depending
     * only on whether categories is empty.
     */
    private void updateViewState() {
        ((FragmentClassifyBinding) binding).refreshLayout.finishRefresh();
        ((FragmentClassifyBinding) binding).emptyView.setVisibility(categories.size() == 0 ? View.VISIBLE : View.GONE);
        ((FragmentClassifyBinding) binding).contentList.setVisibility(categories.size() == 0 ? View.GONE : View.VISIBLE);
        ((FragmentClassifyBinding) binding).categoryList.setVisibility(categories.size() == 0 ? View.GONE : View.VISIBLE);
    }
}
