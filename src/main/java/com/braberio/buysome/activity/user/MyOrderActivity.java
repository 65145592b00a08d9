/*
 * Shows the user's orders in three swipeable pages, with a drop-down tag panel above them that
 * filters by order type. initData first builds the type list with a single all-orders entry
 * (initTagFlow), then creates the pages from that list (initViewPager). addOrderTypes later
 * appends server-supplied types to the same list and redraws the tags. The selected type is kept
 * in currentType, which is exposed through getCurrentType, and a tag click or a page change asks
 * the visible fragment to reload its list. The search icon opens MyOrderSearchActivity with the
 * current type list.
 */
package com.braberio.buysome.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.jaeger.library.StatusBarUtil;
import com.douxiangdian.ppa.R;
import com.braberio.basislibrary.adapter.MyFragmentStateAdapter;
import com.braberio.basislibrary.utils.Utils;
import com.braberio.buysome.base.BaseActivity;
import com.braberio.buysome.databinding.ActivityMyOrderBinding;
import com.braberio.buysome.entity.result.HomeIconResEntity;
import com.braberio.buysome.fragment.MyOrderFragment;
import com.braberio.buysome.utils.BuysomeUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 订单列表
 */
public class MyOrderActivity extends BaseActivity<ActivityMyOrderBinding> implements View.OnClickListener {
    /**
     * The three order pages, in tab order; their indices match the three titles passed to the tab
     * layout.
     */
    private List<MyOrderFragment> fragments = new ArrayList<>();
    private MyFragmentStateAdapter pagerAdapter;
    /**
     * Page currently shown; stays null until the pager reports a selected page, and tag clicks are
     * ignored until then.
     */
    private MyOrderFragment currentFragment = null;
    /**
     * Type code of the selected tag; the empty string belongs to the all-orders entry added in
     * initTagFlow.
     */
    private String currentType = "";
    public static Intent newIntent(@NonNull Activity activity) {
        Intent intent = new Intent(activity, MyOrderActivity.class);
        return intent;
    }

    public String getCurrentType() {
        return currentType;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        fitSystemWindows = false;
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older devices get just the
        // transparent status bar.
        if (Build.VERSION.SDK_INT >= 23)
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        StatusBarUtil.setTransparent(this);
        // The window flags and status bar are set before the base activity's onCreate runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected ActivityMyOrderBinding inflateBinding() {
        return ActivityMyOrderBinding.inflate(getLayoutInflater());
    }

    /**
     * Backing list of the filter tags, and index 0 is the all-orders entry. The TagAdapter is
     * built over this same list, so later additions appear after notifyDataChanged.
     */
    private ArrayList<HomeIconResEntity> orderTypes;
    private Drawable upArrowDrawable;
    private Drawable downArrowDrawable;

