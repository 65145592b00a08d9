/*
 * Entry login screen offering phone-number login or WeChat login. When the view is set up it
 * overwrites the stored access token with an empty string, so the app stays logged out until a
 * later login step stores a new token. Taps pass through a fast-click filter. The phone option
 * then opens LogInPhoneNumberActivity with third id 0, and the WeChat option hands off to
 * LoginUtils. On destroy it clears the application-wide login-complete listener.
 */
package com.braberio.buysome.activity.logIn;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;
import com.braberio.basislibrary.utils.PrefsUtils;
import com.braberio.basislibrary.utils.Utils;
import com.braberio.basislibrary.view.LoadingDialog;
import com.braberio.buysome.MyApplication;
import com.braberio.buysome.base.BaseActivity;
import com.braberio.buysome.databinding.ActivityLoginBinding;
import com.braberio.buysome.utils.BuysomeUtils;
import com.braberio.buysome.utils.LoginUtils;

public class LogInActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected ViewBinding requireViewBinding() {
        return inflateLoginBinding();
    }

    protected ActivityLoginBinding inflateLoginBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }


    public static Intent createIntent(Activity activity){
        Intent intent = new Intent(activity, LogInActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cancelling the loading dialog only hides it; this listener aborts no request.
        getLoadingHelper().setCancelListener(new LoadingDialog.CancelListener() {
            @Override
            public void onCancel() {
                hideLoading();
            }
        });

    }


    @Override
    protected void initView() {
        ((ActivityLoginBinding)viewBinding).tvPhoneLogin.setOnClickListener(this);
        ((ActivityLoginBinding)viewBinding).flWechatLogin.setOnClickListener(this);

        // Clear any stored token when the login screen is shown
        PrefsUtils.getInstance().put("ACCESS_TOKEN", (Object) "");


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The other login screens check this listener for null before calling it, so after this
        // screen is destroyed their success paths notify nothing.
        MyApplication.getInstance().setLoginCompleteListener(null);
    }

    @Override
    public void onClick(View v) {
        // The dialog is hidden before the fast-click check, so even a tap that is then dropped
        // dismisses a showing dialog.
        hideLoading();
        if (BuysomeUtils.isFastClick()){
            return;
        }

        switch (v.getId()){
            // Third id 0 is what LogInPhoneNumberActivity reads when the extra is missing too, and
            // it is passed on to loginByPhone.
            case R.id.tv_phone_login:
                Utils.startActivityWithTransition(this, ((ActivityLoginBinding)viewBinding).tvPhoneLogin
                        , LogInPhoneNumberActivity.getStartIntent(this, 0));
                break;
            case R.id.fl_wechat_login:
                LoginUtils.loginWithWeChat(this, ((ActivityLoginBinding)viewBinding).tvPhoneLogin );
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

}
