/*
 * Turns a serialized list of child categories into horizontally paged article lists with a
 * matching tab strip. getArgs reads the children list and a goods flag. initView creates one
 * GoodArticleListFragment per child, up to ten, and collects each child's menu name as a tab title
 * in the same order. It then hands the fragments to a MyFragmentStateAdapter on the ViewPager2 and
 * links the tab layout to that pager.
 */
package com.braberio.buysome.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.braberio.basislibrary.adapter.MyFragmentStateAdapter;
import com.braberio.basislibrary.basis.BasisFragment;
import com.braberio.buysome.databinding.FragmentGoodArticleClassifyBinding;
import com.braberio.buysome.entity.result.GoodArticleClassifyResEntity;

import java.util.ArrayList;
import java.util.List;

public class GoodArticleClassifyFragment extends BasisFragment {

    /**
     * Taken from the "data" argument. It must be non-null by the time initView loops over it.
     */
    private ArrayList<GoodArticleClassifyResEntity.Children> childList;
    /**
     * Passed unchanged to every page fragment.
     */
    private boolean hasGoods;
    private MyFragmentStateAdapter pagerAdapter;
    private List<GoodArticleListFragment> fragments = new ArrayList<>();

    @Override
    protected @NonNull
    ViewBinding createBinding() {
        return inflateBinding();
    }

    @Override
    public Bundle getArgs(Bundle savedInstanceState) {
        Bundle args = super.getArgs(savedInstanceState);
        childList = (ArrayList<GoodArticleClassifyResEntity.Children>) args.getSerializable("data");
        hasGoods = args.getBoolean("isHaveGoods");
        return args;
    }

    protected FragmentGoodArticleClassifyBinding inflateBinding() {
        return FragmentGoodArticleClassifyBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        ((FragmentGoodArticleClassifyBinding) binding).contentPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        List<String> ids = new ArrayList<>();
        // At most 10 pages are created
        for (GoodArticleClassifyResEntity.Children child :childList) {
            // The cap is checked before adding, and titles are added together with pages, so both
            // lists stay the same length. For example, 14 children give 10 pages and 10 titles.
            if(fragments.size() >= 10)
                break;
            fragments.add(GoodArticleListFragment.newInstance(child, hasGoods));
            ids.add(child.getMenuName());
        }
        pagerAdapter = new MyFragmentStateAdapter(getChildFragmentManager(), getLifecycle(), fragments);
        ((FragmentGoodArticleClassifyBinding) binding).contentPager.setAdapter(pagerAdapter);
        ((FragmentGoodArticleClassifyBinding) binding).contentPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
        ((FragmentGoodArticleClassifyBinding) binding).optionTabLayout.setViewPager(((FragmentGoodArticleClassifyBinding) binding).contentPager, ids);
    }
}