    @Override
    protected void initData() {
        super.initData();
        orderTypes = new ArrayList<>();
        downArrowDrawable = Utils.getScaledDrawable(this, R.drawable.ic_arrow_red_below);
        upArrowDrawable = Utils.getScaledDrawable(this, R.drawable.ic_arrow_red_up);
        // The layout draws under the transparent status bar, so the title row is pushed down by
        // the status bar's height.
        viewBinding.flTitle.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        viewBinding.tvTitle.setCompoundDrawables(null, null, downArrowDrawable, null);
        viewBinding.tvTitle.setCompoundDrawablePadding(Utils.dp2px(6));
        viewBinding.tvTitle.setOnClickListener(this);
        viewBinding.vMask.setOnClickListener(this);
        findViewById(R.id.iv_right).setOnClickListener(this);
        // The back arrow has its own listener, so it does not go through the isBlockedFeature
        // check in onClick.
        viewBinding.ivComeBack.setOnClickListener(this::onBackClick);
        // Order matters: initViewPager reads orderTypes.get(0), which exists only after
        // initTagFlow has inserted the all-orders entry.
        initTagFlow();
        initViewPager();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void initViewPager() {
        viewBinding.vpContent.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // At this point the list holds only the all-orders entry, so all three pages start with
        // the empty type.
        currentType = orderTypes.get(0).getEcType();
        fragments.add(MyOrderFragment.newInstance(0, orderTypes.get(0).getEcType()));
        fragments.add(MyOrderFragment.newInstance(1, currentType));
        fragments.add(MyOrderFragment.newInstance(2, currentType));
        pagerAdapter = new MyFragmentStateAdapter(MyOrderActivity.this, fragments);
        viewBinding.vpContent.setAdapter(pagerAdapter);
        viewBinding.vpContent.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Skips the refresh when the same page is reported again, so each real switch
                // reloads the list once.
                if (currentFragment == fragments.get(position))
                    return;
                currentFragment = fragments.get(position);
                currentFragment.refreshOrderList();
            }
        });
        viewBinding.tlOptionTitle.setViewPager(viewBinding.vpContent, java.util.Arrays.asList("全部订单", "我的订单", "粉丝订单"));
    }

    /**
     * Merges a map of type code to display name into the tag list, but only while the list still
     * holds just the all-orders entry; once a merge has added entries, later calls change nothing.
     * The entry with key "4" is inserted at index 1, right after all-orders, and the rest are
     * appended in the map's iteration order. Example: {"7": B, "4": A} first gives [all, B], then
     * inserting A at 1 gives [all, A, B]. The same result comes from either iteration order.
     */
    public void addOrderTypes(Map<String, String> typeMap) {
        if (orderTypes.size() == 1) {//获取到了类型,暂时是1
            for (Map.Entry<String, String> entry : typeMap.entrySet()) {
                if (entry.getKey().equals("4")) {
                    orderTypes.add(1, new HomeIconResEntity(entry.getValue(), entry.getKey()));
                } else {
                    orderTypes.add(new HomeIconResEntity(entry.getValue(), entry.getKey()));
                }
            }
            //刷新
            viewBinding.tfType.getAdapter().notifyDataChanged();
        }
    }

    private void initTagFlow() {
        HomeIconResEntity entity = new HomeIconResEntity();
        entity.setEcName("全部订单");
        entity.setEcType("");
        orderTypes.add(0, entity);
        // Only one tag can be selected at a time.
        viewBinding.tfType.setMaxSelectCount(1);
        viewBinding.tfType.setAdapter(new TagAdapter<HomeIconResEntity>(orderTypes) {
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
        // Preselects the all-orders tag to match the empty starting type.
        viewBinding.tfType.getAdapter().setSelectedList(new int[]{0});
        viewBinding.tfType.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Returns early until a page is showing, since the refresh below needs
                // currentFragment.
                if (currentFragment == null)
                    return true;
                // When the click has left the tag unchecked, it is selected again, so the clicked
                // type stays highlighted.
                if (!((TagView) view).isChecked()) {// 设置当前的adapter选中
                    viewBinding.tfType.getAdapter().setSelectedList(new int[]{position});
                }
                viewBinding.tvTitle.setText(orderTypes.get(position).getEcName());
                setFilterExpanded(false);
                // currentType is set before refreshOrderList is called, so anything reading
                // getCurrentType during the refresh sees the new type.
                currentType = orderTypes.get(position).getEcType();
                currentFragment.refreshOrderList();
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Every click handled here is dropped while BuysomeUtils.isBlockedFeature() returns true.
        if (BuysomeUtils.isBlockedFeature())
            return;
        switch (view.getId()) {
            case R.id.tvTitle: {//筛选项
                // The mask's visibility is the open/closed state, so this toggles the panel.
                setFilterExpanded(viewBinding.vMask.getVisibility() == View.GONE);
                break;
            }
            case R.id.v_mask: {//隐藏筛选项
                setFilterExpanded(false);
            }
            break;
            case R.id.iv_right: {
                // Passes the full type list, including the all-orders entry and any types added by
                // addOrderTypes.
                Utils.startActivityWithTransition(this, view, MyOrderSearchActivity.newIntent(this, orderTypes));
                break;
            }
        }
    }

    /**
     * Switches the title arrow, the dimming mask and the filter panel together so they stay in
     * step.
     */
    private void setFilterExpanded(boolean expanded) {
        viewBinding.tvTitle.setCompoundDrawables(null, null, expanded ? upArrowDrawable : downArrowDrawable, null);
        viewBinding.vMask.setVisibility(expanded ? View.VISIBLE : View.GONE);
        viewBinding.llFilter.setVisibility(expanded ? View.VISIBLE : View.GONE);
    }
}
