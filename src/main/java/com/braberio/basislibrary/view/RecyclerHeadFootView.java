/*
 * A RecyclerView that wraps whatever adapter it is given in RecyclerWrapAdapter, which lays out
 * header views, then the inner adapter's items, then footer views. Each header or footer is stored
 * in a SparseArray under its own large view type, so onCreateViewHolder can return the stored view
 * itself and only other types reach the inner adapter. Every change the inner adapter reports is
 * forwarded as a full data set change. With a GridLayoutManager, headers and footers span the
 * whole row, but only if the layout manager is set before setAdapter, since the span lookup is
 * installed when the wrapper is built.
 */
package com.braberio.basislibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerHeadFootView extends RecyclerView {

    /**
     * Null until setAdapter runs; addHeaderView drops headers while it is null.
     */
    private RecyclerWrapAdapter wrapAdapter;

    /*构造方法***********************************************************************************/
    public RecyclerHeadFootView(@NonNull Context context) {
        super(context);
    }

    public RecyclerHeadFootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerHeadFootView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 添加recyclerView头部控件
     *
     * @param headerView
     */
    public void addHeaderView(View headerView) {
        // Headers can only be added after setAdapter has built the wrapper.
        if (wrapAdapter == null) return;
        if (!(wrapAdapter instanceof RecyclerWrapAdapter)) {
            wrapAdapter = new RecyclerWrapAdapter(wrapAdapter, this);
            super.setAdapter(wrapAdapter);
        }
        wrapAdapter.addHeader(headerView);
    }

    public void refreshWrapAdapter() {
        // Must follow setAdapter, since the wrapper is null before it.
        getWrapAdapter().notifyDataSetChanged();
    }

    /*设置适配器***********************************************************************************/
    @Override
    public void setAdapter(Adapter adapter) {
        // Any other adapter, null included, gets a fresh wrapper, so headers added before are
        // gone. A RecyclerWrapAdapter argument re-sets the current wrapper rather than the one
        // passed.
        if (!(adapter instanceof RecyclerWrapAdapter)) {
            wrapAdapter = new RecyclerWrapAdapter(adapter, this);
        }
        super.setAdapter(wrapAdapter);
    }

    /**
     * RecyclerWrapView配置器
     *
     * @return
     */
    public RecyclerWrapAdapter getWrapAdapter() {
        return wrapAdapter;
    }

    /*配置器***********************************************************************************/
    public class RecyclerWrapAdapter extends Adapter {

        private Adapter innerAdapter;
        private SparseArray<View> headerViews;//头布局集合
        private SparseArray<View> footerViews;//尾布局集合
        /**
         * Next header view type: the first header gets 10000000, the second 10000001. The inner
         * adapter's view types must stay clear of these keys, or onCreateViewHolder would return a
         * header view for them.
         */
        private int headerKeyCounter = 10000000;
        private int footerKeyBase = 20000000;


        private RecyclerWrapAdapter(Adapter innerAdapter, RecyclerView recyclerView) {
            this.innerAdapter = innerAdapter;
            this.headerViews = new SparseArray<View>();
            this.footerViews = new SparseArray<View>();
            // Uses the layout manager present right now; one set on the view later gets no span
            // lookup.
            this.adjustGridSpanSize(recyclerView);//布局管理器为GridLayoutManager需要做适配
            // Each change of the inner adapter reaches the list as a full change of this wrapper.
            if (innerAdapter != null) {
                // Funnelling every range callback into onChanged means inner positions never need
                // shifting by the header count.
                innerAdapter.registerAdapterDataObserver(new AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onItemRangeChanged(int positionStart, int itemCount) {
                        onChanged();
                    }

                    @Override
                    public void onItemRangeInserted(int positionStart, int itemCount) {
                        onChanged();
                    }

                    @Override
                    public void onItemRangeRemoved(int positionStart, int itemCount) {
                        onChanged();
                    }

                    @Override
                    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                        onChanged();
                    }
                });
            }
        }

        /*添加Header*************************************************************/
        public void addHeader(View header) {
            // indexOfValue compares by identity, so the same view is not added twice; the list is
            // refreshed either way.
            if (headerViews.indexOfValue(header) < 0) {
                headerViews.put(headerKeyCounter++, header);
            }
            notifyDataSetChanged();
        }

        /*获取Header的数量*************************************************************/
        public int getHeaderCount() {
            return headerViews.size();
        }

        /*获取Footer的数量*************************************************************/
        public int getFooterCount() {
            return footerViews.size();
        }

        /*判断当前位置的view是否为底部View*************************************************************/
        private boolean isFooterViewType(int viewType) {
            return footerViews.indexOfKey(viewType) >= 0;
        }

        /*判断当前位置的view是否为头布局*************************************************************/
        private boolean isHeaderViewType(int viewType) {
            // Header view types are exactly the keys of headerViews, so a key lookup identifies
            // them.
            return headerViews.indexOfKey(viewType) >= 0;
        }

        private class HeaderViewHolder extends ViewHolder {

            public HeaderViewHolder(View itemView) {
                super(itemView);
            }
        }

        /**
         * 拓展：判断是否为HeaderView或者FooterView
         * (控制布局管理器为GridLayoutManager，让HeaderView和FooterView一行占满屏幕)
         * 判断当前位置是否为头布局
         *
         * @param position
         * @return
         */
        private boolean isHeaderPosition(int position) {
            // With two headers, positions 0 and 1 are headers.
            return position < headerViews.size();
        }

        /**
         * 判断当前位置是否为底部布局
         *
         * @param position
         * @return
         */
        private boolean isFooterPosition(int position) {
            // With 2 headers and 5 inner items, positions 7 and up are footers.
            return position >= (headerViews.size() + innerAdapter.getItemCount());
        }

        /**
         * 控制布局管理器为GridLayoutManager，让HeaderView和FooterView一行占满屏幕)
         *
         * @param recyclerView
         */
        public void adjustGridSpanSize(RecyclerView recyclerView) {
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                //适用于GridLayoutManager布局管理器
                final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                //设置HeaderView和FooterView一行占满
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        //Header或者footer直接占用一行
                        boolean isHeaderOrFooter = isHeaderPosition(position) || isFooterPosition(position);
                        // With spanCount 3, a header or footer returns 3 and fills the row, and
                        // every inner item takes 1. This lookup replaces any set earlier on the
                        // layout manager.
                        return isHeaderOrFooter ? layoutManager.getSpanCount() : 1;
                    }
                });
            }
        }

        /**
         * 创建ViewHolder-通过ViewType判断是否为头布局、底部尾布局、内容布局
         *
         * @param parent
         * @param viewType
         * @return
         */
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            //根据 ViewType判断是否为头布局或者底部尾布局
            if (isHeaderViewType(viewType)) {//通过viewType判断是否为头布局
                // The stored view itself becomes the holder's itemView; nothing is inflated.
                View headerView = headerViews.get(viewType);
                return new HeaderViewHolder(headerView);
            }
            if (isFooterViewType(viewType)) {//通过viewType判断是否为底部尾布局
                View footerView = footerViews.get(viewType);
                // Footers use the same plain holder class as headers.
                return new HeaderViewHolder(footerView);
            }
            //内容布局使用自定义Adapter创建
            return innerAdapter.onCreateViewHolder(parent, viewType);
        }

        /**
         * 绑定头尾布局的数据
         *
         * @param holder
         * @param position
         */
        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            //判断当前类型是否为头布局或者底部尾布局
            if (isHeaderPosition(position)) {
                // Header views are passed in complete, so there is nothing to bind.
                return;
            }

            //当前位置减去头布局的数量，才是内容布局集合中的位置
            int adjPosition = position - getHeaderCount();
            if (innerAdapter != null) {//当前为内容布局
                // Skips footer positions: with 2 headers and 5 items, position 7 gives adjPosition
                // 5, which is not below 5.
                if (adjPosition < innerAdapter.getItemCount()) {
                    innerAdapter.onBindViewHolder(holder, adjPosition);
                }
            }
        }

        /**
         * 拓展：innerAdapter.getItemCount()获取的为内容布局的count
         *
         * @return
         */
        @Override
        public int getItemCount() {
            // With a null inner adapter, only headers and footers are counted.
            if (innerAdapter != null) {
                //需要将headerCount、footerCount与内容布局的count相加，才是真实的数量
                return getHeaderCount() + getFooterCount() + innerAdapter.getItemCount();
            } else {
                return getHeaderCount() + getFooterCount();
            }
        }

        @Override
        public int getItemViewType(int position) {
            //先判断是否为头部,如果头部的数量大于position则为头部（position从0开始）,返回头部数组中position位置的值
            if (isHeaderPosition(position)) {
                // SparseArray keeps keys in ascending order and header keys only grow, so headers
                // appear in the order they were added.
                return headerViews.keyAt(position);
            }
            //是否为底部 定义剩余的是否为头部结果即： position最大值-headerView.size()（头部
            //的数量）-innerAdapter.getItemCount()（内容部分数量）的结果》=0则为底部，
            // 底部的count的position为position - headerView.size()
            if (isFooterPosition(position)) {
                // With 2 headers and 5 items, position 7 gives index 0, the first footer's key.
                int adjPosition = position - headerViews.size() - innerAdapter.getItemCount();
                return footerViews.keyAt(adjPosition);
            } else {//内容
                int adjPosition = position - headerViews.size();
                // Inner view types pass through unchanged; position 3 with 2 headers asks about
                // inner item 1.
                return innerAdapter.getItemViewType(adjPosition);
            }
        }

        @Override
        public long getItemId(int position) {
            int headerCount = getHeaderCount();
            if (innerAdapter != null && position >= headerCount) {
                int adjPosition = position - headerCount;
                if (adjPosition < innerAdapter.getItemCount()) {
                    return innerAdapter.getItemId(adjPosition);
                }
            }
            // Headers, footers and out-of-range positions give -1, which is RecyclerView.NO_ID.
            return -1;
        }
    }
}
