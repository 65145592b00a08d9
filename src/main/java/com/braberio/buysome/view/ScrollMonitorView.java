/*
 * A NestedScrollView that reports each new vertical scroll offset to a single listener. It also
 * takes over a touch gesture from its children once the finger has moved vertically past the touch
 * slop. The intercept logic records the down position, then compares each move against it, and
 * falls back to NestedScrollView's own rules for everything else.
 */
package com.braberio.buysome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

public class ScrollMonitorView extends NestedScrollView {


    private OnScrollListener scrollListener;

    public interface OnScrollListener{
        public void onScrolled(int y);
    }

    public void setOnScrollListener(OnScrollListener scrollListener){
        this.scrollListener=scrollListener;
    }

    public ScrollMonitorView(Context context) {
        this(context, null);
    }

    public ScrollMonitorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollMonitorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Touch slop is the density-scaled distance a finger must travel before a move counts as a
        // scroll rather than a tap.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // Only the new vertical offset in pixels is passed on; the horizontal and old values are
        // dropped.
        if(scrollListener!=null)
            scrollListener.onScrolled(y);
    }

    private int downX;
    private int downY;
    private int mTouchSlop;
    private boolean interceptScroll = false;

    public void setInterceptScroll(boolean interceptScroll) {
        this.interceptScroll = interceptScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are screen-based, so they don't shift when this view scrolls
                // between the down and later moves.
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                int moveY = (int) ev.getRawY();
                // Only vertical travel counts. With a slop of 24 px, a down at y = 500 and a move
                // at y = 530 gives 30 > 24, so the gesture is stolen. After that, children get
                // ACTION_CANCEL and this view's onTouchEvent receives the rest.
                if (Math.abs(moveY - downY) > mTouchSlop) {
                    return true;
                }
        }

        return super.onInterceptTouchEvent(ev);
    }
}
