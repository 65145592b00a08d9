package com.braberio.buysome.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * A one-line search box. While it holds text and has focus it shows a clear icon at its end;
 * tapping the icon empties the box and reports the (now empty) text to the clear listener. The
 * keyboard's search action reports the current text to the search listener.
 */
public class SearchEditText extends AppCompatEditText {

    public interface OnClearClickListener {
        void onClear(String content);
    }

    public interface OnSearchClickListener {
        void onSearch(String content);
    }

    private Drawable clearIcon;
    private OnClearClickListener clearClickListener;
    private OnSearchClickListener searchClickListener;

    public SearchEditText(Context context) {
        this(context, null);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The end drawable given in the layout is the clear icon; without one the platform's
        // clear icon is used.
        Drawable end = getCompoundDrawablesRelative()[2];
        if (end == null) {
            end = getCompoundDrawables()[2];
        }
        if (end == null) {
            end = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        }
        clearIcon = end;
        if (clearIcon != null && clearIcon.getBounds().isEmpty()) {
            clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        }
        setSingleLine(true);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        setOnEditorActionListener((v, actionId, event) -> {
            boolean enterKey = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId == EditorInfo.IME_ACTION_SEARCH || enterKey) {
                if (searchClickListener != null) {
                    searchClickListener.onSearch(getContentText());
                }
                return true;
            }
            return false;
        });
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
        updateClearIcon();
    }

    public void setOnClearClickListener(OnClearClickListener listener) {
        this.clearClickListener = listener;
    }

    public void setOnSearchClickListener(OnSearchClickListener listener) {
        this.searchClickListener = listener;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && isClearIconShown() && isOnClearIcon(event.getX())) {
            setText("");
            if (clearClickListener != null) {
                clearClickListener.onClear(getContentText());
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    private String getContentText() {
        return getText() == null ? "" : getText().toString();
    }

    private boolean isClearIconShown() {
        return clearIcon != null && getCompoundDrawablesRelative()[2] == clearIcon;
    }

    /**
     * The end drawable sits inside the end padding, so the tap area runs from the drawable's
     * start to the view's end.
     */
    private boolean isOnClearIcon(float x) {
        int iconWidth = clearIcon.getBounds().width();
        if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
            return x <= getPaddingLeft() + iconWidth;
        }
        return x >= getWidth() - getPaddingRight() - iconWidth;
    }

    private void updateClearIcon() {
        if (clearIcon == null) {
            return;
        }
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] relative = getCompoundDrawablesRelative();
        Drawable[] absolute = getCompoundDrawables();
        // A start icon given as drawableLeft is kept, moved to the start slot.
        Drawable start = relative[0] != null ? relative[0] : (absolute[0] == clearIcon ? null : absolute[0]);
        setCompoundDrawablesRelative(start, relative[1], show ? clearIcon : null, relative[3]);
    }
}
