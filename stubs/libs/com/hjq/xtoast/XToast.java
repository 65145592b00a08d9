/*
 * Stand-in for XToast (com.hjq.xtoast, the XToast floating-window library): a small replacement
 * written from this app's calls, not the library's code. The floating view is added on top of the
 * activity's decor view, so it lives and goes with the activity's window.
 */
package com.hjq.xtoast;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

@SuppressWarnings("unchecked")
public class XToast<X extends XToast<?>> {

    private final Activity activity;
    private View contentView;
    private int gravity = Gravity.CENTER;
    private int yOffset;
    private boolean draggable;
    private OnClickListener<View> clickListener;

    public XToast(Activity activity) {
        this.activity = activity;
    }

    public X setView(int layoutId) {
        contentView = LayoutInflater.from(activity).inflate(layoutId, new FrameLayout(activity), false);
        return (X) this;
    }

    /** The view follows the finger; a touch that does not move stays a click. */
    public X setDraggable() {
        draggable = true;
        return (X) this;
    }

    public X setGravity(int gravity) {
        this.gravity = gravity;
        return (X) this;
    }

    /** Distance from the top edge, or from the bottom edge when the gravity is BOTTOM. */
    public X setYOffset(int yOffset) {
        this.yOffset = yOffset;
        return (X) this;
    }

    /**
     * Touches outside the view reach the views below it. As a child of the decor view the
     * floating view never takes touches outside its bounds, so there is nothing to switch.
     */
    public X setOutsideTouchable(boolean touchable) {
        return (X) this;
    }

    public X setText(int id, CharSequence text) {
        ((TextView) contentView.findViewById(id)).setText(text);
        return (X) this;
    }

    public X setOnClickListener(OnClickListener<? extends View> listener) {
        this.clickListener = (OnClickListener<View>) listener;
        contentView.setOnClickListener(v -> clickListener.onClick(this, v));
        return (X) this;
    }

    private boolean isShow() {
        return contentView != null && contentView.getParent() != null;
    }

    /** Adds the view on top of the activity's content; showing twice does nothing. */
    public X show() {
        if (isShow()) {
            return (X) this;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
        if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
            params.bottomMargin = yOffset;
        } else {
            params.topMargin = yOffset;
        }
        if (draggable) {
            contentView.setOnTouchListener(new DragHandler());
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(contentView, params);
        return (X) this;
    }

    public void startActivity(Intent intent) {
        activity.startActivity(intent);
    }

    private class DragHandler implements View.OnTouchListener {
        private float downX, downY;
        private float startTranslationX, startTranslationY;
        private boolean moved;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startTranslationX = view.getTranslationX();
                    startTranslationY = view.getTranslationY();
                    moved = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downX;
                    float dy = event.getRawY() - downY;
                    int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                    if (moved || Math.abs(dx) > slop || Math.abs(dy) > slop) {
                        moved = true;
                        view.setTranslationX(startTranslationX + dx);
                        view.setTranslationY(startTranslationY + dy);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (!moved) {
                        view.performClick();
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
    }

    public interface OnClickListener<V extends View> {
        void onClick(XToast<?> toast, V view);
    }
}
