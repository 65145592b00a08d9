/*
 * Invite card view that shows a QR code generated locally from a string and an invite code over a
 * background image fetched by ImageLoader, then turns the card into a bitmap with rounded corners
 * for the caller. showInviteCard makes the view INVISIBLE while loading, so it still has a layout
 * size to capture, and sets it GONE once the snapshot is taken. A null background bitmap ends the
 * flow without any callback.
 */
package com.braberio.buysome.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.braberio.basislibrary.utils.ImageLoader;
import com.braberio.basislibrary.utils.Utils;
import com.braberio.buysome.databinding.LayoutShareContentInviteFriendsBinding;
import com.braberio.buysome.utils.QrCodeUtils;

public class ShareContentInviteFriendsView extends ConstraintLayout {

    private Context context;
    private LayoutShareContentInviteFriendsBinding binding;

    public ShareContentInviteFriendsView(Context context) {
        this(context, null);
    }

    public ShareContentInviteFriendsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareContentInviteFriendsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;

        binding = LayoutShareContentInviteFriendsBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void showInviteCard(String imageResp,String inviteCode,String qrCode,ImageLoader.BitmapCallback callback) {
        // The QR code is drawn at 500 by 500 pixels from qrCode; the final null is passed to
        // QrCodeUtils as it stands.
        Bitmap bitmap = QrCodeUtils.createQrCode(qrCode, 500, 500, null);

        binding.tvQrCode.setImageBitmap(bitmap);
        binding.tvInvitationCode.setText(inviteCode);
        // INVISIBLE rather than GONE keeps the view measured and laid out, so the capture below
        // has a non-zero width and height.
        setVisibility(View.INVISIBLE);
        ImageLoader.loadBitmap(context, imageResp, new ImageLoader.BitmapCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                // Returning here means the caller's callback never fires when the background
                // arrives as null.
                if (null == bitmap) {
                    return;
                }
                binding.ivBackground.setImageBitmap(bitmap);
                // Posting waits until the background image is set before the root is drawn.
                binding.ivBackground.post(() -> captureAndNotify(callback));
            }

            private void captureAndNotify(ImageLoader.BitmapCallback callback) {
                Bitmap bitmap = Bitmap.createBitmap(binding.getRoot().getWidth(), binding.getRoot().getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                binding.getRoot().draw(canvas);
                Log.d("", "");
                // Set to GONE only after drawing; doing it earlier would remove the layout size
                // the snapshot needs.
                setVisibility(View.GONE);
                // A 12 dp radius is converted to pixels first, for example 36 px at a density of
                // 3.
                bitmap = roundCorners(bitmap, Utils.dp2px(12.0F));
                callback.onSuccess(bitmap);
            }
        });
    }

    /**
     * Paints an opaque rounded rectangle, then draws source with SRC_IN, so source pixels survive
     * only inside that shape and the corners stay transparent; the output matches the source size
     * and pixel is the corner radius in pixels.
     */
    private Bitmap roundCorners(Bitmap source, int pixel) {
        Bitmap bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Rect rect = new Rect(0, 0, source.getWidth(), source.getHeight());
        RectF rectF = new RectF(rect);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // Clears the new bitmap to full transparency so the area outside the rounded rectangle has
        // zero alpha.
        canvas.drawARGB(0, 0, 0, 0);
        // With SRC_IN only this color's alpha matters; it is opaque so the source shows at full
        // opacity inside the shape.
        paint.setColor(0xff424242);
        source.getWidth();
        float roundPx = pixel;
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        paint.setXfermode(new PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, rect, rect, paint);
        return bitmap;
    }
}
