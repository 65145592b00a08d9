/*
 * Generic RecyclerView adapter for lists with several row layouts, where a delegate manager picks
 * the view type for each item and supplies that type's layout and binding. RecyclerView's create
 * and bind callbacks are routed to createHolder and bindItem, so subclasses can override those
 * methods or the onBindItemView and isClickEnabled hooks. Click and long-click listeners are
 * attached once, when a holder is created, and they read the listener field at click time, so a
 * listener set later still applies.
 */
package com.braberio.basislibrary.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 多Item布局通用适配器
 */

public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter {
    protected Context context;
    protected List<T> items;

    protected ItemViewDelegateManager delegateManager;
    protected MultiItemClickListener clickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // Without registered delegates, every row falls back to the base adapter's type, which is
        // 0.
        if (!hasItemDelegates()) {
            return super.getItemViewType(position);
        }

        return delegateManager.getItemViewType(items.get(position), position);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        // The view type from getItemViewType selects the delegate whose layout is inflated for
        // this holder.
        int layoutId = delegateManager.getItemViewDelegate(viewType).getItemViewLayoutId();
        ViewHolder holder = ViewHolder.create(context, layoutId, parent);
        //添加 onCreateViewHolder 事件
        onBindItemView(holder, holder.getItemView());
        //添加 onItemClick、onItemLongClick监听器
        setListeners(parent, holder, viewType);
        return holder;
    }

    public void convert(ViewHolder holder, T item) {
        // Uses the holder's current adapter position, not the bind argument, so the value can be
        // RecyclerView.NO_POSITION while the row is pending removal.
        delegateManager.convert(holder, item, holder.getAdapterPosition());
    }

    protected void setListeners(final ViewGroup parent, final ViewHolder holder, int viewType) {
        if (!isClickEnabled(viewType)) {
            return;
        }
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // The position is read at click time, so it reflects inserts and removals made
                    // since binding.
                    int position = holder.getAdapterPosition();
                    clickListener.onItemClick(v, holder, position);
                }
            }
        });
        holder.getItemView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (clickListener != null) {
                    int position = holder.getAdapterPosition();
                    return clickListener.onItemLongClick(v, holder, position);
                }
                // Returning false leaves the long press unconsumed when no listener is set.
                return false;
            }
        });
    }

    public void bindItem(ViewHolder holder, int position) {
        convert(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected boolean hasItemDelegates() {
        return delegateManager.getItemViewDelegateCount() > 0;
    }

    public void onBindItemView(ViewHolder holder, View itemView) {
    }

    protected boolean isClickEnabled(int viewType) {
        return true;
    }

    public interface MultiItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }
}
