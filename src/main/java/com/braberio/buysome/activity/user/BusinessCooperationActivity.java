/*
 * Sets the business cooperation title and immediately requests the contact email. Success writes
 * the email into the mailbox text; failure shows the server message and leaves the screen.
 */
package com.braberio.buysome.activity.user;

import androidx.viewbinding.ViewBinding;

import com.braberio.basislibrary.utils.ToastUtils;
import com.braberio.buysome.api.ApiRequests;
import com.braberio.buysome.base.BaseActivity;
import com.braberio.buysome.databinding.ActivityBusinessCooperationBinding;
import com.braberio.buysome.entity.result.BusinessCooperationResEntity;
import com.braberio.network.RequestCallback;
import com.braberio.network.entity.BaseRequestEntity;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * @Description: 商务合作
 */
public class BusinessCooperationActivity extends BaseActivity {

	@Override
	protected ViewBinding requireViewBinding() {
		return inflateBinding();
	}

	protected ActivityBusinessCooperationBinding inflateBinding() {
		return ActivityBusinessCooperationBinding.inflate(getLayoutInflater());
	}

	@Override
	protected void initListener() {
		super.initListener();
		((ActivityBusinessCooperationBinding) viewBinding).titleView.setTitle("商务合作");

		// The request starts during listener setup, with no user action needed.
		ApiRequests.getBusinessCooperation(new RequestCallback<BusinessCooperationResEntity>() {
			@Override
			public void onSuccess(BaseRequestEntity<BusinessCooperationResEntity> requestEntity, BusinessCooperationResEntity data) {
				((ActivityBusinessCooperationBinding) viewBinding).tvMailbox.setText("欢迎各位和示例商城合作\n联系邮箱: " + data.getEmail());
			}

			@Override
			public void onResponse(Call<ResponseBody> call, BaseRequestEntity<BusinessCooperationResEntity> requestEntity) {
				ToastUtils.show("获取商业合作信息失败:" + requestEntity.getReturnMsg());
				// Closing through onBackPressed means a failed fetch never leaves the screen open
				// with empty text.
				onBackPressed();
			}
		}, getLifecycleOwner());

	}
}
