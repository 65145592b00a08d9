/*
 * Stand-in for WheelView of the wheel picker library this app used (com.nortato.bim2.view.wheel):
 * a small replacement written from this app's calls, not the library's code. A vertical wheel of
 * the adapter's items: the current item sits in the middle (under the foreground drawable), the
 * others above and below it; dragging and flinging (through the app's FlingScrollHelper) move
 * it, and it settles on the nearest item. Cyclic wheels go round; others stop at the ends.
 */
package com.nortato.bim2.view.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.nortato.bim2.view.wheel.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    private static final int CURRENT_TEXT_COLOR = 0xFF333333;
    private static final int OTHER_TEXT_COLOR = 0xFF999999;

    private WheelViewAdapter viewAdapter;
    private int currentItem;
    private int visibleItems = 5;
    private boolean cyclic;
    private Drawable foreground;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /** Item height when the wheel's height is not given: the text height plus padding. */
    private final int defaultItemHeight;
    /** The wheel's height shared among the visible items. */
    private int itemHeight;
    private final int horizontalPadding;
    private final FlingScrollHelper scroller;
    /** How far the items are drawn off their rest place, in px; positive moves them down. */
    private int scrollingOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetricsInt metrics = textPaint.getFontMetricsInt();
        float density = getResources().getDisplayMetrics().density;
        defaultItemHeight = metrics.bottom - metrics.top + (int) (2 * 10 * density);
        itemHeight = defaultItemHeight;
        horizontalPadding = (int) (10 * density);
        scroller = new FlingScrollHelper(context, new FlingScrollHelper.ScrollListener() {
            @Override
            public void onScrollStart() {
            }

            @Override
            public void onScrolled(int distance) {
                doScroll(distance);
            }

            @Override
            public void onScrollEnd() {
                scrollingOffset = 0;
                invalidate();
            }

            @Override
            public void onFlingEnd() {
                settle();
            }
        });
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        invalidateWheel(true);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    /** The drawable drawn over the middle (current) item. */
    public void setWheelForeground(int resource) {
        foreground = getContext().getDrawable(resource);
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Makes {@code index} the current item and tells the changing listeners. Out of range it wraps
     * round on a cyclic wheel and is ignored otherwise.
     */
    public void setCurrentItem(int index) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            index = wrap(index, count);
        }
        if (index != currentItem) {
            scroller.stopScroll();
            scrollingOffset = 0;
            changeItem(index);
        }
    }

    /**
     * Redraws the wheel after its adapter's items changed; a current item past the new last item
     * becomes the last item.
     */
    public void invalidateWheel(boolean clearCaches) {
        int count = itemsCount();
        if (count > 0 && currentItem >= count) {
            changeItem(count - 1);
        }
        requestLayout();
        invalidate();
    }

    private int itemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private static int wrap(int index, int count) {
        return ((index % count) + count) % count;
    }

    private void changeItem(int index) {
        int old = currentItem;
        currentItem = index;
        invalidate();
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, old, index);
        }
    }

    /** Moves the items by {@code delta} px, passing the current item on for each whole item moved. */
    private void doScroll(int delta) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        scrollingOffset += delta;
        int passed = scrollingOffset / itemHeight;
        int target = currentItem - passed;
        if (cyclic) {
            target = wrap(target, count);
        } else {
            if (target < 0) {
                passed = currentItem;
                target = 0;
            } else if (target >= count) {
                passed = currentItem - (count - 1);
                target = count - 1;
            }
        }
        scrollingOffset -= passed * itemHeight;
        if (!cyclic) {
            // At an end the items go at most half an item further, and a fling stops there.
            int limit = itemHeight / 2;
            if ((target == 0 && scrollingOffset > limit) || (target == count - 1 && scrollingOffset < -limit)) {
                scrollingOffset = scrollingOffset > 0 ? limit : -limit;
                scroller.stopScroll();
            }
        }
        if (target != currentItem) {
            changeItem(target);
        }
        invalidate();
    }

    /** After a fling or a release, scrolls to the nearest whole item. */
    private void settle() {
        int offset = scrollingOffset;
        if (Math.abs(offset) <= 1) {
            return;
        }
        int count = itemsCount();
        boolean canGoUp = cyclic || currentItem > 0;
        boolean canGoDown = cyclic || currentItem < count - 1;
        // The helper reports startScroll(d) as a move of -d.
        if (offset > itemHeight / 2 && canGoUp) {
            scroller.startScroll(offset - itemHeight, 0);
        } else if (offset < -itemHeight / 2 && canGoDown) {
            scroller.startScroll(itemHeight + offset, 0);
        } else {
            scroller.startScroll(offset, 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || itemsCount() == 0) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return scroller.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widest = 0;
        for (int i = 0; i < itemsCount(); i++) {
            widest = Math.max(widest, (int) Math.ceil(textPaint.measureText(viewAdapter.getItemText(i).toString())));
        }
        int width = resolveSize(widest + 2 * horizontalPadding + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(defaultItemHeight * visibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        itemHeight = Math.max(1, (height - getPaddingTop() - getPaddingBottom()) / visibleItems);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = itemsCount();
        int centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        if (count > 0) {
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            float baselineShift = -(metrics.ascent + metrics.descent) / 2;
            int half = visibleItems / 2 + 1;
            for (int i = -half; i <= half; i++) {
                int index = currentItem + i;
                if (cyclic) {
                    index = wrap(index, count);
                } else if (index < 0 || index >= count) {
                    continue;
                }
                float itemCenter = centerY + i * itemHeight + scrollingOffset;
                boolean nearest = Math.abs(itemCenter - centerY) <= itemHeight / 2f;
                textPaint.setColor(nearest ? CURRENT_TEXT_COLOR : OTHER_TEXT_COLOR);
                canvas.drawText(viewAdapter.getItemText(index).toString(), centerX, itemCenter + baselineShift, textPaint);
            }
        }
        if (foreground != null) {
            foreground.setBounds(0, centerY - itemHeight / 2, getWidth(), centerY + itemHeight / 2);
            foreground.draw(canvas);
        }
    }
}
