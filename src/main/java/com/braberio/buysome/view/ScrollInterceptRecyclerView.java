/*
 * A RecyclerView that writes the action code of every touch event reaching dispatch and intercept
 * to the debug log. It then hands each event on unchanged, so scrolling and child touches work as
 * in a plain RecyclerView. It also holds a ViewGroup and a flag that callers set through setters.
 */
package com.braberio.buysome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.braberio.basislibrary.utils.LogUtils;

public class ScrollInterceptRecyclerView extends RecyclerView {
    private ViewGroup interceptViewGroup;

    public void setInterceptViewGroup(ViewGroup interceptViewGroup) {
        this.interceptViewGroup = interceptViewGroup;
    }

    /**
     * Starts as true until setNoHandleScroll changes it.
     */
    boolean noHandleScroll = true;

    public void setNoHandleScroll(boolean noHandleScroll) {
        this.noHandleScroll = noHandleScroll;
    }

    public ScrollInterceptRecyclerView(Context context) {
        super(context);
    }

    public ScrollInterceptRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollInterceptRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // The action is appended as a raw integer, for example 0 for ACTION_DOWN and 2 for
        // ACTION_MOVE, so log lines can be matched to MotionEvent constants.
        LogUtils.logDebug("RecyclerView_dispatchTouchEvent"+e.getAction());


        return super.dispatchTouchEvent(e);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Logged separately from dispatch, so the log shows which events got as far as the
        // intercept check.
        LogUtils.logDebug("RecyclerView_onInterceptTouchEvent"+e.getAction());

        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {

        return super.onTouchEvent(e);
    }
}
