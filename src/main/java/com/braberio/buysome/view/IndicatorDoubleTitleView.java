/*
 * Tab title with a main line and a minor line. Selection changes only the minor line's colour,
 * white when selected and grey otherwise, and nothing blends while scrolling. The content bounds
 * reported to the indicator come from the minor line: its longest text line centred horizontally
 * in this view, and its measured height at the bottom of this view.
 */
package com.braberio.buysome.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braberio.buysome.databinding.LayoutIndicatorDoubleTitleBinding;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

public class IndicatorDoubleTitleView extends LinearLayout implements IMeasurablePagerTitleView {
    protected int selectedColor;
    protected int normalColor;
    TextView titleView;
    LayoutIndicatorDoubleTitleBinding binding;

    public IndicatorDoubleTitleView(Context context) {
        this(context, null);
    }

    public IndicatorDoubleTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorDoubleTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        binding = LayoutIndicatorDoubleTitleBinding.inflate(LayoutInflater.from(context), this, true);
        // titleView is the minor line, so the colours and the content bounds follow it and not the
        // main title.
        titleView = binding.tvMinorTitle;

        selectedColor = Color.parseColor("#ffffff");
        normalColor  = Color.parseColor("#999999");
    }

    /**
     * Left empty: colours switch only in onSelected and onDeselected, with no fade during a swipe.
     */
    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

    }

    @Override
    public void onSelected(int index, int totalCount) {
        titleView.setTextColor(selectedColor);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        titleView.setTextColor(normalColor);
    }

    public void setTitles(String maiTitle, String minorTitle) {
        binding.tvMainTitle.setText(maiTitle);
        binding.tvMinorTitle.setText(minorTitle);
    }

    @Override
    public int getContentLeft() {
        Rect bound = new Rect();

        // For multi-line text, the line with the most characters is measured, and the first one
        // wins a tie; for example, "ab\nabc" measures "abc". Character count, not pixel width,
        // picks the line.
        String text = "";
        if (titleView.getText().toString().contains("\n")) {
            String[] strings = titleView.getText().toString().split("\\n");
            for (String string : strings) {
                if (string.length() > text.length())
                    text = string;
            }
        } else {
            text = titleView.getText().toString();
        }
        titleView.getPaint().getTextBounds(text, 0, text.length(), bound);
        int contentWidth = bound.width() + titleView.getPaddingLeft() + titleView.getPaddingRight();
        // Example: left 200, width 120 and text 60 px wide with no padding give 200 + 60 - 30 =
        // 230; getContentRight gives 290 for the same input.
        return getLeft() + getWidth() / 2 - contentWidth / 2;
    }

    @Override
    public int getContentTop() {
        Paint.FontMetrics metrics = titleView.getPaint().getFontMetrics();
        float textHeight = metrics.bottom - metrics.top;
        // The top is the view height minus the minor line's measured height, so the content box
        // ends at the view height, which getContentBottom returns.
        return getHeight() - titleView.getMeasuredHeight();
    }

    @Override
    public int getContentRight() {
        Rect bound = new Rect();

        String text = "";
        // Picks the same line as getContentLeft, so both edges measure the same text.
        if (titleView.getText().toString().contains("\n")) {
            String[] strings = titleView.getText().toString().split("\\n");
            for (String string : strings) {
                if (string.length() > text.length())
                    text = string;
            }
        } else {
            text = titleView.getText().toString();
        }
        titleView.getPaint().getTextBounds(text, 0, text.length(), bound);
        int contentWidth = bound.width() + titleView.getPaddingLeft() + titleView.getPaddingRight();
        return getLeft() + getWidth() / 2 + contentWidth / 2;
    }

    @Override
    public int getContentBottom() {
        Paint.FontMetrics metrics = titleView.getPaint().getFontMetrics();
        float textHeight = metrics.bottom - metrics.top;
        return getHeight();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }
}
