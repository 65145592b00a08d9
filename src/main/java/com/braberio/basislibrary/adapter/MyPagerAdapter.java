/*
 * ViewPager adapter that keeps page fragments in the FragmentManager and toggles their visibility
 * instead of detaching them. instantiateItem lets the base class find or add the fragment and then
 * commits a show. destroyItem commits a hide for the fragment at the same position.
 */
package com.braberio.basislibrary.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.braberio.basislibrary.basis.BasisFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 缓存Fragment
 */

public class MyPagerAdapter extends FragmentPagerAdapter {
    private FragmentManager fragmentManager;

    private List<BasisFragment> fragments;

    private List<String> titles;

    private List<String> tags = new ArrayList<>();

    public MyPagerAdapter(FragmentManager fm, List<String> titles, List<? extends BasisFragment> fragments) {
        super(fm);

        this.fragmentManager = fm;
        // Both lists are copied, so later changes to the caller's lists do not alter the pages.
        this.fragments = new ArrayList<>();
        this.fragments.addAll(fragments);

        this.titles = titles == null ? null : new ArrayList<>(titles);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With the default item id equal to the position, container id 7 and position 2 give
        // android:switcher:7:2; a tag is appended on every call, so the list can hold repeats.
        String tag = makeFragmentTag(container.getId(), getItemId(position));
        tags.add(tag);

        Fragment fragment = (Fragment) super.instantiateItem(container, position);

        fragmentManager.beginTransaction().show(fragment).commit();

        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Positions past the end of the list are ignored, which covers pages left over after the
        // list shrinks.
        if (position >= fragments.size()) {
            return;
        }
        Fragment fragment = fragments.get(position);

        fragmentManager.beginTransaction().hide(fragment).commit();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (titles == null || titles.size() == 0) {
            return "";
        }
        // Throws when titles is shorter than the fragment list.
        return titles.get(position);
    }

    // 按 "android:switcher:" + viewId + ":" + id 的格式生成Fragment的tag，
    // 其中viewId为ViewPager的id，id为Fragment的itemId
    private String makeFragmentTag(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    // 返回POSITION_NONE，刷新数据时重新加载页面
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
