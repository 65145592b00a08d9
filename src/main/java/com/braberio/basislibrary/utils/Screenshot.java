package com.braberio.basislibrary.utils;

import android.graphics.Bitmap;

/**
 * A captured image of a view. It keeps its own copy of the bitmap, so the source may be recycled
 * once the screenshot exists.
 */
public class Screenshot {
    private final Bitmap bitmap;

    public Screenshot(Bitmap source) {
        Bitmap.Config config = source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888;
        this.bitmap = source.copy(config, false);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
