/*
 * Shows a coupon page whose data comes from a single ApiRequests.getMeituanCoupon call in
 * initData; the result is kept in couponInfo and its rule text is displayed. The three buttons act
 * only once couponInfo is set. One copies the share short link to the clipboard, one renders a
 * poster from the mini program QR code into posterDialog, and one tries to open the WeChat mini
 * program, falling back to the self short link.
 */
package com.braberio.buysome.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.douxiangdian.ppa.R;
import com.braberio.basislibrary.utils.ImageLoader;
import com.braberio.buysome.WeChatManager;
import com.braberio.buysome.api.ApiRequests;
import com.braberio.buysome.base.BaseActivity;
import com.braberio.buysome.databinding.ActivityCouponMeituanBinding;
import com.braberio.buysome.entity.result.CouponMeituanEntity;
import com.braberio.buysome.utils.BuysomeUtils;
import com.braberio.buysome.utils.JumpUtils;
import com.braberio.buysome.view.dialog.SharePopupDialog;
import com.braberio.network.RequestCallback;
import com.braberio.network.entity.BaseRequestEntity;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class CouponMeituanActivity extends BaseActivity<ActivityCouponMeituanBinding> implements View.OnClickListener {

	CouponMeituanEntity couponInfo;

	private SharePopupDialog posterDialog;

	public static Intent createIntent(Activity activity) {
		Intent intent = new Intent(activity, CouponMeituanActivity.class);
		return intent;
	}

	@Override
	protected ActivityCouponMeituanBinding inflateBinding() {
		return ActivityCouponMeituanBinding.inflate(getLayoutInflater());
	}

	@Override
	protected void initData() {
		super.initData();
		posterDialog = new SharePopupDialog(this);
		viewBinding.shareCopy.setOnClickListener(this);
		viewBinding.shareApplets.setOnClickListener(this);
		viewBinding.snatchCoupon.setOnClickListener(this);
		// Loading is shown here and hidden by both callbacks; whenever onResponse runs, it also
		// closes the page with onBackPressed.
		onRequestStart();

		ApiRequests.getMeituanCoupon(new RequestCallback<CouponMeituanEntity>() {
					@Override
					public void onSuccess(BaseRequestEntity<CouponMeituanEntity> baseRequestEntity, CouponMeituanEntity data) {
						super.onSuccess(baseRequestEntity, data);
						couponInfo = data;
						viewBinding.rule.setText(data.getRuleInfo());
						hideLoading();
					}

					@Override
					public void onResponse(Call<ResponseBody> call, BaseRequestEntity<CouponMeituanEntity> baseRequestEntity) {
						super.onResponse(call, baseRequestEntity);
						hideLoading();
						onBackPressed();
					}

				}
				, getLifecycleOwner());
	}

	@Override
	public void onClick(View v) {
		// Clicks that arrive before the coupon request succeeds are ignored, since every action
		// reads from couponInfo.
		if (couponInfo == null)
			return;

		switch (v.getId()) {
			case R.id.tvShareCopy:
				BuysomeUtils.copyToClipboard(this, couponInfo.getShareShortLink(), "");
				break;
			case R.id.tvShareApplets:
				// The dialog is shown only once the poster bitmap arrives in onSuccess.
				viewBinding.shareView.generatePoster(couponInfo.getMiniProgramQrCode(), R.mipmap.bg_poster_meituan,
						new ImageLoader.BitmapCallback() {
							@Override
							public void onSuccess(Bitmap bitmap) {
								super.onSuccess(bitmap);
								posterDialog.showWithBitmap(bitmap);
							}
						});
				break;
			case R.id.tvSnatchCoupon:
				// A false result from launchMiniProgram sends the user to the self short link
				// through the system viewer instead.
				if (!WeChatManager.getInstance().launchMiniProgram(couponInfo.getMiniProgramPath()))
					JumpUtils.openSystemView(couponInfo.getSelfShortLink(), this);
				break;
		}
	}
}
