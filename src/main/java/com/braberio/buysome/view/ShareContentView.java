/*
 * Product share card that fills price, coupon, sales, title and store fields from a
 * CommodityShareResEntity and its goods detail, draws a QR code for the short link, loads the
 * goods image, and then snapshots the whole card into a bitmap for the caller. When isHinder is
 * true the view is INVISIBLE during loading and set GONE after the capture; otherwise its
 * visibility is left alone. The capture is posted after the image is set, and a null image bitmap
 * ends the flow without calling back.
 */
package com.braberio.buysome.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.braberio.basislibrary.utils.ImageLoader;
import com.braberio.basislibrary.utils.Utils;
import com.braberio.buysome.databinding.LayoutShareBinding;
import com.braberio.buysome.entity.result.CommodityDetailResEntity;
import com.braberio.buysome.entity.result.CommodityShareResEntity;
import com.braberio.buysome.utils.BuysomeUtils;
import com.braberio.buysome.utils.QrCodeUtils;

public class ShareContentView extends ConstraintLayout {

    private Context context;
    private LayoutShareBinding binding;

    public ShareContentView(Context context) {
        this(context, null);
    }

    public ShareContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;

        binding = LayoutShareBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void showShareContent(CommodityShareResEntity shareResp, ImageLoader.BitmapCallback callback, boolean
            isHinder) {
        CommodityDetailResEntity detailResp = shareResp.getGoodsDetailResp();;
        // shareResp and its goods detail are used without null checks, so both must be present.
        Bitmap bitmap = QrCodeUtils.createQrCode(shareResp.getShortLinkUrl(), 500, 500, null);

        binding.ivQrCode.setImageBitmap(bitmap);
        binding.tvInvitationCode.setText("邀请码: " + shareResp.getInviteCode());
        binding.tvSharePrice.setText("￥" + detailResp.getGoodsPrice());
        Utils.setBold(binding.tvSharePrice);
        binding.tvSharePriceOriginal.setText("￥" + detailResp.getOriginalPrice());
        // setFlags replaces every paint flag with strike-through alone, which is why anti-aliasing
        // is set again on the next line.
        binding.tvSharePriceOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        binding.tvSharePriceOriginal.getPaint().setAntiAlias(true);//抗锯齿
        binding.tvShareSales.setText("月销量: " + detailResp.getSalesTip());
        BuysomeUtils.setLabelTextWithResId(binding.tvShareTitle, getContext(),
                detailResp.getGoodsName(), BuysomeUtils.getShopLabelRes(detailResp.getGoodsChannelLabel()));
        // isJd is true only when the goods channel string equals "3"; equals is called on that
        // value, so it must be non-null.
        boolean isJd = detailResp.getGoodsChannel().equals("3");
        // Chooses the label and text below: isJd with no coupon gives "特卖价" and the discount
        // string, any other case gives "券后价" and the coupon string, e.g. channel "3" with a coupon
        // still shows the coupon text.
        boolean showDiscount = isJd && !detailResp.isHasCoupon();
        // INVISIBLE keeps the sales text's space in the layout, so nearby views do not shift.
        binding.tvShareSales.setVisibility(isJd ? View.INVISIBLE : View.VISIBLE);
        binding.tvPrompt1.setText(showDiscount ? "特卖价" : "券后价");
        Utils.setBold(binding.tvShareTitle);
        binding.tvCoupon.setText(showDiscount ? detailResp.getDiscountString() : detailResp.getCouponStr());
        // For isJd the coupon view is GONE only when the discount equals 1.0 exactly; otherwise it
        // is GONE when the coupon string is empty, e.g. isJd with 0.8 shows it and a non-isJd item
        // with "" hides it.
        binding.tvCoupon.setVisibility((isJd ? detailResp.getDiscount() == 1.0F : TextUtils.isEmpty(detailResp.getCouponStr())) ? View.GONE : View.VISIBLE);
        binding.tvStore.setText(detailResp.getMallName());

        // INVISIBLE rather than GONE keeps the card laid out, so the capture below has a width and
        // height.
        if(isHinder){
            setVisibility(View.INVISIBLE);
        }
        ImageLoader.loadBitmap(context, detailResp.getGoodsImageUrl(), new ImageLoader.BitmapCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                if (null == bitmap) {
                    return;
                }
                binding.ivMainImg.setImageBitmap(bitmap);
                binding.ivMainImg.post(new Runnable() {
                    @Override
                    public void run() {
                        // The snapshot takes the root's laid-out size at the moment this runs.
                        Bitmap bitmap = Bitmap.createBitmap(binding.getRoot().getWidth(), binding.getRoot().getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        binding.getRoot().draw(canvas);
                        Log.d("", "");
                        // Hidden only in the mode the caller asked for, matching the INVISIBLE set
                        // before loading.
                        if(isHinder) {
                            setVisibility(View.GONE);
                        }
                        callback.onSuccess(bitmap);
                    }
                });
            }
        });

    }
}
