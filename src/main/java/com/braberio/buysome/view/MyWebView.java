/*
 * WebView that tells a listener whether vertical scrolling is held at a bound. Over-scroll
 * callbacks pass on the vertical clamp flag, and each touch down first reports false.
 */
package com.braberio.buysome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.tencent.smtt.sdk.WebView;

public class MyWebView extends WebView {

    //定义一个接口
    public interface RefreshStateListener {
        void onRefreshStateChanged(boolean isTop);
    }

    //定义一个成员变量
    private RefreshStateListener refreshStateListener;

    //添加控制监听的方法
    public void setRefreshStateListener(RefreshStateListener refreshStateListener) {
        this.refreshStateListener = refreshStateListener;
    }

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY,  boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);

        // clampedY is true when the vertical scroll was clamped at a bound, top or bottom alike;
        // the listener is called on every over-scroll.
        if (refreshStateListener != null) {
            refreshStateListener.onRefreshStateChanged(clampedY);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reporting false on each press clears any earlier edge state before the new gesture
        // scrolls.
        if (refreshStateListener != null && event.getAction() == MotionEvent.ACTION_DOWN) { //按下的时候
            refreshStateListener.onRefreshStateChanged(false);
        }
        return super.onTouchEvent(event);
    }

}
