/*
 * Verification-code screen for a phone number received in the "phoneNumber" extra, with an
 * optional "thirdId" extra that defaults to 0. A 60-second resend countdown starts as soon as the
 * view is built. The login button is enabled only when the code entry reports a complete code and
 * the agreement box is ticked. Login calls loginByPhone. Status 1 moves to the invitation-code
 * screen, and any other status stores the token, finishes the login activities and notifies the
 * application-wide listener. Resend requests a new SMS and starts a new countdown on success, and
 * onDestroy stops the current one.
 */
package com.braberio.buysome.activity.logIn;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;
import com.braberio.basislibrary.utils.CountdownTextHelper;
import com.braberio.basislibrary.utils.PrefsUtils;
import com.braberio.basislibrary.utils.ToastUtils;
import com.braberio.basislibrary.utils.Utils;
import com.braberio.buysome.MyApplication;
import com.braberio.buysome.activity.ShowH5Activity;
import com.braberio.buysome.api.ApiRequests;
import com.braberio.buysome.base.BaseActivity;
import com.braberio.buysome.databinding.ActivityLoginEnterVerificationCodeBinding;
import com.braberio.buysome.entity.result.LoginPhoneResEntity;
import com.braberio.buysome.utils.BuysomeUtils;
import com.braberio.buysome.utils.LoginUtils;
import com.braberio.buysome.view.VerificationCodeEditText;
import com.braberio.network.RequestCallback;
import com.braberio.network.entity.BaseRequestEntity;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class LogInEnterVerificationCodeActivity  extends BaseActivity implements View.OnClickListener {

    @Override
    protected ViewBinding requireViewBinding() {
        return inflateVerificationCodeBinding();
    }

    protected ActivityLoginEnterVerificationCodeBinding inflateVerificationCodeBinding() {
        return ActivityLoginEnterVerificationCodeBinding.inflate(getLayoutInflater());
    }

    /**
     * Read from the intent in initListener and used by resend, by login and when opening the
     * invitation-code screen.
     */
    private String phoneNumber;
    /**
     * Replaced by a new helper each time a resend succeeds; onDestroy stops whichever one is
     * current.
     */
    CountdownTextHelper countDownTimer;
    /**
     * Seconds given to every CountdownTextHelper created here.
     */
    private int countdownSeconds = 60;

    /**
     * Sent with loginByPhone; stays 0 when the intent carries no "thirdId" extra.
     */
    private int thirdId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {

        ((ActivityLoginEnterVerificationCodeBinding)viewBinding).etVerificationCode.setOnVerificationCodeChangedListener(new VerificationCodeEditText.CodeChangeListenerHolder.CodeChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ((ActivityLoginEnterVerificationCodeBinding)viewBinding).tvLogin.setEnabled(false);
            }

            @Override
            public void onCodeEntered(CharSequence s) {
                ((ActivityLoginEnterVerificationCodeBinding)viewBinding).tvLogin.setEnabled(((ActivityLoginEnterVerificationCodeBinding)viewBinding).cbAgree.isChecked());
            }
        });

        ((ActivityLoginEnterVerificationCodeBinding)viewBinding).btResend.setOnClickListener(this);
        // The countdown starts when the view is built; this screen sends no code request before
        // it.
        countDownTimer = new CountdownTextHelper(((ActivityLoginEnterVerificationCodeBinding)viewBinding).btResend,"%s秒后重新发送",countdownSeconds).start();

        ((ActivityLoginEnterVerificationCodeBinding)viewBinding).tvLogin.setOnClickListener(this);
        ((ActivityLoginEnterVerificationCodeBinding)viewBinding).tvLogin.setEnabled(false);

        ((ActivityLoginEnterVerificationCodeBinding)viewBinding).tvPrivacy.setOnClickListener(this);
        ((ActivityLoginEnterVerificationCodeBinding)viewBinding).tvUserAgreement.setOnClickListener(this);

        ((ActivityLoginEnterVerificationCodeBinding)viewBinding).cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ((ActivityLoginEnterVerificationCodeBinding)viewBinding).tvLogin.setEnabled(isChecked && ((ActivityLoginEnterVerificationCodeBinding)viewBinding).etVerificationCode.getText().length()== 4);
            }
        });

        // Tapping the prompt fills in a fixed code and accepts the agreement
        ((ActivityLoginEnterVerificationCodeBinding)viewBinding).tvPrompt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ActivityLoginEnterVerificationCodeBinding)viewBinding).etVerificationCode.setText("0000");
                ((ActivityLoginEnterVerificationCodeBinding)viewBinding).cbAgree.setChecked(true);
            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        phoneNumber = getIntent().getStringExtra("phoneNumber");

        thirdId = getIntent().getIntExtra("thirdId",0);
        ((ActivityLoginEnterVerificationCodeBinding)viewBinding).tvPhoneNumber.setText("+86 " + Utils.formatPhoneNumber(phoneNumber ));
        ((ActivityLoginEnterVerificationCodeBinding)viewBinding).etVerificationCode.post(() -> showInputKeyboard());
    }

    private void showInputKeyboard(){
        Utils.showKeyboard(((ActivityLoginEnterVerificationCodeBinding)viewBinding).etVerificationCode);
    }

    @Override
    public void onClick(View v) {

        // Rapid repeat taps are dropped before any branch runs, so two requests are not sent back
        // to back.
        if(BuysomeUtils.isFastClick()){
            return;
         }

        switch (v.getId()){
            case R.id.bt_resend:
                showLoading("验证码发送中...");
                // The button is not disabled while the request runs; a new countdown is created
                // only in onSuccess.
                ApiRequests.sendSmsCode(phoneNumber, new RequestCallback<Object>() {
                    @Override
                    public void onSuccess(BaseRequestEntity<Object> responseEntity, Object data) {

                        showTip("验证码发送成功", false);
                        countDownTimer = new CountdownTextHelper(((ActivityLoginEnterVerificationCodeBinding)viewBinding).btResend,"%s秒后重新发送",countdownSeconds).start();

                    }

                    @Override
                    public void onResponse(Call<ResponseBody> call, BaseRequestEntity<Object> responseEntity) {
                        ToastUtils.show(responseEntity.getReturnMsg());
                        hideLoading();
                    }
                }, getLifecycleOwner());

                break;
            case R.id.tv_login:
                showLoading("登录中...");
                // The code is sent exactly as typed, together with the thirdId read from the
                // intent.
                ApiRequests.loginByPhone(phoneNumber, ((ActivityLoginEnterVerificationCodeBinding)viewBinding).etVerificationCode.getText().toString(), thirdId, new RequestCallback<LoginPhoneResEntity>() {
                    @Override
                    public void onSuccess(BaseRequestEntity<LoginPhoneResEntity> responseEntity, LoginPhoneResEntity resEntity) {
                        hideLoading();
                        // Status 1 forwards the same phone number to the invitation-code screen,
                        // and no token is stored on this path.
                        if(resEntity.getMobileLoginStatus()==1){
                            Utils.startActivityWithTransition(activity, ((ActivityLoginEnterVerificationCodeBinding)viewBinding).tvLogin, LogInEnterInvitationCodeActivity.createIntentWithPhone(activity, phoneNumber));

                        }else {

                            ToastUtils.show("登录成功!");
                            // This branch starts no MainActivity. After storing the token it
                            // finishes the login activities and calls the login-complete listener
                            // if one is set.
                            PrefsUtils.getInstance().put("ACCESS_TOKEN", (Object) resEntity.getToken());
                            LoginUtils.finishLoginActivities();
                            if(MyApplication.getInstance().getLoginCompleteListener()!=null){
                                MyApplication.getInstance().getLoginCompleteListener().loginComplete();
                            }
                        }
                     }

                    @Override
                    public void onResponse(Call<ResponseBody> call, BaseRequestEntity<LoginPhoneResEntity> responseEntity) {

                        ToastUtils.show(responseEntity.getReturnMsg());
                        // The server message is shown and the loading is hidden for every response
                        // that reaches this callback.
                        hideLoading();
                    }
                }, getLifecycleOwner());
                break;
            case R.id.tv_user_agreement:
                // Both legal links open in ShowH5Activity, each with its page title.
                startActivity(ShowH5Activity.createIntent(this, "https://h5.test.example/agreement.html", "用户协议"));
                break;
            case R.id.tv_privacy:
                startActivity(ShowH5Activity.createIntent(this, "https://h5.test.example/privacy.html", "用户隐私政策"));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before initView has created the first helper.
        if(countDownTimer!=null){
            countDownTimer.stop();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_enter_verification_code;
    }

}
