/*
 * Shows a two-pane category browser: top-level category names on the left and, on the right, one
 * section per category holding a three-column grid of subcategories. Both adapters are built on
 * the same categories list, which loadCategories fills after initData wires the views.
 * selectedIndex is shared between the panes. Scrolling the right list moves the left highlight to
 * the first visible section, and tapping a left name scrolls the right list to that section.
 * Tapping a subcategory opens a commodity list for it.
 */
package com.braberio.buysome.activity;

import android.graphics.Color;
import android.os.Bundle;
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
import com.braberio.basislibrary.utils.ImageLoader;
import com.braberio.basislibrary.utils.ToastUtils;
import com.braberio.basislibrary.utils.Utils;
import com.braberio.buysome.api.ApiRequests;
import com.braberio.buysome.base.BaseActivity;
import com.braberio.buysome.databinding.ActivityCommodityAllCategoryBinding;
import com.braberio.buysome.entity.result.CommodityCategoriesResEntity;
import com.braberio.buysome.presenter.LoadCommodityListPresenter;
import com.braberio.network.RequestCallback;
import com.braberio.network.entity.BaseRequestEntity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class CommodityAllCategoryActivity extends BaseActivity {

    private SimpleCommonRecyclerAdapter<CommodityCategoriesResEntity> leftAdapter;
    private SimpleCommonRecyclerAdapter<CommodityCategoriesResEntity> rightAdapter;


    @NonNull
    @Override
    protected ViewBinding requireViewBinding() {
        return createBinding();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_commodity_all_category;
    }

    @Override
    public void initView() {

    }

    protected ActivityCommodityAllCategoryBinding createBinding() {
        return ActivityCommodityAllCategoryBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setTitle("分类");
    }

    /**
     * The backing list for the left adapter, also handed to the right one. loadCategories clears
     * and refills it in place, so the left adapter sees new items through the same reference.
     */
    List<CommodityCategoriesResEntity> categories = new ArrayList<>();

    /**
     * The index of the highlighted left row; scrolling keeps it equal to the first visible section
     * on the right.
     */
    int selectedIndex = 0;

    @Override
    protected void initData() {
        super.initData();
        final int grayColor = Utils.getColor(R.color.gray_f7f7f7);
        leftAdapter = new SimpleCommonRecyclerAdapter<CommodityCategoriesResEntity>(this, categories, R.layout.item_category_left) {
            @Override
            public void convert(ViewHolder holder, CommodityCategoriesResEntity item, int position) {
                // The selected row gets a white background and fake-bold text, and the others get
                // the gray color. Every change to selectedIndex is therefore followed by
                // notifyDataSetChanged, which redraws the old and new rows.
                holder.setBackgroundColor(R.id.tv_category_name, position == selectedIndex ? Color.WHITE : grayColor);
                TextView textView = (TextView) holder.getView(R.id.tv_category_name);
                textView.getPaint().setFakeBoldText(position == selectedIndex);
                textView.setText(item.getCategoryName());
            }
        };
        LinearLayoutManager leftLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        ((ActivityCommodityAllCategoryBinding) viewBinding).categoryList.setLayoutManager(leftLayoutManager);
        ((ActivityCommodityAllCategoryBinding) viewBinding).categoryList.setAdapter(leftAdapter);


        final int radius = Utils.dp2px(4);
        // Built with a raw type, so convert casts each item back to CommodityCategoriesResEntity.
        rightAdapter = new SimpleCommonRecyclerAdapter(this,categories,R.layout.item_category_right_father){
            @Override
            public void convert(ViewHolder holder, Object data, int position) {
                bindCategory(holder, (CommodityCategoriesResEntity)data, position);
            }

            // Routes holder creation through createHolder, so each section row gets its own nested
            // grid adapter.
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return createHolder(parent, viewType);
            }

            public  void bindCategory(ViewHolder holder, CommodityCategoriesResEntity item, int position) {
                holder.setText(R.id.tv_category_name, "- " + item.getCategoryName() + " -");
                // The nested adapter was stored on the holder in createHolder. Binding only swaps
                // its items, so a recycled row reuses its grid instead of building a new one.
                SimpleCommonRecyclerAdapter<CommodityCategoriesResEntity.CategoryVosDTO> adapter = (SimpleCommonRecyclerAdapter<CommodityCategoriesResEntity.CategoryVosDTO>) holder.getData();
                adapter.setItems(item.getCategoryVos());
            }

            @Override
            public ViewHolder createHolder(ViewGroup parent, int viewType) {
                ViewHolder viewHolder = super.createHolder(parent, viewType);
                // Created once per holder, not once per bind; it starts empty and gets its items
                // in bindCategory.
                SimpleCommonRecyclerAdapter<CommodityCategoriesResEntity.CategoryVosDTO> adapter = new SimpleCommonRecyclerAdapter<CommodityCategoriesResEntity.CategoryVosDTO>(context, new ArrayList<>(), R.layout.item_category_right_child) {
                    @Override
                    public void convert(final ViewHolder holder, final CommodityCategoriesResEntity.CategoryVosDTO item, int position) {
                        holder.setText(R.id.tv_category_name, item.getCategoryName());
                        ImageLoader.loadWithTransform((ImageView) holder.getView(R.id.iv_category_img), item.getPicture(), radius);
                    }
                };
                adapter.setOnItemClickListener(new SimpleCommonRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, Object item) {
                        CommodityCategoriesResEntity.CategoryVosDTO categoryVosDTO = (CommodityCategoriesResEntity.CategoryVosDTO) item;
                        // Builds the list query from the subcategory's source type, the fixed
                        // value 1 and the category number as a string. The subcategory name is
                        // used as both the search key and the screen title.
                        LoadCommodityListPresenter presenter = new LoadCommodityListPresenter(categoryVosDTO.getSourceType(),1,categoryVosDTO.getCategoryNo()+"");
                        presenter.getParameter().setSearchKey(categoryVosDTO.getCategoryName());
                        startActivity(CommoditySingleListActivity.newIntent(CommodityAllCategoryActivity.this, presenter,categoryVosDTO.getCategoryName(),true));
                    }
                });
                viewHolder.setData(adapter);
                final RecyclerView recyclerView = (RecyclerView) viewHolder.getView(R.id.rv_child_classify);
                // Three columns per row; for example, seven subcategories fill rows of 3, 3 and 1.
                recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                recyclerView.setAdapter(adapter);
                Utils.setBold((TextView) viewHolder.getView(R.id.tv_category_name));
                return viewHolder;
            }
        };
        final LinearLayoutManager rightLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        ((ActivityCommodityAllCategoryBinding) viewBinding).contentList.setLayoutManager(rightLayoutManager);
        ((ActivityCommodityAllCategoryBinding) viewBinding).contentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Returns early when the first visible section is already selected, so scrolling
                // inside one section does not redraw the left list.
                int firstPosition = rightLayoutManager.findFirstVisibleItemPosition();
                if (firstPosition == selectedIndex) {
                    return;
                }
                selectedIndex = firstPosition;
                leftAdapter.notifyDataSetChanged();
                ((ActivityCommodityAllCategoryBinding) viewBinding).categoryList.scrollToPosition(selectedIndex);
            }
        });
        leftAdapter.setOnItemClickListener(new SimpleCommonRecyclerAdapter.OnItemClickListener() {

            int position;

            public void scrollToCategory(int position) {
                this.position = position;
                int firstItem = rightLayoutManager.findFirstVisibleItemPosition();
                int lastItem = rightLayoutManager.findLastVisibleItemPosition();
                // A target at or above the first visible section jumps to it with offset 0, which
                // puts its top at the top of the list.
                if (position <= firstItem) {
                    rightLayoutManager.scrollToPositionWithOffset(position, 0);
                } else if (position <= lastItem) {
                    // A visible target is scrolled by its current top. getChildAt counts only
                    // attached children, which is why firstItem is subtracted. For example, with
                    // firstItem 2 and position 4, child 2 is read, and a top of 300 scrolls the
                    // content 300px so the section starts at the top.
                    int top = ((ActivityCommodityAllCategoryBinding) viewBinding).contentList.getChildAt(position - firstItem).getTop();
                    ((ActivityCommodityAllCategoryBinding) viewBinding).contentList.scrollBy(0, top);
                } else {
                    // A target below the visible range jumps to it the same way as the first case.
                    rightLayoutManager.scrollToPositionWithOffset(position, 0);
                }
            }

            @Override
            public void onItemClick(View view, int position, Object item) {
                // Set before scrolling, but the scroll fires onScrolled, which then sets
                // selectedIndex to whichever section ends up first visible.
                selectedIndex = position;
                scrollToCategory(position);
                leftAdapter.notifyDataSetChanged();

            }
        });
        ((ActivityCommodityAllCategoryBinding) viewBinding).contentList.setAdapter(rightAdapter);
        loadCategories();

    }
