/*
 * A RecyclerView that decides, gesture by gesture, whether a drag goes to an enclosing ViewPager2.
 * On attach it climbs the parent chain once to find and cache the pager. On touch down it stops
 * the pager and the direct parent from intercepting. While moving, a clearly horizontal drag hands
 * interception back and enables pager swiping, and any other drag disables pager swiping. Up or
 * cancel restores both.
 */
package com.braberio.buysome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.braberio.basislibrary.utils.LogUtils;
import com.braberio.basislibrary.utils.Utils;

public class HorizontalRecyclerView extends RecyclerView {
    private ViewPager2 viewPager;
    private float downX, downY;
    private int touchSlop = 0;

    public HorizontalRecyclerView(Context context) {
        this(context, null);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Movement must go beyond this distance, 5 dp in pixels, before a drag counts as
        // horizontal.
        touchSlop = Utils.dp2px(5f);
    }

    /**
     * Recursively walks up the parents and returns the first ViewPager2, or null when the chain
     * ends.
     */
    private ViewParent findViewPagerParent(ViewParent viewParent) {
        if (viewParent == null) return null;
        if (viewParent instanceof ViewPager2) {
            return viewParent;
        }
        if (viewParent.getParent() == null) {
            return null;
        }
        return findViewPagerParent(viewParent.getParent());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The pager is looked up only on the first attach; later attaches keep the cached one.
        if (viewPager != null) return;
        ViewParent viewParent = findViewPagerParent(getParent());
        if (viewParent != null) {
            viewPager = (ViewPager2) viewParent;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = ev.getX();
                downY = ev.getY();
                requestParentDisallowIntercept(true);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float moveX = ev.getX();
                float moveY = ev.getY();
                float horizontalOffset = Math.abs(moveX - downX);
                float verticalOffset = Math.abs(moveY - downY);
                // Example: a down at (0, 0) and a move to (40, 3) give 40 >= 30, which counts as
                // horizontal if the slop is under 40 px; a move to (40, 5) gives 40 < 50 and keeps
                // pager swiping off.
                if (horizontalOffset >= (verticalOffset*10f) && horizontalOffset > touchSlop) {
                    requestParentDisallowIntercept(false);
                    setViewPagerInputEnabled(true);
                    LogUtils.logDebug("水平移动" + horizontalOffset + "竖直" + verticalOffset);
                } else {
                    setViewPagerInputEnabled(false);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                requestParentDisallowIntercept(false);
                setViewPagerInputEnabled(true);
                downX = downY = 0;
                break;
            }
        }
        // The event always reaches the RecyclerView itself; the steps above only change whether
        // parents may intercept it.
        return super.dispatchTouchEvent(ev);
    }

    private void requestParentDisallowIntercept(boolean disallowIntercept) {
        if (viewPager != null) viewPager.requestDisallowInterceptTouchEvent(disallowIntercept);
        getParent().requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    private void setViewPagerInputEnabled(boolean enabled) {
        if (viewPager == null) return;
        viewPager.setUserInputEnabled(enabled);
    }
}
