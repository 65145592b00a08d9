/*
 * Shows a user's orders as four horizontally swiped pages, one MyOrderListFragment per status
 * label, with four tab views that jump to a page. Selecting a page, by swipe or by tab, makes it
 * the current page, refreshes its list and checks only the matching tab. refreshOrderList copies
 * the host MyOrderActivity's current channel into that page's request parameter and posts the
 * parameter to the page's LiveData, whose observer starts the order request.
 */
package com.braberio.buysome.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.braberio.basislibrary.adapter.MyFragmentStateAdapter;
import com.braberio.basislibrary.basis.BasisFragment;
import com.braberio.buysome.activity.user.MyOrderActivity;
import com.braberio.buysome.databinding.FragmentMyOrderBinding;
import com.braberio.buysome.entity.request.MyOrderListReqEntity;

import java.util.ArrayList;
import java.util.List;

public class MyOrderFragment extends BasisFragment {
    /**
     * Starts as the channel from the arguments and is overwritten from the host activity on each
     * refresh.
     */
    private String channel="";
    private List<MyOrderListFragment> fragments;
    private int orderType;
    /**
     * Null until the first page selection; refreshOrderList does nothing while it is null.
     */
    private MyOrderListFragment currentFragment;
    private MyFragmentStateAdapter pagerAdapter;

    /**
     * getArgs reads these values back, so type and channel survive the framework recreating the
     * fragment with the no-argument constructor.
     */
    public static MyOrderFragment newInstance(int type,String channel) {
        MyOrderFragment instance = new MyOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        bundle.putString("channel",channel);
        instance.setArguments(bundle);
        return instance;
    }

    public MyOrderFragment() {
        fragments = new ArrayList<>();
    }

    @Override
    public Bundle getArgs(Bundle savedInstanceState) {
        Bundle args = super.getArgs(savedInstanceState);
        orderType = args.getInt("type");
        channel = args.getString("channel");
        return args;
    }

    @Override
    protected ViewBinding createBinding() {
        return inflateBinding();
    }

    protected FragmentMyOrderBinding inflateBinding() {
        return FragmentMyOrderBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        initViews();
    }
    private void initViews() {
        ((FragmentMyOrderBinding) binding).contentPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // Page order must match the indices 0 to 3 used by the tab handlers and updateTabState;
        // each label string becomes that page's order status filter.
        fragments.add(MyOrderListFragment.newInstance("全部",orderType,channel));
        fragments.add(MyOrderListFragment.newInstance("已付款",orderType,channel));
        fragments.add(MyOrderListFragment.newInstance("已结算",orderType,channel));
        fragments.add(MyOrderListFragment.newInstance("已失效",orderType,channel));
        pagerAdapter = new MyFragmentStateAdapter(getChildFragmentManager(),getLifecycle(),fragments);
        ((FragmentMyOrderBinding) binding).contentPager.setAdapter(pagerAdapter);
        ((FragmentMyOrderBinding) binding).contentPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // position indexes the same list given to the adapter, so it selects the page that
                // is actually shown.
                currentFragment = fragments.get(position);
                refreshOrderList();
                updateTabState(position);
            }
        });
        ((FragmentMyOrderBinding) binding).allTab.setOnClickListener(this::onAllTabClick);
        ((FragmentMyOrderBinding) binding).paymentTab.setOnClickListener(this::onPaidTabClick);
        ((FragmentMyOrderBinding) binding).closeAnAccountTab.setOnClickListener(this::onSettledTabClick);
        ((FragmentMyOrderBinding) binding).failTab.setOnClickListener(this::onInvalidTabClick);
    }

    private void onAllTabClick(View view) {
        ((FragmentMyOrderBinding) binding).contentPager.setCurrentItem(0);
    }

    private void onPaidTabClick(View view) {
        ((FragmentMyOrderBinding) binding).contentPager.setCurrentItem(1);
    }

    private void onSettledTabClick(View view) {
        ((FragmentMyOrderBinding) binding).contentPager.setCurrentItem(2);
    }

    private void onInvalidTabClick(View view) {
        ((FragmentMyOrderBinding) binding).contentPager.setCurrentItem(3);
    }


    /**
     * Exactly one tab is checked for positions 0 to 3; any other position unchecks all four.
     */
    private void updateTabState(int position) {
        ((FragmentMyOrderBinding) binding).allTab.setChecked(position == 0);
        ((FragmentMyOrderBinding) binding).paymentTab.setChecked(position == 1);
        ((FragmentMyOrderBinding) binding).closeAnAccountTab.setChecked(position == 2);
        ((FragmentMyOrderBinding) binding).failTab.setChecked(position == 3);
    }


    /***
     * 刷新订单列表
     */
    public void refreshOrderList() {
        if (currentFragment == null) return;
        // Requires the host to be MyOrderActivity; any other host fails this cast.
        channel = ((MyOrderActivity) getActivity()).getCurrentType();
        MyOrderListReqEntity parameter = currentFragment.getPresenter().getRequestParameter();
        // The page counter is reset to 0 only when the channel changed, for example from ecType
        // "1" to "7"; an unchanged channel keeps the counter as it is.
        if (!parameter.getEcType().equals(channel)) {
            parameter.setEcType(channel);
            parameter.setCurrentPage(0);
        }
        // The parameter is the presenter's own object, edited in place; posting it only wakes the
        // page's observer, which ignores the value and has the presenter request with its stored
        // parameter.
        currentFragment.getRequestLiveData().postValue(parameter);
    }
}
