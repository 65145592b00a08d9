/*
 * Adapts a list to a ListView with one row layout. getView inflates a row and a ViewHolder only
 * when the ListView offers no recycled view, keeps the holder as the view's tag, and then passes
 * the holder, view and item to convert.
 */
package com.braberio.basislibrary.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView adapter with one layout for every row. Rows are recycled through a ViewHolder kept as
 * the row view's tag; subclasses fill them in convert.
 */
public class CommonAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> items;
    protected int layoutId;

    public CommonAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows and never calls getItem.
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so an item's id changes whenever rows above it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = ViewHolder.create(context, layoutId, parent);
            convertView = holder.getItemView();
            convertView.setTag(holder);
        } else {
            // A recycled row came from this getView, so its tag is the ViewHolder with its cached
            // child views.
            holder = (ViewHolder) convertView.getTag();
        }
        // convert runs for new and recycled rows alike, so it must reset every child that an
        // earlier item may have changed.
        convert(position, holder, convertView, getItem(position));
        return convertView;
    }

    /**
     * Fills one row.
     */
    public void convert(int position, ViewHolder holder, View convertView, T item) {
    }
}
