/*
 * Lets the user bind or update an Alipay account using an SMS code. initData either leaves the
 * form blank with an editable phone field or fills it from the account passed in the intent, and
 * onClick drives two requests. Sending a code stores a timestamp in sendTimestamp, and the later
 * save sends that timestamp back with the code. Saving first runs the input checks in
 * isTitleBarEnabled, which read the phone that onClick resolves before its switch. A successful
 * save sets result code 1 and closes the activity.
 */
package com.braberio.buysome.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;
import com.braberio.basislibrary.utils.CountdownTextHelper;
import com.braberio.basislibrary.utils.PhoneUtils;
import com.braberio.basislibrary.utils.ToastUtils;
import com.braberio.basislibrary.utils.Utils;
import com.braberio.basislibrary.view.LoadingDialog;
import com.braberio.buysome.api.ApiRequests;
import com.braberio.buysome.base.BaseActivity;
import com.braberio.buysome.databinding.ActivityBindAlipayBinding;
import com.braberio.buysome.entity.result.ThirdPartAccountResEntity;
import com.braberio.buysome.utils.BuysomeUtils;
import com.braberio.network.RequestCallback;
import com.braberio.network.entity.BaseRequestEntity;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class BindAlipayActivity extends BaseActivity implements View.OnClickListener {

	CountdownTextHelper countDownTimer;
	/**
	 * Passed as the countdown duration to each CountdownTextHelper built here, both in initData
	 * and after a code is sent.
	 */
	private      int         countdownSeconds = 60;
	/**
	 * Phone number used for sending the code and for saving. It is reset at the start of every
	 * onClick, either from the input field with spaces removed or from the bound account's
	 * unmasked number.
	 */
	private String                    phone;
	private ThirdPartAccountResEntity thirdPartAccount = null;

	/**
	 * True when there is no account extra or the account has no Alipay number. The phone field is
	 * then editable and must be validated; otherwise the account's stored phone is used.
	 */
	private boolean needsPhoneInput  = false;
	/**
	 * Empty until a send is attempted, and isTitleBarEnabled refuses to save while it is empty.
	 */
	private String  sendTimestamp = "";
	private InputFilter spaceFilter = (source, start, end, dest, dstart, dend) -> filterSpace(source, start, end, dest, dstart, dend);

	@Override
	protected ViewBinding requireViewBinding() {
		return inflateBinding();
	}

	/**
	 * Replaces a source that is exactly one space with empty text, and returns null to keep any
	 * other input unchanged. Longer pasted text that contains spaces still passes, which is why
	 * the checks strip spaces again.
	 */
	private static CharSequence filterSpace(CharSequence source, int
			start, int end, Spanned dest, int dstart, int dend) {
		if (source.equals(" ")) {
			return "";
		}
		return null;
	}

	public static Intent newIntent(Activity context, ThirdPartAccountResEntity data) {
		Intent intent = new Intent(context, BindAlipayActivity.class);
		// The extra is only added for a non-null account. When it is missing, initData reads null
		// back and switches to phone input.
		if (data != null) intent.putExtra("data", data);
		return intent;
	}

	protected ActivityBindAlipayBinding inflateBinding() {
		return ActivityBindAlipayBinding.inflate(getLayoutInflater());
	}

	@Override
	protected void initData() {
		super.initData();
		countDownTimer = new CountdownTextHelper(((ActivityBindAlipayBinding) viewBinding).tvSendVerificationCode, "%s秒后重新发送", countdownSeconds);
		((ActivityBindAlipayBinding) viewBinding).tvSendVerificationCode.setOnClickListener(this);
		((ActivityBindAlipayBinding) viewBinding).tvSave.setOnClickListener(this);
		thirdPartAccount = (ThirdPartAccountResEntity) getIntent().getSerializableExtra("data");

		((ActivityBindAlipayBinding) viewBinding).etAlipay.setFilters(new InputFilter[]{spaceFilter});
		((ActivityBindAlipayBinding) viewBinding).etName.setFilters(new InputFilter[]{spaceFilter});

		//如果没有绑定支付宝，则展示手机号输入框，由用户手动输入
		needsPhoneInput = (thirdPartAccount == null || thirdPartAccount.getAlipayNo() == null);
		if (needsPhoneInput) {
			((ActivityBindAlipayBinding) viewBinding).etPhoneNumber.setEnabled(true);
			((ActivityBindAlipayBinding) viewBinding).etPhoneNumber.setTextColor(Utils.getColor(R.color.text_333333));
			Utils.addPhoneTextWatcher(((ActivityBindAlipayBinding) viewBinding).etPhoneNumber);
		} else {
			((ActivityBindAlipayBinding) viewBinding).etPhoneNumber.setTextColor(Utils.getColor(R.color.text_666666));
			((ActivityBindAlipayBinding) viewBinding).etPhoneNumber.setText(Utils.maskPhoneNumber(thirdPartAccount.getPhone()));
			((ActivityBindAlipayBinding) viewBinding).etPhoneNumber.setEnabled(false);
			((ActivityBindAlipayBinding) viewBinding).etAlipay.setText(thirdPartAccount.getAlipayNo());
			((ActivityBindAlipayBinding) viewBinding).etName.setText(thirdPartAccount.getAlipayUesrName());
			((ActivityBindAlipayBinding) viewBinding).etName.setSelection(thirdPartAccount.getAlipayUesrName().length());
		}
	}

	@Override
	public boolean isTitleBarEnabled() {
		// Each check strips spaces first, so input made only of spaces counts as empty. The first
		// check that fails shows its toast and returns false.
		String name = ((ActivityBindAlipayBinding) viewBinding).etName.getText().toString().replace(" ", "");
		if (TextUtils.isEmpty(name)) {
			ToastUtils.show("请输入真实姓名");
			return false;
		}

		String alipayNo = ((ActivityBindAlipayBinding) viewBinding).etAlipay.getText().toString().replace(" ", "");
		if (TextUtils.isEmpty(alipayNo)) {
			ToastUtils.show("请输入支付宝帐号");
			return false;
		}

		// Uses the phone value set by onClick before this method is called. For a prefilled
		// account this check is skipped.
		if (needsPhoneInput && !PhoneUtils.isValidPhoneLength("0", phone)) {
			ToastUtils.show("请输入正确的手机号");
			return false;
		}

		if (TextUtils.isEmpty(sendTimestamp)) {
			ToastUtils.show("先发送验证码");
			return false;
		}
		String code = ((ActivityBindAlipayBinding) viewBinding).etVerificationCode.getText().toString().replace(" ", "");
		if (TextUtils.isEmpty(code)) {
			ToastUtils.show("请输入验证码");
			return false;
		}
		return super.isTitleBarEnabled();
	}

	@Override
	public void onClick(View view) {

		// Ignores rapid repeat taps on either button.
		if (BuysomeUtils.isFastClick()) return;

		// For a bound account the field shows a masked number, so the real number is taken from
		// the account instead.
		phone = needsPhoneInput ? ((ActivityBindAlipayBinding) viewBinding).etPhoneNumber.getText().toString().replaceAll(" ", "") : thirdPartAccount.getPhone();

		switch (view.getId()) {

			case R.id.tv_send_verification_code://发送验证码
				if (!PhoneUtils.isValidPhoneLength("0", phone)) {
					ToastUtils.show("手机号输入正确的手机号!");
					return;
				}
				showLoading("验证码发送中...");
				/**
				 * sendTimestamp作为接口参数,以及验证码校验参数
				 * */
				sendTimestamp = "" + System.currentTimeMillis();
				ApiRequests.sendSmsCodeWithSuffix(phone, sendTimestamp, new RequestCallback<Object>() {
					@Override
					public void onSuccess(BaseRequestEntity<Object> requestEntity, Object data) {

						showTip("验证码发送成功", false);
						// The countdown starts only after the server accepted the send request.
						countDownTimer = new CountdownTextHelper(((ActivityBindAlipayBinding) viewBinding).tvSendVerificationCode, "%s秒后重新发送", countdownSeconds).start();

					}

					@Override
					public void onResponse(Call<ResponseBody> call, BaseRequestEntity<Object> requestEntity) {
						ToastUtils.show(requestEntity.getReturnMsg());
						hideLoading();
					}
				}, getLifecycleOwner());
				break;
			case R.id.tv_save://保存信息

				if (isTitleBarEnabled()) {
					showLoading("保存中");
					// Sends the field texts as typed, without the space stripping used in
					// validation, together with the timestamp from the last send.
					ApiRequests.bindThirdPartyAccount(
							phone,
							((ActivityBindAlipayBinding) viewBinding).etVerificationCode.getText().toString(),
							((ActivityBindAlipayBinding) viewBinding).etAlipay.getText().toString(),
							((ActivityBindAlipayBinding) viewBinding).etName.getText().toString(),
							sendTimestamp,
							new RequestCallback<ThirdPartAccountResEntity>() {
								@Override
								public void onSuccess(BaseRequestEntity<ThirdPartAccountResEntity> requestEntity, ThirdPartAccountResEntity data) {
									showTipWithListener("保存成功", false, new LoadingDialog.CompleteListener() {
										@Override
										public void onComplete() {
											// Result code 1 is set only after the success tip
											// completes, just before closing.
											setResult(1);
											finish();
										}
									});
								}

								@Override
								public void onResponse(Call<ResponseBody> call, BaseRequestEntity<ThirdPartAccountResEntity> requestEntity) {
									showMessage("保存失败:" + requestEntity.getReturnMsg());
								}
							}, getLifecycleOwner());
				}

				break;
		}
	}
}
