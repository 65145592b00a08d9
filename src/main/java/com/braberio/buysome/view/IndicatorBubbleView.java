/*
 * Draws a tab indicator as a filled rounded bubble behind the current tab's text, plus a small
 * triangle at the bottom edge of the view, both in fillColor. The tab strip supplies tab bounds
 * through onPositionDataProvide. Each onPageScrolled call blends the current and next tab bounds
 * by the scroll offset to place the bubble and the triangle, then invalidates, and onDraw paints
 * the stored shapes. The setters only store values, which take effect on a later scroll callback
 * or redraw.
 */
package com.braberio.buysome.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public class IndicatorBubbleView extends View implements IPagerIndicator {
    private Paint paint;

    private int verticalPadding;
    private int horizontalPadding;

    private int fillColor;
    private float roundRadius;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    /**
     * Bubble bounds in view coordinates, rewritten by onPageScrolled; until the first call they
     * are all zero and draw nothing visible.
     */
    private RectF bubbleRect = new RectF();
    private List<PositionData> positionDataList;

    private Path trianglePath = new Path();
    private int triangleWidth;
    private int triangleHeight;
    /**
     * True points the triangle down with its apex on the bottom edge; false points it up with its
     * base on the bottom edge.
     */
    private boolean reverse = true;
    /**
     * Gap between the triangle and the bottom of the view; zero unless changed.
     */
    private float yOffset;
    private float triangleCenterX;

    /**
     * Set once setRoundRadius is called; until then the radius follows the bubble height.
     */
    private boolean roundRadiusSet;

    public IndicatorBubbleView(Context context) {
        this(context, null);
    }

    public IndicatorBubbleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorBubbleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        triangleWidth = UIUtil.dip2px(context, 8.0);
        triangleHeight = UIUtil.dip2px(context, 3.0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bubble and the triangle share one colour, set on every draw, so setFillColor shows
        // on the next redraw.
        paint.setColor(fillColor);
        canvas.drawRoundRect(bubbleRect, roundRadius, roundRadius, paint);

        // The path is rebuilt on each draw from triangleCenterX, the view height and the triangle
        // size.
        trianglePath.reset();
        if (reverse) {
            trianglePath.moveTo(triangleCenterX - triangleWidth / 2, getHeight() - yOffset - triangleHeight);
            trianglePath.lineTo(triangleCenterX, getHeight() - yOffset);
            trianglePath.lineTo(triangleCenterX + triangleWidth / 2, getHeight() - yOffset - triangleHeight);
        } else {
            trianglePath.moveTo(triangleCenterX - triangleWidth / 2, getHeight() - yOffset);
            trianglePath.lineTo(triangleCenterX, getHeight() - triangleHeight - yOffset);
            trianglePath.lineTo(triangleCenterX + triangleWidth / 2, getHeight() - yOffset);
        }
        trianglePath.close();
        canvas.drawPath(trianglePath, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // With no tab data yet, the bubble and triangle keep their previous positions.
        if (positionDataList == null || positionDataList.isEmpty()) {
            return;
        }

        // 计算气泡背景坐标
        PositionData current = FragmentContainerHelper.getImitativePositionData(positionDataList, position);
        PositionData next = FragmentContainerHelper.getImitativePositionData(positionDataList, position + 1);
        // Left edge uses endInterpolator and right edge uses startInterpolator, so the edges can
        // move at different speeds. Example: mContentLeft 100 to 200, offset 0.5 linear,
        // padding 10 gives 140.
        bubbleRect.left = current.mContentLeft - horizontalPadding + (next.mContentLeft - current.mContentLeft) * endInterpolator.getInterpolation(positionOffset);
        bubbleRect.top = current.mContentTop - verticalPadding;
        bubbleRect.right = current.mContentRight + horizontalPadding + (next.mContentRight - current.mContentRight) * startInterpolator.getInterpolation(positionOffset);
        // The bottom is raised by triangleHeight so the bubble leaves room for the triangle below
        // it.
        bubbleRect.bottom = current.mContentBottom + verticalPadding - triangleHeight;
        if (!roundRadiusSet) {
            // Example: top 20 and bottom 60 give a height of 40 and a radius of 20, a pill shape.
            roundRadius = bubbleRect.height() / 2;
        }

        // 计算三角形中心点x坐标
        int indicatorWidth = current.mRight - current.mLeft;
        int nextIndicatorWidth = next.mRight - next.mLeft;
        float indicatorXOffset = indicatorWidth / 2;
        float nextIndicatorXOffset = nextIndicatorWidth / 2;
        // Example: current tab 0 to 100 (centre 50), next tab 100 to 180 (centre 140), offset 0.5
        // with a linear interpolator: 50 + 90 * 0.5 = 95.
        triangleCenterX = (current.mLeft + indicatorXOffset) + ((next.mLeft + nextIndicatorXOffset) - (current.mLeft + indicatorXOffset)) * startInterpolator.getInterpolation(positionOffset);

        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positionDataList = dataList;
    }

    public Paint getPaint() {
        return paint;
    }

    public int getVerticalPadding() {
        return verticalPadding;
    }

    public void setVerticalPadding(int verticalPadding) {
        this.verticalPadding = verticalPadding;
    }

    public int getHorizontalPadding() {
        return horizontalPadding;
    }

    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        // Fixes the radius, so later scrolls no longer derive it from the bubble height.
        roundRadiusSet = true;
    }

    public Interpolator getStartInterpolator() {
        return startInterpolator;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
        // A null interpolator falls back to linear.
        if (this.startInterpolator == null) {
            this.startInterpolator = new LinearInterpolator();
        }
    }

    public Interpolator getEndInterpolator() {
        return endInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
        if (this.endInterpolator == null) {
            this.endInterpolator = new LinearInterpolator();
        }
    }

    public void setReverse(boolean reverse) {
        this.reverse = reverse;
    }

    public void setTriangleHeight(int triangleHeight) {
        this.triangleHeight = triangleHeight;
    }

}
