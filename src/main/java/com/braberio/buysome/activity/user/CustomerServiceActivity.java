/*
 * Shows customer-service contact details fetched from the server and lets the user copy the WeChat
 * id and then open WeChat. initData registers the copy click and starts the request. The success
 * callback stores the wechat, qq and qrCode fields and shows the WeChat id, while the other
 * response callback closes the screen. onClick reads the stored wechat field, so a tap before the
 * request succeeds copies a field that is still unset.
 */
package com.braberio.buysome.activity.user;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;
import com.braberio.buysome.api.ApiRequests;
import com.braberio.buysome.base.BaseActivity;
import com.braberio.buysome.databinding.ActivityCustomerServiceBinding;
import com.braberio.buysome.entity.result.CustomerServiceInformationResEntity;
import com.braberio.buysome.utils.BuysomeUtils;
import com.braberio.buysome.utils.JumpUtils;
import com.braberio.network.RequestCallback;
import com.braberio.network.entity.BaseRequestEntity;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class CustomerServiceActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set only in the success callback of the request in initData; onClick reads wechat from here.
     */
    private String wechat, qq, qrCode;

    @Override
    protected ViewBinding requireViewBinding() {
        return createBinding();
    }

    public static Intent createIntent(FragmentActivity activity) {
        return new Intent(activity, CustomerServiceActivity.class);
    }

    protected ActivityCustomerServiceBinding createBinding() {
        return ActivityCustomerServiceBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        super.initData();

        ((ActivityCustomerServiceBinding) viewBinding).copyWeChat.setOnClickListener(this);

        ApiRequests.getCustomerServiceInfo(new RequestCallback<CustomerServiceInformationResEntity>() {
            @Override
            public void onSuccess(BaseRequestEntity<CustomerServiceInformationResEntity> entity, CustomerServiceInformationResEntity customerServiceInformationResEntity) {
                wechat = customerServiceInformationResEntity.getWx();
                qq = customerServiceInformationResEntity.getQq();
                qrCode = customerServiceInformationResEntity.getQrcode();

                ((ActivityCustomerServiceBinding) viewBinding).wx.setText(wechat);
            }

            // This is the callback taken instead of onSuccess; with no contact data to show, the
            // screen is left at once.
            @Override
            public void onResponse(Call<ResponseBody> call, BaseRequestEntity<CustomerServiceInformationResEntity> entity) {
                onBackPressed();
            }
        }, getLifecycleOwner());
    }

    @Override
    public void onClick(View view) {
        // isFastClick screens out repeated taps so that one burst copies and opens WeChat once.
        if (BuysomeUtils.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.tvCopyWeChat:
                // The copy runs before WeChat is opened, so the id is already on the clipboard
                // when WeChat comes to the front.
                BuysomeUtils.copyToClipboard(this, wechat, "微信");
                JumpUtils.openWeChat(this);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_service;
    }
}
