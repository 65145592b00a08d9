/*
 * Searches orders by keyword, with one result page per channel type received from the caller. The
 * search box comes first, and the first non-blank search builds the pager. Later searches, tab
 * swipes and tag clicks all lead to applySearch, which reruns the query on the page shown. The tag
 * panel and the tabs follow the pager position: a tag click moves the pager, and the page callback
 * marks the matching tag and searches again.
 */
package com.braberio.buysome.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.douxiangdian.ppa.R;
import com.braberio.basislibrary.adapter.MyFragmentStateAdapter;
import com.braberio.basislibrary.utils.ToastUtils;
import com.braberio.basislibrary.utils.Utils;
import com.braberio.buysome.base.BaseActivity;
import com.braberio.buysome.databinding.ActivityMyOrderSearchBinding;
import com.braberio.buysome.entity.TypeEntity;
import com.braberio.buysome.entity.result.HomeIconResEntity;
import com.braberio.buysome.fragment.MyOrderListFragment;
import com.braberio.buysome.utils.BuysomeUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

import java.util.ArrayList;
import java.util.List;

public class MyOrderSearchActivity extends BaseActivity<ActivityMyOrderSearchBinding> implements View.OnClickListener {
    /**
     * One list fragment per entry of entities, in the same order, so a tag position, a tab
     * position and a page position all name the same type.
     */
    private List<MyOrderListFragment> fragments = new ArrayList<>();
    /**
     * Last text passed to search, kept so a page switch can rerun the same query.
     */
    private String searchKey = "";
    /**
     * Set only by pageChangeCallback; it is null until the pager has reported a page.
     */
    private MyOrderListFragment currentFragment;
    private MyFragmentStateAdapter pagerAdapter;
    private List<HomeIconResEntity> entities;
    private String status;
    private int type;

    /**
     * Only "data" is supplied here; "status" and "type" are read with fallbacks in initData.
     */
    public static Intent newIntent(@NonNull Activity activity, ArrayList<HomeIconResEntity> entities) {
        Intent intent = new Intent(activity, MyOrderSearchActivity.class);
        intent.putExtra("data", entities);
        return intent;
    }

    @Override
    protected ActivityMyOrderSearchBinding inflateBinding() {
        return ActivityMyOrderSearchBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        super.initData();
        status = getIntent().getStringExtra("status");
        // A missing or empty status falls back to the all-status label.
        if (TextUtils.isEmpty(status))
            status = "全部";
        // Defaults to 0 when there is no "type" extra, as with an intent from newIntent.
        type = getIntent().getIntExtra("type", 0);
        entities = (List<HomeIconResEntity>) getIntent().getSerializableExtra("data");
        // Without types there are no pages to build, so the screen shows a message and closes
        // before any view is wired up.
        if (entities == null || entities.size() == 0) {
            ToastUtils.show("获取渠道失败,请刷新重试");
            onBackPressed();
            return;
        }
        initTagFlow();
        viewBinding.ivArrowMore.setOnClickListener(this);
        viewBinding.vMask.setOnClickListener(this);
        viewBinding.svSearch.setNeedsClearSearch(false);
        viewBinding.svSearch.setOnSearchListener(this::search);
        List<TypeEntity> list = new ArrayList<>();
        list.add(new TypeEntity("商品名称", 2));
        // Search type codes are 2 for product name and 1 for order number; applySearch sends the
        // code of the type chosen in the popup.
        list.add(new TypeEntity("订单号", 1));
        viewBinding.svSearch.initTypePopup(activity, list);
        Utils.showKeyboard(viewBinding.svSearch.getBinding().searchEditText);
    }

    private void search(String value) {
        searchKey = value;
        // Rejects input that is empty once space characters are removed; other whitespace counts
        // as content.
        if (TextUtils.isEmpty(value.replace(" ", ""))) {
            ToastUtils.show("搜索内容不能为空");
            return;
        }
        // The pager is built on the first accepted search, and from then on the query goes
        // straight to the current page.
        if (fragments.size() == 0)
            initViewPager();
        else {
            applySearch();
        }
    }

    /**
     * Writes the key, the search type and page 0 into the current fragment's request parameters
     * and asks its presenter for the list, so each search starts from the first page. The blank
     * check is repeated here because page changes call this without going through search.
     */
    private void applySearch() {
        if (TextUtils.isEmpty(searchKey.replace(" ", "")))
            return;
        currentFragment.getPresenter().getRequestParameter().setSearchKey(searchKey);
        currentFragment.getPresenter().getRequestParameter().setSearchType(viewBinding.svSearch.getNowTypeEntity().getType());
        currentFragment.getPresenter().getRequestParameter().setCurrentPage(0);
        currentFragment.getPresenter().requestOrderList();
    }

