/*
 * Turns a TextView into a disabled countdown label. start resets the counter and posts this
 * Runnable on a Handler. Each run writes the formatted seconds and reposts itself one second later
 * until the count reaches zero. stop then re-enables the view, restores the text captured at
 * construction and reports onFinish.
 */
package com.braberio.basislibrary.utils;

import android.os.Handler;
import android.widget.TextView;

/**
 * 倒计时
 */
public class CountdownTextHelper implements Runnable {
    private TextView textView;
    private String format;
    private int countdownSeconds = 60;
    private int totalSeconds;
    private Handler handler;
    private String originalText;
    private CountdownListener listener;

    public CountdownTextHelper(TextView textView, String format, int countdownSeconds) {
        this.textView = textView;
        this.format = format;
        this.countdownSeconds = countdownSeconds;
        this.totalSeconds = countdownSeconds;
        originalText = textView.getText().toString();
        // A no-argument Handler binds to the looper of the constructing thread, so the helper
        // should be built on the UI thread that owns the view.
        handler = new Handler();
    }

    /**
     * 开始倒计时
     */
    public CountdownTextHelper start() {
        // Pending callbacks are removed first so that a restart never runs two tick chains at
        // once.
        handler.removeCallbacks(this);
        countdownSeconds = totalSeconds;
        textView.setClickable(false);
        textView.setEnabled(false);
        handler.post(this);

        if (listener != null) {
            listener.onStart();
        }
        return this;
    }

    /**
     * 停止倒计时
     */
    public void stop() {
        handler.removeCallbacks(this);
        textView.setClickable(true);
        textView.setEnabled(true);
        textView.setText(originalText);

        if (listener != null) {
            listener.onFinish();
        }
    }

    @Override
    public void run() {
        if (countdownSeconds > 0) {
            textView.setClickable(false);
            // The current value is shown before it is decremented: with 60 seconds the text shows
            // 60 while onTick gets 59, and the last tick shows 1 and reports 0.
            textView.setText(String.format(format, countdownSeconds--));
            int showTime = countdownSeconds;
            if (listener != null) {
                listener.onTick(showTime);
            }
            handler.postDelayed(this, 1000);
        } else {
            stop();
        }
    }

    public interface CountdownListener {
        void onStart();

        void onTick(int seconds);

        void onFinish();
    }
}
