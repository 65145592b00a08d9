/*
 * First phone-login step. It collects an 11-digit mobile number, requests an SMS code, then logs
 * in with the number, the four-digit code and the third id from the "thirdId" extra. A watcher on
 * the number field keeps phoneNumber in sync with spaces removed and validates it once it reaches
 * 11 digits. The login button is enabled only while the agreement box is ticked and the code field
 * holds exactly four characters; the code watcher and the checkbox listener re-check this. On
 * success, status 1 forwards to the invitation-code screen. Otherwise the token is stored,
 * MainActivity is opened, the login activities are finished and the application-wide listener is
 * notified.
 */
package com.braberio.buysome.activity.logIn;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;
import com.braberio.basislibrary.utils.CountdownTextHelper;
import com.braberio.basislibrary.utils.PhoneUtils;
import com.braberio.basislibrary.utils.PrefsUtils;
import com.braberio.basislibrary.utils.ToastUtils;
import com.braberio.basislibrary.utils.Utils;
import com.braberio.buysome.MyApplication;
import com.braberio.buysome.activity.MainActivity;
import com.braberio.buysome.activity.ShowH5Activity;
import com.braberio.buysome.api.ApiRequests;
import com.braberio.buysome.base.BaseActivity;
import com.braberio.buysome.databinding.ActivityLoginPhoneNumberBinding;
import com.braberio.buysome.entity.result.LoginPhoneResEntity;
import com.braberio.buysome.utils.BuysomeUtils;
import com.braberio.buysome.utils.LoginUtils;
import com.braberio.network.RequestCallback;
import com.braberio.network.entity.BaseRequestEntity;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class LogInPhoneNumberActivity extends BaseActivity implements View.OnClickListener {

    /**
     * A new helper is created on each successful SMS send and bound to the get-code text view.
     */
    CountdownTextHelper countDownTimer;

    /**
     * Read from the intent in initView; LogInActivity passes 0.
     */
    private int thirdId  = 0;

    @Override
    protected ViewBinding requireViewBinding() {
        return inflatePhoneNumberBinding();
    }

    protected ActivityLoginPhoneNumberBinding inflatePhoneNumberBinding() {
        return ActivityLoginPhoneNumberBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * The extra key must stay equal to the one initView reads.
     */
    public static Intent getStartIntent(Activity activity, int thirdId){
        Intent intent = new Intent(activity, LogInPhoneNumberActivity.class);
        intent.putExtra("thirdId", thirdId);
        return intent;
    }

    /**
     * Holds the number field's text with spaces removed, updated on each change. It starts empty,
     * so tapping get-code before typing fails validation.
     */
    String phoneNumber = "";
    private int countdownSeconds = 60;

    @Override
    public void initView() {
        thirdId = getIntent().getIntExtra("thirdId", 0);

        ((ActivityLoginPhoneNumberBinding)viewBinding).tvLogIn.setEnabled(false);
        ((ActivityLoginPhoneNumberBinding)viewBinding).tvLogIn.setOnClickListener(this);

        // Any spaces that end up in the field are removed by the next watcher before phoneNumber
        // is used in a request.
        Utils.addPhoneTextWatcher(((ActivityLoginPhoneNumberBinding)viewBinding).etPhoneNumber);
        ((ActivityLoginPhoneNumberBinding)viewBinding).etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Validate once a full 11-digit number (without spaces) is entered
                phoneNumber = s.toString().replaceAll(" ", "");
                // An entry such as "138 1234 5678" strips to 11 digits and triggers the check. The
                // result is discarded here, so the check only shows its toast on failure.
                if(phoneNumber.length()  == 11)
                isPhoneNumberValid();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ((ActivityLoginPhoneNumberBinding)viewBinding).etVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ((ActivityLoginPhoneNumberBinding)viewBinding).tvLogIn.setEnabled(isLoginInputValid());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ((ActivityLoginPhoneNumberBinding)viewBinding).cbAgree.setOnCheckedChangeListener((buttonView, isChecked) -> onAgreementToggled(buttonView, isChecked));

        ((ActivityLoginPhoneNumberBinding)viewBinding).tvGetVerificationCode.setOnClickListener(this);
        ((ActivityLoginPhoneNumberBinding)viewBinding).tvPrivacy.setOnClickListener(this);
        ((ActivityLoginPhoneNumberBinding)viewBinding).tvUserAgreement.setOnClickListener(this);

        ((ActivityLoginPhoneNumberBinding)viewBinding).etVerificationCode.post(() -> showPhoneKeyboard());

        // Quick taps on the icon fill in test phone numbers
        ((ActivityLoginPhoneNumberBinding)viewBinding).ivIc.setOnClickListener(new View.OnClickListener() {
            // The count lives in this listener instance, so it persists across taps. It resets
            // only when isClickTooSoon returns false, and third or later quick taps change
            // nothing.
            int clickCount = 0;
            @Override
            public void onClick(View v) {
                boolean result = BuysomeUtils.isClickTooSoon(1000L);
                if(result) {
                    clickCount++;
                    if(clickCount == 1) {
                        ((ActivityLoginPhoneNumberBinding) viewBinding).etPhoneNumber.setText("13000000001");
                    }
                    if(clickCount ==2) {
                        ((ActivityLoginPhoneNumberBinding) viewBinding).etPhoneNumber.setText("13000000002");
                    }
                } else {
                    clickCount = 0;
                }
            }
        });


        ((ActivityLoginPhoneNumberBinding)viewBinding).titleView.getBinding().ivBack.setOnClickListener((v) -> hideKeyboardAndGoBack(v));
    }

    /**
     * Both parameters are ignored; the shared check reads the checkbox state again.
     */
    private void onAgreementToggled(CompoundButton buttonView, boolean isChecked){
        ((ActivityLoginPhoneNumberBinding)viewBinding).tvLogIn.setEnabled(isLoginInputValid());
    }

    private void showPhoneKeyboard(){
        Utils.showKeyboard(((ActivityLoginPhoneNumberBinding)viewBinding).etPhoneNumber);
    }

    private void hideKeyboardAndGoBack(View v){
        Utils.hideKeyboard(((ActivityLoginPhoneNumberBinding)viewBinding).etPhoneNumber);
        this.onBackPressed();
    }

    /**
     * The length test matters for get-code taps, which can arrive with fewer than 11 digits. On
     * failure the user gets a toast and the caller gets false.
     */
    private boolean isPhoneNumberValid(){
        boolean isValid =  true;

        if(phoneNumber.length() != 11 || !PhoneUtils.isValidPhoneLength("0", phoneNumber)){
            ToastUtils.show("手机号输入正确的手机号!");
            isValid = false;
        }

        return isValid;
    }

    /**
     * A ticked box with "1234" returns true; an unticked box or "123" returns false. The code text
     * is not trimmed.
     */
    private boolean isLoginInputValid(){
        return ((ActivityLoginPhoneNumberBinding)viewBinding).cbAgree.isChecked()
                && ((ActivityLoginPhoneNumberBinding)viewBinding).etVerificationCode.getText().toString().length() == 4;
    }


    @Override
    public void onClick(View v) {

        // Rapid repeat taps are dropped before any branch runs.
        if(BuysomeUtils.isFastClick()){
            return;
        }

        switch (v.getId()){
            case R.id.tvLogIn:


                // The phone number is not re-validated here; whatever phoneNumber holds is sent.
                showLoading("登录中...");
                ApiRequests.loginByPhone(phoneNumber, ((ActivityLoginPhoneNumberBinding)viewBinding).etVerificationCode.getText().toString(), thirdId
                        , new RequestCallback<LoginPhoneResEntity>() {
                    @Override
                    public void onSuccess(BaseRequestEntity<LoginPhoneResEntity> responseEntity, LoginPhoneResEntity resEntity) {
                        hideLoading();
                        // Status 1 stores no token and forwards the stripped phone number to the
                        // invitation-code screen.
                        if(resEntity.getMobileLoginStatus()==1){
                            Utils.startActivityWithTransition(activity, ((ActivityLoginPhoneNumberBinding)viewBinding).tvLogIn, LogInEnterInvitationCodeActivity.createIntentWithPhone(activity, phoneNumber));
                        }else {

                            ToastUtils.show("登录成功!");
                            PrefsUtils.getInstance().put("ACCESS_TOKEN", (Object) resEntity.getToken());
                            // Here MainActivity is started before the login activities are
                            // finished and the listener is called.
                            startActivity( MainActivity.createIntent((Activity) LogInPhoneNumberActivity.this));
                            LoginUtils.finishLoginActivities();
                            if(MyApplication.getInstance().getLoginCompleteListener()!=null){
                                MyApplication.getInstance().getLoginCompleteListener().loginComplete();
                            }
                        }

                     }

                    @Override
                    public void onResponse(Call<ResponseBody> call, BaseRequestEntity<LoginPhoneResEntity> responseEntity) {
                        ToastUtils.show(responseEntity.getReturnMsg());
                        hideLoading();
                    }
                }, getLifecycleOwner());
                break;
            case R.id.tv_get_verification_code:
                 // An invalid number has already shown its toast inside isPhoneNumberValid, and no
                 // request is sent.
                 if(isPhoneNumberValid()){

                     showLoading("验证码发送中...");
                     ApiRequests.sendSmsCode(phoneNumber, new RequestCallback<Object>() {
                         @Override
                         public void onSuccess(BaseRequestEntity<Object> responseEntity, Object data) {

                             showTip("验证码发送成功", false);
                             // The countdown is bound to the get-code view and starts only after
                             // the server accepts the send.
                             countDownTimer = new CountdownTextHelper(((ActivityLoginPhoneNumberBinding)viewBinding).tvGetVerificationCode
                                     , "%s秒后重新发送",countdownSeconds).start();

                         }

                         @Override
                         public void onResponse(Call<ResponseBody> call, BaseRequestEntity<Object> responseEntity) {
                                 // The server message is shown and the loading is hidden for each
                                 // response that reaches this callback.
                                 ToastUtils.show(responseEntity.getReturnMsg());
                             hideLoading();
                         }
                     }, getLifecycleOwner());
                }
                break;

            case R.id.tv_user_agreement:
                // Each legal link opens in ShowH5Activity with its page title.
                startActivity(ShowH5Activity.createIntent(this, "https://h5.test.example/agreement.html", "用户协议"));
                break;
            case R.id.tv_privacy:
                startActivity(ShowH5Activity.createIntent(this, "https://h5.test.example/privacy.html", "用户隐私政策"));
                break;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_phone_number;
    }

}
