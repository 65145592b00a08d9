package com.braberio.buysome.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A floating image button the user can drag anywhere inside its parent. On release it settles
 * against the nearer side edge; a touch that does not move is a click. autoHide tucks half of it
 * behind that edge, and touching it brings it back.
 */
public class DragFloatActionButton extends AppCompatImageView {
    private static final long ANIMATION_MILLIS = 300;

    private final int touchSlop;
    private float downRawX;
    private float downRawY;
    private float downX;
    private float downY;
    private boolean dragging;
    private boolean hidden;
    private boolean released;

    public DragFloatActionButton(Context context) {
        this(context, null);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View parent = (View) getParent();
        if (parent == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                animate().cancel();
                if (hidden) {
                    // Bring it fully back inside the edge it was tucked behind.
                    setX(nearestEdgeX(parent));
                    hidden = false;
                }
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downX = getX();
                downY = getY();
                dragging = false;
                setPressed(true);
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                    setPressed(false);
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    setX(clamp(downX + dx, 0, parent.getWidth() - getWidth()));
                    setY(clamp(downY + dy, 0, parent.getHeight() - getHeight()));
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (dragging) {
                    animate().x(nearestEdgeX(parent)).setDuration(ANIMATION_MILLIS).start();
                } else {
                    performClick();
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                if (dragging) {
                    animate().x(nearestEdgeX(parent)).setDuration(ANIMATION_MILLIS).start();
                }
                dragging = false;
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Slides half of the button behind the nearer side edge of its parent. Does nothing while it
     * is being dragged, after release, or before it is laid out.
     */
    public void autoHide() {
        View parent = (View) getParent();
        if (released || dragging || hidden || parent == null || getWidth() == 0) {
            return;
        }
        hidden = true;
        float targetX = isOnLeftHalf(parent) ? -getWidth() / 2f : parent.getWidth() - getWidth() / 2f;
        animate().x(targetX).setDuration(ANIMATION_MILLIS).start();
    }

    /**
     * Stops any running animation; later autoHide calls do nothing.
     */
    public void release() {
        released = true;
        animate().cancel();
        clearAnimation();
    }

    private boolean isOnLeftHalf(View parent) {
        return getX() + getWidth() / 2f < parent.getWidth() / 2f;
    }

    private float nearestEdgeX(View parent) {
        return isOnLeftHalf(parent) ? 0 : parent.getWidth() - getWidth();
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(value, Math.max(min, max)));
    }
}
