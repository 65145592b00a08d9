/*
 * ViewPager2 adapter over a caller-supplied list of ready fragment instances. It returns the
 * fragment at each position and uses each fragment's hash code as its item id.
 * FragmentStateAdapter relies on getItemId and containsItem to tell which pages still exist after
 * a change.
 */
package com.braberio.basislibrary.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyFragmentStateAdapter extends FragmentStateAdapter {

    List<? extends Fragment> fragments;

    private List<Long> itemIds = new ArrayList<>();

    public MyFragmentStateAdapter(FragmentActivity fragmentActivity, List<? extends Fragment> fragments) {
        super(fragmentActivity);
        this.setFragments(fragments);
    }

    /**
     * Accepts any fragment manager and lifecycle pair instead of deriving both from an activity.
     */
    public MyFragmentStateAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, List<? extends Fragment> fragments) {
        super(fragmentManager, lifecycle);
        this.setFragments(fragments);
    }

    /**
     * Replaces the list and rebuilds the ids in the same order but does not notify; callers must
     * call notifyDataSetChanged afterwards for the pager to update.
     */
    public void setFragments(List<? extends Fragment> fragments) {
        this.fragments = fragments;

        itemIds.clear();
        for (Fragment fragment : fragments) {
            itemIds.add((long) fragment.hashCode());
        }
    }

    public List<? extends Fragment> getFragments() {
        return fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        return itemIds.get(position);
    }

    @Override
    public boolean containsItem(long itemId) {
        return itemIds.contains(itemId);
    }
}
