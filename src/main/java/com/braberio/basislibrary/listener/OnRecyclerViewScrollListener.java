/*
 * Scroll listener that calls a load-more hook when a RecyclerView comes to rest at its last item.
 * onScrolled works out the layout manager kind on the first event, caches it in layoutManagerType,
 * and records the last visible adapter position on every scroll. onScrollStateChanged then
 * compares that stored position with the item count once scrolling goes idle. Subclasses override
 * onLoadMore to fetch the next page.
 */
package com.braberio.basislibrary.listener;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * recyclerview滑动监听器
 */
public abstract class OnRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Last visible adapter position seen in the latest onScrolled; it stays 0 until the first
     * scroll event arrives.
     */
    private int lastVisiblePosition;
    /**
     * Buffer with one slot per span for staggered layouts, allocated on first use at the span
     * count of that moment and reused afterwards.
     */
    private int[] lastPositions;
    private int scrollState = RecyclerView.SCROLL_STATE_IDLE;
    protected LAYOUT_MANAGER_TYPE layoutManagerType;


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The manager kind is resolved once and kept unless a subclass resets the field; any
        // manager that is none of the three types throws on the first scroll.
        if (layoutManagerType == null) {
            if (layoutManager instanceof LinearLayoutManager) {
                layoutManagerType = LAYOUT_MANAGER_TYPE.LINEAR;
            } else if (layoutManager instanceof GridLayoutManager) {
                layoutManagerType = LAYOUT_MANAGER_TYPE.GRID;
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                layoutManagerType = LAYOUT_MANAGER_TYPE.STAGGERED_GRID;
            } else {
                throw new RuntimeException("Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
            }
        }

        switch (layoutManagerType) {
            case LINEAR:
                lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                break;
            case GRID:
                lastVisiblePosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                break;
            case STAGGERED_GRID:
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                if (lastPositions == null) {
                    lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                }
                staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
                // Staggered spans can end at different positions, so the largest is taken: for
                // spans ending at 7 and 9 the result is 9.
                lastVisiblePosition = findMaxPosition(lastPositions);
                break;
            default:
                break;
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        this.scrollState = newState;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // With 20 items lastPosition is 19, so onLoadMore fires when scrolling is idle and the
        // stored last visible position is 19 or more; the childCount check keeps an empty list
        // from firing.
        int childCount = layoutManager.getChildCount();
        int itemCount = layoutManager.getItemCount();
        int lastPosition = itemCount - 1;

        if (childCount > 0 && scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            boolean isReachedBottom = lastVisiblePosition >= lastPosition;
            if (isReachedBottom) {
                onLoadMore();
            }
        }
    }

    /**
     * Returns the largest entry; the array must hold at least one value because the scan starts
     * from positions[0].
     */
    private int findMaxPosition(int[] positions) {
        int max = positions[0];
        for (int value : positions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    /**
     * 滑动停止且已到底部时回调
     */
    public void onLoadMore() {

    }

    /**
     * 布局类型
     */
    public enum LAYOUT_MANAGER_TYPE {
        LINEAR, GRID, STAGGERED_GRID
    }
}
