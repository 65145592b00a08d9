package com.braberio.buysome.view;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.footer.ClassicsFooter;

public class MyClassicsFooter extends ClassicsFooter {
    public MyClassicsFooter(Context context) {
        this(context, null);
    }

    public MyClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Forwards the size straight to the inherited mTitleText.
     */
    public void setTitleSize(int size) {
        mTitleText.setTextSize(size);
    }

    /**
     * Forwards the colour straight to the inherited mTitleText.
     */
    public void setTitleColor(int color) {
        mTitleText.setTextColor(color);
    }


}
