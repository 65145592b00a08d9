/*
 * Runs WeChat login end to end. It checks that WeChat is installed, shows loading, gets an auth
 * code from WeChatManager and exchanges it with the server through wxLogin. On status 0 it stores
 * the token in prefs under ACCESS_TOKEN and fires any login-complete listener on MyApplication,
 * such as the replay set by JumpUtils. It then closes every login screen and backs out of the
 * current one. Any other status sends the user to the phone-number screen with the returned
 * third-party id so the account can be bound.
 */
package com.braberio.buysome.utils;

import android.app.Activity;
import android.view.View;

import com.braberio.basislibrary.basis.ActivityStackManager;
import com.braberio.basislibrary.utils.PrefsUtils;
import com.braberio.basislibrary.utils.ToastUtils;
import com.braberio.basislibrary.utils.Utils;
import com.braberio.buysome.MyApplication;
import com.braberio.buysome.WeChatManager;
import com.braberio.buysome.activity.logIn.LogInActivity;
import com.braberio.buysome.activity.logIn.LogInEnterInvitationCodeActivity;
import com.braberio.buysome.activity.logIn.LogInEnterVerificationCodeActivity;
import com.braberio.buysome.activity.logIn.LogInPhoneNumberActivity;
import com.braberio.buysome.api.ApiRequests;
import com.braberio.buysome.base.BaseActivity;
import com.braberio.buysome.entity.result.WxLogInResEntity;
import com.braberio.network.RequestCallback;
import com.braberio.network.entity.BaseRequestEntity;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class LoginUtils {
    public static void startLogin(BaseActivity baseActivity){
        baseActivity.startActivity(LogInActivity.createIntent((Activity) baseActivity));
    }

    public static void loginWithWeChat(BaseActivity baseActivity, View sharedElement) {
        if (!WeChatManager.getInstance().getApi().isWXAppInstalled()) {
            ToastUtils.show("请先安装微信");
            return;
        }
        showLoading(baseActivity, true);
        // Loading is hidden as soon as the callback arrives; when b is false the method stops
        // there with no message.
        WeChatManager.getInstance().login((errCode, authCode, b) -> {
            showLoading(baseActivity,false);
            if (!b) return;
            switch (errCode) {
                // Only errCode 0 shows loading again and starts the server exchange; -2 and -4
                // just show a toast, and other codes do nothing.
                case 0:
                    showLoading(baseActivity,true);
                    //获取用户登录状态
                    ApiRequests.wxLogin(authCode, new RequestCallback<WxLogInResEntity>() {
                        @Override
                        public void onSuccess(BaseRequestEntity<WxLogInResEntity> request, WxLogInResEntity body) {
                            showLoading(baseActivity,false);
                            //0 登陆成功，否则需要绑定手机号
                            if (body.getWxLoginStatus() == 0) {
                                PrefsUtils.getInstance().put("ACCESS_TOKEN", (Object) body.getToken());
                                // Order matters here: the token is saved first, then the pending
                                // action runs, then the login screens are closed and the current
                                // screen is backed out of.
                                if (MyApplication.getInstance().getLoginCompleteListener() != null) {
                                    MyApplication.getInstance().getLoginCompleteListener().loginComplete();
                                }
                                finishLoginActivities();
                                baseActivity.onBackPressed();
                            } else {
                                // A non-zero status means a phone number must be bound; the shared
                                // element animates into the phone-number screen, which receives
                                // the third-party id.
                                Utils.startActivityWithTransition(baseActivity, sharedElement, LogInPhoneNumberActivity.getStartIntent(baseActivity, body.getThirdId()));
                            }
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, BaseRequestEntity<WxLogInResEntity> response) {
                            // Loading is hidden on this callback path too, so a response that
                            // never reaches onSuccess does not leave it showing.
                            showLoading(baseActivity, false);
                        }
                    }, baseActivity);
                    break;
                case -2:
                    ToastUtils.show("取消登录");
                    break;
                case -4:
                    ToastUtils.show("拒绝登录");
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Showing calls onRequestStart and hiding calls hideLoading, and the same show flag is passed to
     * the SDK.
     */
    private static void showLoading(BaseActivity baseActivity,boolean show) {
        if(show){
            baseActivity.onRequestStart();
        }else{
            baseActivity.hideLoading();
        }
        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().setLoadingVisibility(show);
    }

    /**
     * Finishes tracked screens of all four login activity classes and then the one-key login SDK's
     * auth screen, so no step of the login flow stays on the stack.
     */
    public static void finishLoginActivities() {
        ActivityStackManager.getInstance().finishActivityByClass(LogInActivity.class);
        ActivityStackManager.getInstance().finishActivityByClass(LogInEnterInvitationCodeActivity.class);
        ActivityStackManager.getInstance().finishActivityByClass(LogInEnterVerificationCodeActivity.class);
        ActivityStackManager.getInstance().finishActivityByClass(LogInPhoneNumberActivity.class);
        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().finishAuthActivity();
    }
}
