/*
 * Turns an edit box into fixed-length digit entry that paints its own cells. init limits input to
 * CODE_LENGTH digits, hides the caret and background, and registers one CodeChangeListenerHolder,
 * which passes every change to the listener set later and signals when the text reaches full
 * length. onSelectionChanged keeps the caret at the end, so digits are added and removed at the
 * end, and onDraw draws the underlines and digits from the current text, focus and colours without
 * calling the superclass draw.
 */
package com.braberio.buysome.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input for a 4-digit verification code. Each digit is drawn centred in its own cell above an
 * underline; the cell the next digit goes into is underlined in the text colour, the others in
 * the hint colour. The caret always stays at the end.
 */
public class VerificationCodeEditText extends AppCompatEditText {
    /**
     * Serves as the input limit, the length that triggers onCodeEntered and the number of cells
     * drawn, so changing it changes all three together.
     */
    private static final int CODE_LENGTH = 4;

    /**
     * Forwards the box's text changes to the listener set through
     * setOnVerificationCodeChangedListener, and reports the code once all digits are in.
     */
    public static class CodeChangeListenerHolder implements TextWatcher {

        public interface CodeChangeListener {
            void onTextChanged(CharSequence s, int start, int before, int count);

            void onCodeEntered(CharSequence s);
        }

        private CodeChangeListener listener;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (listener != null) {
                listener.onTextChanged(s, start, before, count);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Checked after each change, so it fires again whenever the text returns to full
            // length: typing a fourth digit after 123 reports 1234, and deleting one digit and
            // typing another reports again.
            if (listener != null && s.length() == CODE_LENGTH) {
                listener.onCodeEntered(s);
            }
        }
    }

    private final CodeChangeListenerHolder listenerHolder = new CodeChangeListenerHolder();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lineHeight;
    private float cellSpacing;

    public VerificationCodeEditText(Context context) {
        super(context);
        init();
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs after each superclass constructor, so these settings take the place of an XML inputType
     * or maxLength; setFilters replaces every existing filter.
     */
    private void init() {
        float density = getResources().getDisplayMetrics().density;
        lineHeight = 2 * density;
        cellSpacing = 16 * density;
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        setCursorVisible(false);
        setLongClickable(false);
        setBackground(null);
        addTextChangedListener(listenerHolder);
    }

    public void setOnVerificationCodeChangedListener(CodeChangeListenerHolder.CodeChangeListener listener) {
        listenerHolder.listener = listener;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        int end = getText() == null ? 0 : getText().length();
        // setSelection re-enters this method with both ends at the end, which passes the check, so
        // the call does not repeat.
        if (selStart != end || selEnd != end) {
            setSelection(end);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence code = getText() == null ? "" : getText();
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Cells share the padded width left after the gaps: a width of 600 px at density 3 (48 px
        // spacing) gives (600 - 144) / 4 = 114 px per cell.
        float cellWidth = (width - cellSpacing * (CODE_LENGTH - 1)) / CODE_LENGTH;
        float bottom = getHeight() - getPaddingBottom();

        Paint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float top = getPaddingTop();
        float baseline = top + (bottom - lineHeight - top - (metrics.descent - metrics.ascent)) / 2 - metrics.ascent;

        for (int i = 0; i < CODE_LENGTH; i++) {
            float cellLeft = left + i * (cellWidth + cellSpacing);
            // Only the cell whose index equals the text length, the next one to fill, gets the
            // text colour, and only while focused; once all four digits are in, no index matches.
            linePaint.setColor(i == code.length() && hasFocus() ? getCurrentTextColor() : getCurrentHintTextColor());
            canvas.drawRect(cellLeft, bottom - lineHeight, cellLeft + cellWidth, bottom, linePaint);
            if (i < code.length()) {
                String digit = String.valueOf(code.charAt(i));
                float digitWidth = textPaint.measureText(digit);
                canvas.drawText(digit, cellLeft + (cellWidth - digitWidth) / 2, baseline, textPaint);
            }
        }
    }
}
