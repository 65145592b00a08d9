/*
 * A ListView that takes the full height of all its rows and ignores the height limit its parent
 * passes in.
 */
package com.braberio.buysome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class NoRollListView extends ListView {

    public NoRollListView(Context context) {
        super(context);
    }
    public NoRollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoRollListView(Context context, AttributeSet attrs,
                          int defStyle) {
        super(context, attrs, defStyle);
    }
    public int scrollLock = 0;
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // The shift by two keeps the size within the 30 bits a MeasureSpec has for size, since the
        // top two bits hold the mode. AT_MOST with this huge bound lets ListView measure every row
        // and report their summed height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
