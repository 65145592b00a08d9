/*
 * Stand-in for BannerViewPager (com.zhpan.bannerview, the BannerViewPager library): a small
 * replacement written from this app's calls, not the library's code. A RelativeLayout holding a
 * ViewPager2 that pages through the data (endlessly when looping), turns pages by itself every
 * interval when auto-play is on, reports page clicks and page changes with data positions, and
 * draws a row of page marks over the bottom.
 */
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T> extends RelativeLayout {
    /** Page styles as the app passes them: 0 one page, otherwise the neighbours show at the sides. */
    private static final int PAGE_STYLE_NORMAL = 0;
    /** Neighbours shown at the sides are also drawn smaller. */
    private static final int PAGE_STYLE_MULTI_PAGE_SCALE = 4;
    private static final float SIDE_PAGE_SCALE = 0.85f;

    /** Indicator gravities as the app passes them. */
    private static final int INDICATOR_GRAVITY_START = 2;
    private static final int INDICATOR_GRAVITY_END = 4;
    /** Indicator styles: 0 round dots, otherwise rounded bars of the slider width and indicator height. */
    private static final int INDICATOR_STYLE_CIRCLE = 0;
    /** Slide mode 0 moves the checked mark when a page is selected; other modes slide it with the scroll. */
    private static final int INDICATOR_SLIDE_NORMAL = 0;

    private final ViewPager2 viewPager;
    private final IndicatorView indicatorView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ViewPager2.OnPageChangeCallback> pageChangeCallbacks = new ArrayList<>();

    private BaseBannerAdapter<T> adapter;
    private OnPageClickListener pageClickListener;
    private int interval = 3000;
    private boolean autoPlay;
    private boolean canLoop;
    private int pageStyle = PAGE_STYLE_NORMAL;
    private int revealWidth;
    private boolean looping;
    /** Auto-play was held by a touch and goes on when the finger is lifted. */
    private boolean resumeAfterTouch;

    private final Runnable loopRunnable = new Runnable() {
        @Override
        public void run() {
            if (adapter == null || adapter.data.size() <= 1) {
                looping = false;
                return;
            }
            int next = viewPager.getCurrentItem() + 1;
            if (next >= adapter.getItemCount()) {
                viewPager.setCurrentItem(0, false);
            } else {
                viewPager.setCurrentItem(next, true);
            }
            handler.postDelayed(this, interval);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorView = new IndicatorView(context);
        LayoutParams indicatorParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        indicatorParams.addRule(ALIGN_PARENT_BOTTOM);
        indicatorParams.addRule(CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = dp(10);
        addView(indicatorView, indicatorParams);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (adapter == null || adapter.data.isEmpty()) {
                    return;
                }
                int realPosition = adapter.getRealPosition(position);
                indicatorView.onPageScrolled(realPosition, positionOffset);
                for (ViewPager2.OnPageChangeCallback callback : new ArrayList<>(pageChangeCallbacks)) {
                    callback.onPageScrolled(realPosition, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (adapter == null || adapter.data.isEmpty()) {
                    return;
                }
                dispatchPageSelected(adapter.getRealPosition(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (ViewPager2.OnPageChangeCallback callback : new ArrayList<>(pageChangeCallbacks)) {
                    callback.onPageScrollStateChanged(state);
                }
            }
        });
    }

    private void dispatchPageSelected(int realPosition) {
        indicatorView.onPageSelected(realPosition);
        for (ViewPager2.OnPageChangeCallback callback : new ArrayList<>(pageChangeCallbacks)) {
            callback.onPageSelected(realPosition);
        }
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Time between two pages when auto-playing, in ms. */
    public BannerViewPager<T> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    /**
     * Accepted for the callers; ViewPager2 turns pages at its own speed, so the duration is not
     * applied.
     */
    public BannerViewPager<T> setScrollDuration(int scrollDuration) {
        return this;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (!autoPlay) {
            stopLoop();
        }
        return this;
    }

    /** Whether the last page is followed by the first one (read by create()). */
    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        indicatorView.normalColor = normalColor;
        indicatorView.checkedColor = checkedColor;
        indicatorView.invalidate();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        indicatorView.normalWidth = normalWidth;
        indicatorView.checkedWidth = checkedWidth;
        indicatorView.requestLayout();
        return this;
    }

    public BannerViewPager<T> setIndicatorHeight(int indicatorHeight) {
        indicatorView.indicatorHeight = indicatorHeight;
        indicatorView.requestLayout();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        indicatorView.gap = gap;
        indicatorView.requestLayout();
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        indicatorView.setVisibility(visibility);
        return this;
    }

    public BannerViewPager<T> setIndicatorGravity(int gravity) {
        LayoutParams params = (LayoutParams) indicatorView.getLayoutParams();
        params.removeRule(CENTER_HORIZONTAL);
        params.removeRule(ALIGN_PARENT_START);
        params.removeRule(ALIGN_PARENT_END);
        if (gravity == INDICATOR_GRAVITY_START) {
            params.addRule(ALIGN_PARENT_START);
        } else if (gravity == INDICATOR_GRAVITY_END) {
            params.addRule(ALIGN_PARENT_END);
        } else {
            params.addRule(CENTER_HORIZONTAL);
        }
        indicatorView.setLayoutParams(params);
        return this;
    }

    public BannerViewPager<T> setIndicatorSlideMode(int slideMode) {
        indicatorView.slideMode = slideMode;
        indicatorView.invalidate();
        return this;
    }

    public BannerViewPager<T> setIndicatorStyle(int style) {
        indicatorView.style = style;
        indicatorView.requestLayout();
        return this;
    }

    public BannerViewPager<T> setIndicatorMargin(int left, int top, int right, int bottom) {
        LayoutParams params = (LayoutParams) indicatorView.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        indicatorView.setLayoutParams(params);
        return this;
    }

    /** Any style other than 0 shows part of the neighbouring pages, {@code revealWidth} px wide. */
    public BannerViewPager<T> setPageStyle(int pageStyle) {
        this.pageStyle = pageStyle;
        return this;
    }

    public BannerViewPager<T> setRevealWidth(int revealWidth) {
        this.revealWidth = revealWidth;
        return this;
    }

    public BannerViewPager<T> setOffScreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        this.pageClickListener = listener;
        if (adapter != null) {
            adapter.pageClickListener = listener;
        }
        return this;
    }

    /** Page changes are reported with data positions. */
    public BannerViewPager<T> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        pageChangeCallbacks.add(callback);
        return this;
    }

    /** Puts the adapter, with no data yet, into the pager with the settings made so far. */
    public void create() {
        adapter.canLoop = canLoop;
        adapter.pageClickListener = pageClickListener;
        if (pageStyle != PAGE_STYLE_NORMAL) {
            RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
            recyclerView.setPadding(revealWidth, 0, revealWidth, 0);
            recyclerView.setClipToPadding(false);
            if (pageStyle == PAGE_STYLE_MULTI_PAGE_SCALE) {
                viewPager.setPageTransformer((page, position) -> {
                    float scale = 1 - (1 - SIDE_PAGE_SCALE) * Math.min(1f, Math.abs(position));
                    page.setScaleY(scale);
                });
            }
        }
        viewPager.setAdapter(adapter);
        showData();
    }

    public List<T> getData() {
        return adapter == null ? new ArrayList<>() : adapter.data;
    }

    /** Replaces the data and shows its first page. */
    public void refreshData(List<T> list) {
        adapter.data.clear();
        if (list != null) {
            adapter.data.addAll(list);
        }
        showData();
    }

    /** Appends to the data and stays on the page shown. */
    public void addData(List<T> list) {
        int realPosition = adapter.data.isEmpty() ? 0 : adapter.getRealPosition(viewPager.getCurrentItem());
        if (list != null) {
            adapter.data.addAll(list);
        }
        adapter.notifyDataSetChanged();
        indicatorView.setPageCount(adapter.data.size());
        moveTo(realPosition);
        startLoop();
    }

    private void showData() {
        adapter.notifyDataSetChanged();
        indicatorView.setPageCount(adapter.data.size());
        if (!adapter.data.isEmpty()) {
            moveTo(0);
        }
        startLoop();
    }

    /** Shows the data item {@code realPosition}, in the middle of the pages when looping. */
    private void moveTo(int realPosition) {
        int target = realPosition;
        if (adapter.isLooping()) {
            target = BaseBannerAdapter.LOOP_FACTOR / 2 * adapter.data.size() + realPosition;
        }
        if (viewPager.getCurrentItem() == target) {
            // ViewPager2 reports nothing when the item stays; the new data still has a selection.
            dispatchPageSelected(realPosition);
        } else {
            viewPager.setCurrentItem(target, false);
        }
    }

    /** Starts turning pages every interval, when auto-play is on and there is more than one page. */
    public void startLoop() {
        if (looping || !autoPlay || adapter == null || adapter.data.size() <= 1) {
            return;
        }
        looping = true;
        handler.postDelayed(loopRunnable, interval);
    }

    public void stopLoop() {
        looping = false;
        handler.removeCallbacks(loopRunnable);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A finger on the banner holds the auto-play; it goes on once the finger is lifted.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (looping) {
                    stopLoop();
                    resumeAfterTouch = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (resumeAfterTouch) {
                    resumeAfterTouch = false;
                    startLoop();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    /** The row of page marks: one per data item, the current one in the checked colour and width. */
    private class IndicatorView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();
        int normalColor = 0x88FFFFFF;
        int checkedColor = 0xFFFFFFFF;
        int normalWidth = dp(8);
        int checkedWidth = dp(8);
        int indicatorHeight = dp(4);
        int gap = dp(8);
        int style = INDICATOR_STYLE_CIRCLE;
        int slideMode = INDICATOR_SLIDE_NORMAL;
        private int pageCount;
        private int current;
        private float offset;

        IndicatorView(Context context) {
            super(context);
        }

        void setPageCount(int pageCount) {
            this.pageCount = pageCount;
            current = 0;
            offset = 0;
            // A single page needs no marks.
            setAlpha(pageCount > 1 ? 1f : 0f);
            requestLayout();
            invalidate();
        }

        void onPageSelected(int position) {
            current = position;
            offset = 0;
            invalidate();
        }

        void onPageScrolled(int position, float positionOffset) {
            if (slideMode != INDICATOR_SLIDE_NORMAL) {
                current = position;
                offset = positionOffset;
                invalidate();
            }
        }

        private int markHeight() {
            return style == INDICATOR_STYLE_CIRCLE ? Math.max(normalWidth, checkedWidth) : indicatorHeight;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = pageCount == 0 ? 0 : (pageCount - 1) * (normalWidth + gap) + checkedWidth;
            setMeasuredDimension(width, markHeight());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (pageCount <= 1) {
                return;
            }
            float height = markHeight();
            float radius = style == INDICATOR_STYLE_CIRCLE ? height / 2 : indicatorHeight / 2f;
            // The unchecked marks, with room left where the checked one sits.
            paint.setColor(normalColor);
            float x = 0;
            for (int i = 0; i < pageCount; i++) {
                float width = i == current && offset == 0 ? checkedWidth : normalWidth;
                rect.set(x, 0, x + width, height);
                canvas.drawRoundRect(rect, radius, radius, paint);
                x += width + gap;
            }
            // The checked mark, between two slots while sliding.
            float left = current * (normalWidth + gap) + offset * (normalWidth + gap);
            if (current == pageCount - 1 && offset > 0) {
                // Sliding from the last page back to the first.
                left = (1 - offset) * current * (normalWidth + gap);
            }
            paint.setColor(checkedColor);
            rect.set(left, 0, left + checkedWidth, height);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
