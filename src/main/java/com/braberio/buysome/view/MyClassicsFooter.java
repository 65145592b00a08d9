package com.braberio.buysome.view;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class MyClassicsFooter extends ClassicsFooter {
    public MyClassicsFooter(Context context) {
        this(context, null);
    }

    public MyClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Forwards the size straight to the inherited A.
     */
    public void setTitleSize(int size) {
        A.setTextSize(size);
    }

    /**
     * Forwards the colour straight to the inherited A.
     */
    public void setTitleColor(int color) {
        A.setTextColor(color);
    }


}
