/*
 * Draws an image span with its drawable centred on the midpoint between the text line's ascent and
 * descent rather than sitting on the baseline. The final position is then moved half a dp toward
 * the top of the canvas. That half-dp offset is computed once, in the constructor.
 */
package com.braberio.buysome.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.braberio.basislibrary.utils.Utils;

public class VerticalCenterImageSpan extends ImageSpan {

    // 向下偏移0.5dp
    private float verticalOffset;

    public VerticalCenterImageSpan(Drawable b) {
        super(b);
        initOffset();
    }

    private void initOffset() {
        verticalOffset = Utils.dp2px(1.0F) / 2;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // This takes the midpoint of ascent and descent around baseline y, then subtracts half the
        // drawable's bottom bound, using integer division. For example, y=100, ascent=-30,
        // descent=8 gives a midpoint of 89, so a 40px-tall drawable starts at 69.
        int transY = ((y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2);
        canvas.save();
        canvas.translate(x, transY - verticalOffset);
        b.draw(canvas);
        canvas.restore();
    }
}