    private void initTagFlow() {
        // Only one channel tag can be selected.
        viewBinding.tfType.setMaxSelectCount(1);
        viewBinding.tfType.setAdapter(new TagAdapter<HomeIconResEntity>(entities) {
            @Override
            public View getView(FlowLayout parent, int position, HomeIconResEntity value) {
                TextView view = new TextView(activity);
                view.setText(value.getEcName());
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.width = Utils.dp2px(75);
                layoutParams.height = Utils.dp2px(27);
                layoutParams.rightMargin = Utils.dp2px(15);
                layoutParams.bottomMargin = Utils.dp2px(12);
                view.setLayoutParams(layoutParams);
                view.setTextSize(12);
                view.setGravity(Gravity.CENTER);
                view.setTextColor(Utils.getColor(R.color.text_666666));
                view.setBackgroundResource(R.drawable.shape_gray_ececec_radius90);
                return view;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                view.setBackgroundResource(R.drawable.shape_cyan_65cec4_radius90);
                ((TextView)view).setTextColor(Utils.getColor(R.color.white));
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                view.setBackgroundResource(R.drawable.shape_gray_ececec_radius90);
                ((TextView)view).setTextColor(Utils.getColor(R.color.text_666666));
            }
        });
        // Marks the first channel, matching the pager's starting page.
        viewBinding.tfType.getAdapter().setSelectedList(new int[]{0});
        viewBinding.tfType.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (!((TagView) view).isChecked()) {// 设置当前的adapter选中
                    viewBinding.tfType.getAdapter().setSelectedList(new int[]{position});
                }
                // Moving the pager fires pageChangeCallback, which syncs the tag selection and
                // reruns the search for that page.
                viewBinding.vpContent.setCurrentItem(position);
                setFilterExpanded(false);
                return false;
            }
        });
    }

    private void initViewPager() {
        // The sort row appears only once a search has built the pager.
        viewBinding.llSort.setVisibility(View.VISIBLE);
        viewBinding.vpContent.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        for (HomeIconResEntity entity : entities) {
            // Every page shares status and type from the intent and differs only in its channel
            // type code.
            MyOrderListFragment fragment = MyOrderListFragment.newInstance(status, type, entity.getEcType());
            fragments.add(fragment);
        }
        pagerAdapter = new MyFragmentStateAdapter(MyOrderSearchActivity.this, fragments);
        viewBinding.vpContent.setAdapter(pagerAdapter);
        viewBinding.vpContent.registerOnPageChangeCallback(pageChangeCallback);
        // Tab titles come from the same entities list, so tab i shows the name of page i's
        // channel. The autoRefresh argument true makes the mediator rebuild the tabs when the
        // adapter's data changes.
        new TabLayoutMediator(viewBinding.tlOptionTitle, viewBinding.vpContent, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(entities.get(position).getEcName());
            }
        }).attach();
    }

    /**
     * Kept in a field so onDestroy can unregister the same instance.
     */
    ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Ignores repeated reports for the page already shown.
            if (currentFragment == fragments.get(position))
                return;
            currentFragment = fragments.get(position);
            // Keeps the tag panel in step when the user swipes instead of tapping a tag.
            viewBinding.tfType.getAdapter().setSelectedList(new int[]{position});
            applySearch();
        }
    };

    @Override
    public void onClick(View view) {
        // Clicks are ignored while BuysomeUtils.isBlockedFeature() returns true.
        if (BuysomeUtils.isBlockedFeature())
            return;
        switch (view.getId()) {
            case R.id.iv_arrow_more: {//筛选项
                // The mask's visibility doubles as the panel's open state, so this toggles it.
                setFilterExpanded(viewBinding.vMask.getVisibility() == View.GONE);
                break;
            }
            case R.id.v_mask: {//隐藏筛选项
                setFilterExpanded(false);
            }
            break;
        }
    }

    private void setFilterExpanded(boolean expanded) {
        viewBinding.vMask.setVisibility(expanded ? View.VISIBLE : View.GONE);
        viewBinding.tfType.setVisibility(expanded ? View.VISIBLE : View.GONE);
        viewBinding.tvPrompt.setVisibility(expanded ? View.VISIBLE : View.GONE);
        // Animates the arrow from its current angle to 0 degrees when open and to 180 degrees when
        // closed.
        viewBinding.ivArrowMore.animate().rotation(expanded ? 0 : 180).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pager callback registered in initViewPager.
        viewBinding.vpContent.unregisterOnPageChangeCallback(pageChangeCallback);
    }
}
