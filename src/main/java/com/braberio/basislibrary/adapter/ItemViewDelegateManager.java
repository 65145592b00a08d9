package com.braberio.basislibrary.adapter;

import android.util.SparseArray;

/**
 * The item types of a MultiItemTypeAdapter: each delegate gives a layout and binds the items it
 * accepts. A delegate's view type is the order in which it was added.
 */
public class ItemViewDelegateManager<T> {

    public interface ItemViewDelegate<T> {
        int getItemViewLayoutId();

        boolean isForViewType(T item, int position);

        void convert(ViewHolder holder, T item, int position);
    }

    private final SparseArray<ItemViewDelegate<T>> delegates = new SparseArray<>();

    public ItemViewDelegateManager<T> addDelegate(ItemViewDelegate<T> delegate) {
        delegates.put(delegates.size(), delegate);
        return this;
    }

    public int getItemViewDelegateCount() {
        return delegates.size();
    }

    public ItemViewDelegate<T> getItemViewDelegate(int viewType) {
        return delegates.get(viewType);
    }

    /**
     * The view type of the first delegate that accepts the item.
     */
    public int getItemViewType(T item, int position) {
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.valueAt(i).isForViewType(item, position)) {
                return delegates.keyAt(i);
            }
        }
        throw new IllegalArgumentException("No ItemViewDelegate accepts the item at position " + position);
    }

    public void convert(ViewHolder holder, T item, int position) {
        for (int i = 0; i < delegates.size(); i++) {
            ItemViewDelegate<T> delegate = delegates.valueAt(i);
            if (delegate.isForViewType(item, position)) {
                delegate.convert(holder, item, position);
                return;
            }
        }
        throw new IllegalArgumentException("No ItemViewDelegate accepts the item at position " + position);
    }
}
