/*
 * Base RecyclerView adapter for lists with a single row layout; subclasses implement convert to
 * fill a holder from an item. bindItem also attaches click and long-click listeners when they are
 * set. When animation is enabled, it plays a scale-in for rows further down than any row animated
 * so far. setItems swaps the whole list, while addItems appends to the current list and notifies
 * only the inserted range.
 */
package com.braberio.basislibrary.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.braberio.basislibrary.R;

import java.util.List;

public abstract class SimpleCommonRecyclerAdapter<T> extends RecyclerView.Adapter {
    protected Context context;
    protected List<T> items;
    protected int layoutId;

    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    private boolean animateItems = false;
    int lastAnimatedPosition = 0;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public SimpleCommonRecyclerAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because every row uses layoutId.
        return ViewHolder.create(context, layoutId, parent);
    }

    public void bindItem(final ViewHolder holder, final int position) {
        // An empty list skips convert, but the listeners below are still attached; they are
        // replaced on every bind and capture this bind's position.
        if (items.size() > 0) {
            convert(holder, items.get(position), position);
        }

        //实现item单击
        if (itemClickListener != null) {
            //为ItemView设置监听器
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Errors such as an index beyond a list that shrank before the click are
                    // printed and swallowed.
                    try {
                        itemClickListener.onItemClick(holder.itemView, position, items.get(position));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        //实现Item长按
        if (itemLongClickListener != null) {
            //为ItemView设置监听器
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    itemLongClickListener.onItemLongClick(holder.itemView, position);
                    // Returns true so the long press is consumed and no click follows it.
                    return true;
                }
            });
        }

        if (animateItems) {
            startItemAnimation(holder.itemView, position);
        }
    }

    public abstract void convert(final ViewHolder holder, T item, int position);

    private void startItemAnimation(View view, int position) {
        if (view == null) {
            return;
        }
        // Only rows past the highest animated position animate, so scrolling back up does not
        // replay the effect; because the counter starts at 0, position 0 never animates.
        if (position > lastAnimatedPosition) {

            if (view.getAnimation() == null) {
                view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_in));
            } else {
                // A view that already has an animation gets it reassigned rather than restarted.
                view.setAnimation(view.getAnimation());
            }

            lastAnimatedPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * 刷新数据
     *
     * @param list
     */
    public void setItems(List<T> list) {
        this.items = list;
        notifyDataSetChanged();
    }

    /**
     * 追加数据
     *
     * @param list
     */
    public void addItems(List<T> list) {
        if (items == null) {
            // A null list is replaced by the given list itself, not a copy.
            this.items = list;
            notifyDataSetChanged();
            return;
        }
        if (items.size() == 0) {
            //首次添加数据
            notifyDataSetChanged();
        }
        // Appends into the same list object that was passed to the constructor or setItems, so
        // that caller's list grows too.
        items.addAll(list);
        // Example: 5 items plus 3 new ones give an inserted range starting at 5 with a count of 3.
        notifyItemRangeInserted(items.size() - list.size(), list.size());
    }

    /**
     * 为控件设置监听器
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public List<T> getItems() {
        return items;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, Object item);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }
}
