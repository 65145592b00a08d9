/*
 * Builds a poster bitmap by putting a local image resource and a remotely loaded QR code image
 * into an inflated frame and drawing that frame onto a bitmap. generatePoster sets the local image
 * first, waits for ImageLoader to deliver the QR bitmap, then posts the capture so it runs after
 * that image is set, and passes the result to the caller's callback.
 */
package com.braberio.buysome.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.douxiangdian.ppa.R;
import com.braberio.basislibrary.utils.ImageLoader;

/**
 * 小程序分享页的海报view
 */
public class ShareAppletsPosterView extends FrameLayout {

    private Context context;

    private FrameLayout container;
    private ImageView contentView;
    private ImageView qrCodeView;

    public ShareAppletsPosterView(Context context) {
        this(context, null);
    }

    public ShareAppletsPosterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareAppletsPosterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;

        // inflate with this as root attaches the layout and returns the root, so container is this
        // view itself and the lookups below search its children.
        container = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.layout_share_applets_poster, this);
        contentView = container.findViewById(R.id.ivContent);
        qrCodeView = container.findViewById(R.id.ivQRCode);
    }

    /**
     * @param QRCodeUrl      二维码图片地址
     * @param localPosterRes 海报图片资源
     * @param callback       生成位图的回调
     */
    public void generatePoster(String QRCodeUrl, int localPosterRes, ImageLoader.BitmapCallback callback) {
        contentView.setImageResource(localPosterRes);
        ImageLoader.loadBitmap(context, QRCodeUrl, new ImageLoader.BitmapCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                qrCodeView.setImageBitmap(bitmap);
                // Posting defers the capture to a later message on the UI thread, after the QR
                // image has been applied.
                qrCodeView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The size comes from the container's current width and height;
                        // Bitmap.createBitmap throws when either is zero, so the view has to be
                        // laid out before this runs.
                        Bitmap bitmap = Bitmap.createBitmap(container.getWidth(), container.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        container.draw(canvas);
                        Log.d("", "");
                        callback.onSuccess(bitmap);
                    }
                });
            }
        });
    }
}
