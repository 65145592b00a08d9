/*
 * Turns touch input into vertical scroll distances for a listener: it follows the finger while
 * dragging and continues with a Scroller after a fling or a startScroll call. A Handler loop
 * re-posts one message per step and reports each change in the Scroller's y until the Scroller
 * finishes. A finished fling message then leads to onFlingEnd and a stop message, whose handling
 * calls onScrollEnd. Positive distances mean downward movement for both drags and flings.
 */
package com.nortato.bim2.view.wheel.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Class that simulates fling scrolling.
 */
public class FlingScrollHelper {
    /**
     * The message code records whether a finished loop should report a fling end or a scroll end.
     */
    private final int flingMessage = 0;
    private final int stopMessage = 1;
    /** Scrolling listener */
    private ScrollListener listener;
    private Context context;

    /** Previously scrolled y-value */
    private int lastY;

    /** Current scroll state */
    private boolean scrolling;
    private GestureDetector gestureDetector;
    // Handler for scroll messages
    private Handler handler = new Handler() {
        // Runs on the looper of the thread that built this helper, since the Handler is created
        // without one; that thread must have a looper.
        @Override
        public void handleMessage(Message msg) {
            // fling or stop scrolling
            scroller.computeScrollOffset();
            int currY = scroller.getCurrY();
            // Flings run with negated velocity, so y falls as the finger moves down and lastY
            // minus currY comes out positive.
            int delta = lastY - currY;
            lastY = currY;
            if (delta != 0) {
                listener.onScrolled(delta);
            }
            // Within a pixel of the target, the scroller is forced to stop, which ends the loop a
            // step early.
            if (Math.abs(currY - scroller.getFinalY()) < 1) {
                currY = scroller.getFinalY();
                scroller.forceFinished(true);
            }
            if (!scroller.isFinished()) {
                handler.sendEmptyMessage(msg.what);
            } else if (msg.what == flingMessage) {
                onFlingFinished();
            } else {
                notifyScrollEnd();
            }
        }
    };
    private Scroller scroller;
    private float lastTouchY;

    /**
     * Constructor
     *
     * @param context  the current context
     * @param listener the scrolling listener
     */
    public FlingScrollHelper(Context context, ScrollListener listener) {
        gestureDetector = new GestureDetector(context, gestureListener);
        gestureDetector.setIsLongpressEnabled(false);

        scroller = new Scroller(context);

        this.listener = listener;
        this.context = context;
    }

    public void setInterpolator(Interpolator interpolator) {
        scroller.forceFinished(true);
        scroller = new Scroller(context, interpolator);
    }

    /**
     * 主动滚动的方法
     */
    public void startScroll(int distance, int time) {
        scroller.forceFinished(true);
        // lastY resets to 0 because the Scroller starts at y 0, so the first step's delta is
        // measured from there.
        lastY = 0;
        // A time of 0 falls back to 400 ms.
        scroller.startScroll(0, 0, 0, distance,
                time != 0 ? time : 400);
        postMessage(flingMessage);
        notifyScrollStart();
    }

    public void stopScroll() {
        scroller.forceFinished(true);
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                // A new touch stops any running fling and cancels queued loop messages.
                scroller.forceFinished(true);
                removeMessages();
                break;
            case MotionEvent.ACTION_MOVE:
                int delta = (int) (event.getY() - lastTouchY);
                if (delta != 0) {
                    notifyScrollStart();
                    listener.onScrolled(delta);
                    // lastTouchY moves only when the truncated delta is non-zero, so sub-pixel
                    // moves add up instead of being lost.
                    lastTouchY = event.getY();
                }
                break;
        }

        // If the detector reports no fling for the up event, the drag ends at once through the
        // same onFlingEnd and stop-message path.
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            onFlingFinished();
        }

        return true;
    }

    // Gesture listener
    private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            lastY = 0;
            // Y bounds from -Integer.MAX_VALUE to Integer.MAX_VALUE leave the fling effectively
            // unbounded.
            scroller.fling(
                    0, lastY, 0, (int) -velocityY,
                    0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
            postMessage(flingMessage);
            return true;
        }
    };

    // Messages
    private void postMessage(int what) {
        // Clearing both codes first keeps a single loop running at a time.
        removeMessages();
        handler.sendEmptyMessage(what);
    }

    private void removeMessages() {
        handler.removeMessages(flingMessage);
        handler.removeMessages(stopMessage);
    }

    private void onFlingFinished() {
        listener.onFlingEnd();
        postMessage(stopMessage);
    }

    // Notifications
    private void notifyScrollStart() {
        // The flag pairs each onScrollStart with one onScrollEnd, so repeated calls during a
        // gesture report only once.
        if (!scrolling) {
            scrolling = true;
            listener.onScrollStart();
        }
    }

    void notifyScrollEnd() {
        if (scrolling) {
            listener.onScrollEnd();
            scrolling = false;
        }
    }

    /**
     * Interface for scrolling event
     */
    public interface ScrollListener {

        /**
         * 滚动开始
         */
        void onScrollStart();

        /**
         * 目标上下滚动了多少距离
         *
         * @param distance
         */
        void onScrolled(int distance);

        /**
         * 滚动结束
         */
        void onScrollEnd();

        void onFlingEnd();
    }
}
