/*
 * Shows a coupon page: initData fetches a CouponElmEntity through ApiRequests.getElmCoupon, stores
 * it in couponInfo and shows its rule text. Clicks on the three buttons do nothing until
 * couponInfo is set. After that, each button either acts on the stored entity at once or, when
 * isNoGetInfo is true, first refetches it through loadCouponElm (getElmAuth) and acts inside that
 * callback. The two claim actions try a WeChat mini program path first and fall back to opening a
 * URL. The share action renders a poster from a QR code and shows it in posterDialog.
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
import com.braberio.buysome.databinding.ActivityCouponElmBinding;
import com.braberio.buysome.entity.result.CouponElmEntity;
import com.braberio.buysome.utils.JumpUtils;
import com.braberio.buysome.view.dialog.SharePopupDialog;
import com.braberio.network.RequestCallback;
import com.braberio.network.entity.BaseRequestEntity;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class CouponElmActivity extends BaseActivity<ActivityCouponElmBinding> implements View.OnClickListener {

	/**
	 * Written by every successful request callback and read by onClick and the three action
	 * helpers; it is null until the first getElmCoupon response succeeds.
	 */
	CouponElmEntity couponInfo;

	/**
	 * Created once in initData and reused for every poster that showLuckyPoster displays.
	 */
	private SharePopupDialog posterDialog;

	public static Intent createIntent(Activity activity) {
		Intent intent = new Intent(activity, CouponElmActivity.class);
		return intent;
	}

	@Override
	protected ActivityCouponElmBinding inflateBinding() {
		return ActivityCouponElmBinding.inflate(getLayoutInflater());
	}

	@Override
	protected void initData() {
		super.initData();
		posterDialog = new SharePopupDialog(this);
		viewBinding.snatchBigCoupon.setOnClickListener(this);
		viewBinding.shareApplets.setOnClickListener(this);
		viewBinding.snatchLuckyCoupon.setOnClickListener(this);
		// Loading is shown before the request, and each callback below hides it again.
		onRequestStart();

		ApiRequests.getElmCoupon(new RequestCallback<CouponElmEntity>() {
					@Override
					public void onSuccess(BaseRequestEntity<CouponElmEntity> baseRequestEntity, CouponElmEntity data) {
						super.onSuccess(baseRequestEntity, data);
						couponInfo = data;
						viewBinding.rule.setText(data.getRuleInfo());
						hideLoading();
					}

					// Whenever onResponse runs, the page is closed with onBackPressed; this is
					// separate from onSuccess, which fills in the screen.
					@Override
					public void onResponse(Call<ResponseBody> call, BaseRequestEntity<CouponElmEntity> baseRequestEntity) {
						super.onResponse(call, baseRequestEntity);
						onBackPressed();
						hideLoading();
					}
				}
				, getLifecycleOwner());
	}

	/**
	 * Shows loading and fetches the entity through getElmAuth; the caller's callback must store
	 * the result and call hideLoading, as each callback in onClick does.
	 */
	public void loadCouponElm(RequestCallback<CouponElmEntity> callback) {
		onRequestStart();
		ApiRequests.getElmAuth(callback, getLifecycleOwner());
	}

	@Override
	public void onClick(View v) {
		// Guards all three buttons, because without the first coupon response there is no
		// isNoGetInfo flag to decide on.
		if (couponInfo == null)
			return;

		switch (v.getId()) {
			case R.id.tvSnatchBigCoupon:
				// When isNoGetInfo is true, the stored entity is replaced by a fresh getElmAuth
				// result before claiming; otherwise the stored paths are used immediately.
				if (couponInfo.isNoGetInfo()) {
					loadCouponElm(new RequestCallback<CouponElmEntity>() {
						@Override
						public void onSuccess(BaseRequestEntity<CouponElmEntity> baseRequestEntity, CouponElmEntity data) {
							super.onSuccess(baseRequestEntity, data);
							couponInfo = data;
							downloadBigRedEnvelope();
							hideLoading();
						}

						@Override
						public void onResponse(Call<ResponseBody> call, BaseRequestEntity<CouponElmEntity> baseRequestEntity) {
							super.onResponse(call, baseRequestEntity);
							hideLoading();
						}
					});
				} else {
					downloadBigRedEnvelope();
				}
				break;
			case R.id.tvShareApplets:
				if (couponInfo.isNoGetInfo()) {
					loadCouponElm(new RequestCallback<CouponElmEntity>() {
						@Override
						public void onSuccess(BaseRequestEntity<CouponElmEntity> baseRequestEntity, CouponElmEntity data) {
							super.onSuccess(baseRequestEntity, data);
							couponInfo = data;
							showLuckyPoster();
							hideLoading();
						}

						@Override
						public void onResponse(Call<ResponseBody> call, BaseRequestEntity<CouponElmEntity> baseRequestEntity) {
							super.onResponse(call, baseRequestEntity);
							hideLoading();
						}
					});
				} else {
					showLuckyPoster();
				}
				break;
			case R.id.tvSnatchLuckyCoupon:
				if (couponInfo.isNoGetInfo()) {
					loadCouponElm(new RequestCallback<CouponElmEntity>() {
						@Override
						public void onSuccess(BaseRequestEntity<CouponElmEntity> baseRequestEntity, CouponElmEntity data) {
							super.onSuccess(baseRequestEntity, data);
							couponInfo = data;
							downloadLuckyRedEnvelope();
							hideLoading();
						}

						@Override
						public void onResponse(Call<ResponseBody> call, BaseRequestEntity<CouponElmEntity> baseRequestEntity) {
							super.onResponse(call, baseRequestEntity);
							hideLoading();
						}
					});
				} else {
					downloadLuckyRedEnvelope();
				}
				break;
		}
	}

	private void showLuckyPoster() {
		if (couponInfo == null)
			return;
		// The lucky red envelope QR code is drawn onto the bg_poster_elm background; the dialog
		// opens only from the bitmap callback's onSuccess.
		viewBinding.shareView.generatePoster(couponInfo.getLuckyRedEnvelopeQrCode(), R.mipmap.bg_poster_elm,
				new ImageLoader.BitmapCallback() {
					@Override
					public void onSuccess(Bitmap bitmap) {
						super.onSuccess(bitmap);
						posterDialog.showWithBitmap(bitmap);
					}
				});
	}

	/**
	 * 领大红包
	 */
	private void downloadBigRedEnvelope() {
		if (couponInfo == null)
			return;
		// If launchMiniProgramLegacy returns false, the big red envelope URL is opened in the
		// system viewer instead; a true result skips the URL.
		if (!WeChatManager.getInstance().launchMiniProgramLegacy(couponInfo.getBigRedEnvelopePath()))
			JumpUtils.openSystemView(couponInfo.getBigRedEnvelopeUrl(), this);
	}

	/**
	 * 领红包
	 */
	private void downloadLuckyRedEnvelope() {
		if (couponInfo == null)
			return;
		// Same fallback as the big envelope, but it uses the lucky envelope's mini program path
		// and URL.
		if (!WeChatManager.getInstance().launchMiniProgramLegacy(couponInfo.getLuckyRedEnvelopePath()))
			JumpUtils.openSystemView(couponInfo.getLuckyRedEnvelopeUrl(), this);
	}
}
