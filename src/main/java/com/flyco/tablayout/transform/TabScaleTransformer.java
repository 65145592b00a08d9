/*
 * Resizes tab titles as the pager scrolls, interpolating between startSize and endSize so that the
 * page being left and the page coming in trade sizes. On every callback, tabs other than the two
 * involved are set to endSize.
 */
package com.flyco.tablayout.transform;

import android.util.Log;
import android.util.TypedValue;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayoutBase;

/**
 * 根据滑动位置动态控制选项卡的字体大小。
 */

public class TabScaleTransformer implements PageScrollListener {
    private SlidingTabLayoutBase tabLayout;
    private float startSize, endSize;

    public TabScaleTransformer(SlidingTabLayoutBase tabLayout, float startSize, float endSize) {
        this.tabLayout = tabLayout;
        this.startSize = startSize;
        this.endSize = endSize;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, final int positionOffsetPixels) {
        Log.i("TabScaleTransformer", "position:" + position);

        // Equal sizes need no change, so the loop and the posted updates are skipped.
        if (startSize == endSize) {
            return;
        }
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            if (i != position && i != position + 1)
                scaleTab(i, 1.0f);
        }
        transformPair(position, positionOffset);
    }

    private void transformPair(int position, float positionOffset) {
        scaleTab(position, positionOffset);
        if (position + 1 < tabLayout.getTabCount()) {
            scaleTab(position + 1, 1.0f - positionOffset);
        }
    }

    private void scaleTab(int tabIndex, final float ratio) {
        final TextView textView = tabLayout.getTitleView(tabIndex);
        textView.post(new Runnable() {
            @Override
            public void run() {
                // A ratio of 0 gives startSize and a ratio of 1 gives endSize; for example, sizes
                // 40 and 30 at offset 0.25 give 37 px for the current tab (37.5 truncated) and 32
                // px for the next one.
                int textSize = (int) (startSize - (startSize - endSize) * ratio);
                float curTextSize = textView.getTextSize();
                // Setting the size in pixels only when it differs avoids a relayout on every
                // scroll frame.
                if (curTextSize != textSize) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    textView.requestLayout();
                }
            }
        });
    }
}
