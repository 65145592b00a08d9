/*
 * Base Glide Target that reports a fixed size instead of measuring a view. It keeps the Request
 * Glide hands it and gives empty lifecycle and load callbacks, leaving resource delivery to
 * subclasses.
 */
package com.braberio.basislibrary.utils;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

public abstract class SizedTarget<T> implements Target<T> {
    private final int width;
    private final int height;
    private Request request;

    public SizedTarget() {
        // Integer.MIN_VALUE is Target.SIZE_ORIGINAL, so the default constructor asks Glide for the
        // resource at its original size.
        this(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    public SizedTarget(int maxWidth, int maxHeight) {
        if (!Util.isValidDimensions(maxWidth, maxHeight)) {
            throw new IllegalArgumentException(
                    "Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given"
                            + " width: "
                            + maxWidth
                            + " and height: "
                            + maxHeight);
        }
        width = maxWidth;
        height = maxHeight;
    }

    @Override
    public final void getSize(SizeReadyCallback cb) {
        // Answers at once with the stored size, so removeCallback never has a pending callback to
        // drop.
        cb.onSizeReady(width, height);
    }

    @Override
    public final void removeCallback(SizeReadyCallback cb) {
    }

    @Override
    public final void setRequest(Request request) {
        this.request = request;
    }

    @Override
    public final Request getRequest() {
        return request;
    }

    @Override
    public void onStart() {}

    @Override
    public void onStop() {}

    @Override
    public void onDestroy() {}

    @Override
    public void onLoadStarted(Drawable placeholder) {}

    @Override
    public void onLoadFailed(Drawable errorDrawable) {}
}
