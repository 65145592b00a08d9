/*
 * ViewPager2 adapter that builds one fragment per data item through the abstract buildFragment and
 * keys each page by the item's hash code. The id list is rebuilt whenever the items change, so
 * after setItems FragmentStateAdapter can match existing fragments to items by id.
 */
package com.braberio.basislibrary.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class MyFragmentCommonStateAdapter<T> extends FragmentStateAdapter {
    FragmentManager fragmentManager;
    List<T> items;

    private List<Long> itemIds = new ArrayList<>();

    public MyFragmentCommonStateAdapter(FragmentActivity fragmentActivity, List<T> items) {
        super(fragmentActivity);
        this.fragmentManager = fragmentActivity.getSupportFragmentManager();
        this.items = items;
        // items must be non-null, because refreshItemIds iterates it.
        refreshItemIds(items);
    }

    public void setItems(List<T> items) {
        this.items = items;

        // The ids must be rebuilt before notifying so the pager compares against the new list;
        // items with equal hash codes get the same id.
        refreshItemIds(items);

        notifyDataSetChanged();
    }

    public void refreshItemIds(List<T> list) {
        itemIds.clear();
        for (T t : list) {
            itemIds.add((long) t.hashCode());
        }
    }

    @Override
    public Fragment createFragment(int position) {
        return buildFragment(position, items.get(position));
    }

    protected abstract Fragment buildFragment(int position, T t);

    @Override
    public int getItemCount() {
        return items.size();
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
