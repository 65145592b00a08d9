package com.braberio.buysome.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical layout whose first child, the head, scrolls away before the current list scrolls.
 * Scrolling up first moves the whole layout until the head is gone (all but headOffset pixels of
 * it); only then does the list scroll. Scrolling down first brings the list back to its top and
 * then the head back in. The list is the scrollable view of the container set on getHelper(); its
 * own drags and flings reach the layout through nested scrolling, drags elsewhere are handled
 * here.
 */
public class ScrollableLayout extends LinearLayout implements NestedScrollingParent2 {

    public interface OnScrollListener {
        /**
         * @param y    how far the layout is scrolled, 0 to maxY
         * @param maxY how far it can scroll, i.e. when the head is gone
         */
        void onScroll(int y, int maxY);
    }

    /**
     * Knows which list currently scrolls after the head, e.g. the visible page of a pager.
     */
    public static class ScrollableHelper {

        public interface ScrollableChild {
            View getScrollableView();
        }

        private ScrollableChild currentContainer;

        public void setCurrentContainer(ScrollableChild container) {
            this.currentContainer = container;
        }

        View getScrollableView() {
            return currentContainer == null ? null : currentContainer.getScrollableView();
        }

        /**
         * True when there is no list or it shows its first row at the top.
         */
        boolean isTop() {
            View view = getScrollableView();
            return view == null || !view.canScrollVertically(-1);
        }
    }

