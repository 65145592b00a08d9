/*
 * Stand-in for SlidingTabLayoutBase (com.flyco.tablayout, the FlycoTabLayout fork this app used):
 * a small replacement written from this app's calls, not the library's code. A scrolling row of
 * text tabs with a line under the current one; the line slides with the page offset and the
 * selected tab is shown dark and bold.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class SlidingTabLayoutBase extends HorizontalScrollView {
    private static final int SELECTED_TEXT_COLOR = 0xFF333333;
    private static final int NORMAL_TEXT_COLOR = 0xFF999999;
    private static final int INDICATOR_COLOR = 0xFF65CEC4;

    protected final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorWidth;
    private final int indicatorHeight;
    private final int tabPadding;
    protected int currentTab;
    private float currentOffset;

    public SlidingTabLayoutBase(Context context) {
        this(context, null);
    }

    public SlidingTabLayoutBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayoutBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        float density = getResources().getDisplayMetrics().density;
        indicatorWidth = (int) (16 * density + 0.5f);
        indicatorHeight = (int) (2 * density + 0.5f);
        tabPadding = (int) (12 * density + 0.5f);
        indicatorPaint.setColor(INDICATOR_COLOR);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public int getTabCount() {
        return tabsContainer.getChildCount();
    }

    public TextView getTitleView(int tab) {
        return (TextView) tabsContainer.getChildAt(tab);
    }

    /** Replaces the tabs with one text tab per title; a tap on a tab calls {@link #onTabClick}. */
    protected void setTabs(List<String> titles) {
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            final int position = i;
            tab.setOnClickListener(v -> onTabClick(position));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (currentTab >= titles.size()) {
            currentTab = 0;
        }
        currentOffset = 0;
        updateTabSelection(currentTab);
    }

    protected void onTabClick(int position) {
    }

    /** Shows {@code position} as the selected tab. */
    protected void updateTabSelection(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = getTitleView(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setTextColor(selected ? SELECTED_TEXT_COLOR : NORMAL_TEXT_COLOR);
            tab.setTypeface(Typeface.DEFAULT, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    /** Moves the line to {@code offset} of the way from tab {@code position} to the next one. */
    protected void onScrolled(int position, float offset) {
        currentTab = position;
        currentOffset = offset;
        scrollToCurrentTab();
        invalidate();
    }

    private void scrollToCurrentTab() {
        if (getTabCount() == 0 || currentTab >= getTabCount()) {
            return;
        }
        View tab = tabsContainer.getChildAt(currentTab);
        int target = tab.getLeft() + (int) (currentOffset * tab.getWidth());
        // Keeps the current tab near the middle of the row.
        target -= getWidth() / 2 - tab.getWidth() / 2;
        scrollTo(target, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getTabCount() == 0 || currentTab >= getTabCount()) {
            return;
        }
        View tab = tabsContainer.getChildAt(currentTab);
        float center = tab.getLeft() + tab.getWidth() / 2f;
        if (currentOffset > 0 && currentTab + 1 < getTabCount()) {
            View next = tabsContainer.getChildAt(currentTab + 1);
            float nextCenter = next.getLeft() + next.getWidth() / 2f;
            center += (nextCenter - center) * currentOffset;
        }
        float bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(center - indicatorWidth / 2f, bottom - indicatorHeight,
                center + indicatorWidth / 2f, bottom, indicatorPaint);
    }
}
