/*
 * A view whose top edge is scooped out by a curve. In draw, a quadratic path from the top-left to
 * the top-right corner is subtracted from the clip before anything is painted, so background and
 * content show only outside that bowl. The bowl's depth is the view's height, which is the
 * measured height plus an extra amount that setAddToHeight can change.
 */
package com.braberio.buysome.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

public class RoundRadianView extends View {
    private int height = 0;
    private int baseHeight = 0;
    private int addedHeight = 0;
    private Paint baseComponentsPaint;
    private Path path;
    private PaintFlagsDrawFilter drawFilter;

    public RoundRadianView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.baseComponentsPaint = new Paint();
        baseComponentsPaint.setAntiAlias(true);
        path = new Path();
        // Sets the anti-alias and bitmap-filter flags on every draw, and clears none, so the
        // clipped curve edge is smoothed.
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }

    public RoundRadianView(Context context) {
        this(context, null);
    }

    public RoundRadianView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = MeasureSpec.getSize(heightMeasureSpec);
        height = h + addedHeight;
        // baseHeight is refreshed only while nothing is added, so setAddToHeight always grows from
        // the last unmodified height.
        if (addedHeight == 0) baseHeight = height;
        int w = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(w, height);

    }

    @Override
    public void draw(Canvas canvas) {
        canvas.setDrawFilter(drawFilter);

        path.moveTo(0, 0);
        // The curve's lowest point is at t = 0.5, where y = (0 + 2 × 2h + 0) / 4 = h, so the scoop
        // reaches the bottom edge at the middle. For example, a 100 px tall view is cut down to y
        // = 100 at x = width/2.
        path.quadTo(getWidth() / 2, height * 2, getWidth(), 0);
        canvas.clipPath(path, Region.Op.DIFFERENCE);
        // Reset so the next draw builds a fresh path instead of appending to this one.
        path.reset();

        super.draw(canvas);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

    public void setAddToHeight(int addtoHeight) {
        this.addedHeight = addtoHeight;
        // The new height is read by the next draw to set the depth of the curve.
        this.height = baseHeight + addedHeight;
        this.setMeasuredDimension(getWidth(), height);
    }


}