    private final ScrollableHelper helper = new ScrollableHelper();
    private final NestedScrollingParentHelper nestedHelper = new NestedScrollingParentHelper(this);
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private final Rect scrollableRect = new Rect();
    private VelocityTracker velocityTracker;
    private OnScrollListener onScrollListener;
    private int headOffset;
    private int maxY;
    private float downX;
    private float downY;
    private float lastY;
    private boolean dragging;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public ScrollableHelper getHelper() {
        return helper;
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    /**
     * How many pixels of the head stay visible when it is scrolled away, e.g. the height of a bar
     * drawn over the top of the layout.
     */
    public void setHeadOffset(int headOffset) {
        this.headOffset = headOffset;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        View head = getChildAt(0);
        if (head == null || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            maxY = 0;
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        measureChildWithMargins(head, widthMeasureSpec, 0, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
        LayoutParams headParams = (LayoutParams) head.getLayoutParams();
        int range = Math.max(0, head.getMeasuredHeight() + headParams.topMargin + headParams.bottomMargin - headOffset);
        // The children get the visible height plus the scroll range, so what follows the head can
        // fill the screen once the head is gone; the layout itself keeps the visible height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height + range, MeasureSpec.EXACTLY));
        int contentHeight = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                LayoutParams params = (LayoutParams) child.getLayoutParams();
                contentHeight += child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
            }
        }
        // Never past the end of the content.
        maxY = Math.min(range, Math.max(0, contentHeight - height));
        setMeasuredDimension(getMeasuredWidth(), height);
        if (getScrollY() > maxY) {
            scrollTo(0, maxY);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(0, Math.max(0, Math.min(y, maxY)));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(t, maxY);
        }
    }

    /**
     * Up (negative direction) while the layout or the list is scrolled, down while the head or the
     * list has more to show, so a parent refresh layout only pulls when everything is at the top.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        if (direction < 0) {
            return getScrollY() > 0 || !helper.isTop();
        }
        View view = helper.getScrollableView();
        return getScrollY() < maxY || (view != null && view.canScrollVertically(1));
    }

    // ---- drags that do not start on the list ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastY = downY;
                dragging = false;
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && startsDrag(ev)) {
                    dragging = true;
                    lastY = ev.getY();
                    requestParentDisallowIntercept();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    /**
     * A clearly vertical drag, off the list, in a direction the layout can still scroll.
     */
    private boolean startsDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx) || isOnScrollableView(downX, downY)) {
            return false;
        }
        return dy < 0 ? getScrollY() < maxY : getScrollY() > 0 && helper.isTop();
    }

    private boolean isOnScrollableView(float x, float y) {
        View view = helper.getScrollableView();
        if (view == null || !isDescendant(view)) {
            return false;
        }
        scrollableRect.set(0, 0, view.getWidth(), view.getHeight());
        offsetDescendantRectToMyCoords(view, scrollableRect);
        return scrollableRect.contains((int) x, (int) y + getScrollY());
    }

    private boolean isDescendant(View view) {
        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            if (parent == this) {
                return true;
            }
            parent = parent.getParent();
        }
        return false;
    }

    private void requestParentDisallowIntercept() {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastY = downY;
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && startsDrag(ev)) {
                    dragging = true;
                    lastY = ev.getY();
                    requestParentDisallowIntercept();
                }
                if (dragging) {
                    int dy = Math.round(lastY - ev.getY());
                    lastY = ev.getY();
                    scrollContent(dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    float velocityY = -velocityTracker.getYVelocity();
                    if (Math.abs(velocityY) > minFlingVelocity) {
                        fling((int) velocityY);
                    }
                }
                endDrag();
                return true;
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void endDrag() {
        dragging = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Scrolls the layout by dy (positive moves the content up); what goes past the end of the head
     * scrolls the list.
     */
    private void scrollContent(int dy) {
        int target = Math.max(0, Math.min(getScrollY() + dy, maxY));
        int consumed = target - getScrollY();
        scrollTo(0, target);
        int rest = dy - consumed;
        View view = helper.getScrollableView();
        if (rest > 0 && view instanceof AbsListView) {
            ((AbsListView) view).scrollListBy(rest);
        } else if (rest > 0 && view != null) {
            view.scrollBy(0, rest);
        }
    }

    /**
     * velocityY is positive when the content moves up. An upward fling that reaches the end of the
     * head goes on in the list with the velocity left.
     */
    private void fling(int velocityY) {
        scroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, Integer.MAX_VALUE);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    public void computeScroll() {
        if (!scroller.computeScrollOffset()) {
            return;
        }
        int y = scroller.getCurrY();
        if (y >= maxY && scroller.getFinalY() > scroller.getStartY()) {
            scrollTo(0, maxY);
            flingScrollableView((int) scroller.getCurrVelocity());
            scroller.abortAnimation();
            return;
        }
        scrollTo(0, y);
        if (y <= 0 && scroller.getFinalY() < scroller.getStartY()) {
            scroller.abortAnimation();
            return;
        }
        ViewCompat.postInvalidateOnAnimation(this);
    }

    private void flingScrollableView(int velocityY) {
        View view = helper.getScrollableView();
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).fling(0, velocityY);
        } else if (view instanceof AbsListView) {
            ((AbsListView) view).fling(velocityY);
        }
    }

    // ---- drags and flings of the list, through nested scrolling ----

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
        nestedHelper.onNestedScrollAccepted(child, target, axes, type);
        if (type == ViewCompat.TYPE_TOUCH && !scroller.isFinished()) {
            scroller.abortAnimation();
        }
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        nestedHelper.onStopNestedScroll(target, type);
    }

    /**
     * Before the list moves up, the layout takes as much as the head still has.
     */
    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        if (dy > 0 && getScrollY() < maxY) {
            int take = Math.min(dy, maxY - getScrollY());
            scrollTo(0, getScrollY() + take);
            consumed[1] = take;
        }
    }

    /**
     * What the list could not scroll down (it is at its top) brings the head back.
     */
    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        if (dyUnconsumed < 0 && getScrollY() > 0) {
            scrollTo(0, getScrollY() + Math.max(dyUnconsumed, -getScrollY()));
        }
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // An upward fling while the head is showing moves the layout first, then the list.
        if (velocityY > 0 && getScrollY() < maxY) {
            fling((int) velocityY);
            return true;
        }
        return false;
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return onStartNestedScroll(child, target, nestedScrollAxes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        onNestedScrollAccepted(child, target, axes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onStopNestedScroll(View target) {
        onStopNestedScroll(target, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        onNestedPreScroll(target, dx, dy, consumed, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public int getNestedScrollAxes() {
        return nestedHelper.getNestedScrollAxes();
    }
}