private void loadCategories(){
    // The loading indicator is hidden again in both callbacks.
    showRequestLoading();
    ApiRequests.getCommodityCategories(new RequestCallback<List<CommodityCategoriesResEntity>>() {
        @Override
        public void onSuccess(BaseRequestEntity<List<CommodityCategoriesResEntity>> rawData, List<CommodityCategoriesResEntity> data) {
            hideLoading();
            categories.clear();
            // addAll throws if data is null, so the success path needs a list, even an empty one.
            categories.addAll(data);
            leftAdapter.notifyDataSetChanged();
            // selectedIndex returns to 0 only when categories arrived; an empty result leaves it
            // as it was.
            if (categories.size() > 0) {
                selectedIndex = 0;
            }
            rightAdapter.setItems(categories);
            updateVisibility();
        }

        @Override
        public void onResponse(Call<ResponseBody> call, BaseRequestEntity<List<CommodityCategoriesResEntity>> responseEntity) {
            // On failure the categories list is left untouched, so updateVisibility keeps whatever
            // was loaded before, or shows the empty view if nothing was.
            hideLoading();
            ToastUtils.show("获取分类信息失败");
            updateVisibility();
        }
    },getLifecycleOwner());
}

/**
 * The empty view and the two lists never show together; which one shows depends only on whether
 * categories is empty.
 */
private void updateVisibility(){
        ((ActivityCommodityAllCategoryBinding) viewBinding).emptyView.setVisibility(categories.size()==0?View.VISIBLE:View.GONE);
        ((ActivityCommodityAllCategoryBinding) viewBinding).contentList.setVisibility(categories.size()==0?View.GONE:View.VISIBLE);
        ((ActivityCommodityAllCategoryBinding) viewBinding).categoryList.setVisibility(categories.size()==0?View.GONE:View.VISIBLE);
}

}
