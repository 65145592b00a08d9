/*
 * Gives grid items in a RecyclerView a left and bottom gap of the given spacing, and drops the
 * left gap for items in the first column.
 */
package com.braberio.basislibrary.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;

    public GridSpacingItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With spanCount 3, positions 0, 3 and 6 end up with left 0 and all other items with left
        // spacing; spanCount must not be 0 because of the modulo.
        outRect.left = spacing;
        outRect.bottom = spacing;

        // 该child在RecyclerView中的布局位置（包含header或footer）
        final int childPosition = parent.getChildLayoutPosition(view);

        //如果是第0列，则不需要左边距
        if (childPosition % spanCount == 0) {
            outRect.left = 0;
        }
    }
}
