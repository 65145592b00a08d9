/*
 * Final phone-login step, reached when the server reports that an invitation code is needed. The
 * phone number comes from the "phoneNumber" intent extra, read in initListener. The OK button is
 * enabled only while the trimmed input is exactly six characters long. OK sends the typed code to
 * bindInvitationCode, and the skip button sends null instead. On success the returned token is
 * stored as ACCESS_TOKEN. After the success tip completes, the login activities are finished, the
 * application-wide listener is notified if set, and MainActivity is started.
 */
package com.braberio.buysome.activity.logIn;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;
import com.braberio.basislibrary.utils.PrefsUtils;
import com.braberio.basislibrary.utils.ToastUtils;
import com.braberio.basislibrary.utils.Utils;
import com.braberio.basislibrary.view.LoadingDialog;
import com.braberio.buysome.MyApplication;
import com.braberio.buysome.activity.MainActivity;
import com.braberio.buysome.api.ApiRequests;
import com.braberio.buysome.base.BaseActivity;
import com.braberio.buysome.databinding.ActivityLoginEnterInvitationCodeBinding;
import com.braberio.buysome.entity.result.InvitationCodeResEntity;
import com.braberio.buysome.utils.LoginUtils;
import com.braberio.network.RequestCallback;
import com.braberio.network.entity.BaseRequestEntity;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class LogInEnterInvitationCodeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned in initListener from the intent; null if the extra is absent, and passed unchanged
     * to bindInvitationCode.
     */
    private String phoneNumber;

    @Override
    protected ViewBinding requireViewBinding() {
        return inflateInvitationCodeBinding();
    }

    protected ActivityLoginEnterInvitationCodeBinding inflateInvitationCodeBinding() {
        return ActivityLoginEnterInvitationCodeBinding.inflate(getLayoutInflater());
    }

    /**
     * The extra key must stay equal to the one read in initListener.
     */
    public static Intent createIntentWithPhone(Activity activity, String phoneNumber){
        Intent intent = new Intent(activity, LogInEnterInvitationCodeActivity.class);
        intent.putExtra("phoneNumber", phoneNumber);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {

        ((ActivityLoginEnterInvitationCodeBinding)viewBinding).etInvitationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ((ActivityLoginEnterInvitationCodeBinding)viewBinding).tvOk.setEnabled( s.toString().trim().length() > 0 && s.toString().trim().length() == 6);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        ((ActivityLoginEnterInvitationCodeBinding)viewBinding).tvOk.setOnClickListener(this);
        ((ActivityLoginEnterInvitationCodeBinding)viewBinding).tvOk.setEnabled(false);
        ((ActivityLoginEnterInvitationCodeBinding)viewBinding).tvNoInvite.setOnClickListener(this);

    }


    @Override
    protected void initListener() {
        super.initListener();
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        Utils.showKeyboard(((ActivityLoginEnterInvitationCodeBinding)viewBinding).etInvitationCode);

    }

    @Override
    public void onClick(View v) {
        // Only onResponse below hides this loading; the success path shows a tip instead.
        showLoading("请求中...");
        // Skipping the invitation sends no code
        String inviteCode = null;
       // tvOk is the only other view wired to this listener, so this branch reads the field for an
       // OK tap.
       if(v.getId() != R.id.tv_no_invite){
         inviteCode = ((ActivityLoginEnterInvitationCodeBinding)viewBinding).etInvitationCode.getText().toString();
        }

        ApiRequests.bindInvitationCode(phoneNumber, inviteCode, new RequestCallback<InvitationCodeResEntity>() {
            @Override
            public void onSuccess(BaseRequestEntity<InvitationCodeResEntity> baseRequestEntity, InvitationCodeResEntity inviteResEntity) {

                // The token is stored before the tip, so it is in place when MainActivity is
                // started in the completion callback.
                PrefsUtils.getInstance().put("ACCESS_TOKEN", (Object) inviteResEntity.getToken());

                showTipWithListener("登录成功", true, new LoadingDialog.CompleteListener() {
                    @Override
                    public void onComplete() {
                        // Login screens are finished first, then the listener is called if one is
                        // registered, and then MainActivity is started from the activity field.
                        LoginUtils.finishLoginActivities();
                        if(MyApplication.getInstance().getLoginCompleteListener()!=null){
                            MyApplication.getInstance().getLoginCompleteListener().loginComplete();
                        }
                        startActivity(MainActivity.createIntent(activity));
                    }
                });

            }

            @Override
            public void onResponse(Call<ResponseBody> call, BaseRequestEntity<InvitationCodeResEntity> responseEntity) {
                 // The server return message is shown and the loading is dismissed here.
                 ToastUtils.show(responseEntity.getReturnMsg());
                 hideLoading();

            }
        }, getLifecycleOwner());
    }




    @Override
    public int getLayoutId() {
        return R.layout.activity_login_enter_invitation_code;
    }
}
