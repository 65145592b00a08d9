/*
 * Withdraws whole-yuan amounts from the user's balance to a bound Alipay account. loadAccount
 * fetches the account into alipayAccount, and showBalance derives maxWithdraw from it; the input
 * watcher, the "all" button and the submit checks all read these two fields. When no Alipay
 * account is bound, the user is sent to BindAlipayActivity with request code 1 or 2.
 * onActivityResult then reloads the account and, for code 2, presses submit again. Submit is gated
 * by isTitleBarEnabled before thirdPartyWithdraw runs, and success returns to MyEarningsActivity
 * with a refresh flag.
 */
package com.braberio.buysome.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;
import com.braberio.basislibrary.utils.ToastUtils;
import com.braberio.basislibrary.utils.Utils;
import com.braberio.basislibrary.view.LoadingDialog;
import com.braberio.buysome.api.ApiRequests;
import com.braberio.buysome.base.BaseActivity;
import com.braberio.buysome.databinding.ActivityExtractMoneyBinding;
import com.braberio.buysome.entity.result.ThirdPartAccountResEntity;
import com.braberio.buysome.utils.BuysomeUtils;
import com.braberio.buysome.view.dialog.PromptDialog;
import com.braberio.network.RequestCallback;
import com.braberio.network.entity.BaseRequestEntity;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class ExtractMoneyActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created once in initData and reused by the return-code-21 prompt in loadAccount.
     */
    private PromptDialog confirmDialog;
    /**
     * The whole-yuan ceiling, set only by showBalance. It stays 0 until an account load reports a
     * balance, so any typed amount is over the limit before then.
     */
    private int maxWithdraw = 0;
    /**
     * The last account entity from loadAccount. It is null after a failed load other than code 21,
     * which makes the submit checks route to binding.
     */
    private ThirdPartAccountResEntity alipayAccount = null;

    @Override
    protected ViewBinding requireViewBinding() {
        return createBinding();
    }

    public static Intent createIntent(Activity activity) {
        return new Intent(activity, ExtractMoneyActivity.class);
    }

    protected ActivityExtractMoneyBinding createBinding() {
        return ActivityExtractMoneyBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        super.initData();

        ((ActivityExtractMoneyBinding) viewBinding).tvAlipay.setOnClickListener(this);
        ((ActivityExtractMoneyBinding) viewBinding).llAlipay.setOnClickListener(this);
        ((ActivityExtractMoneyBinding) viewBinding).tvSubmit.setOnClickListener(this);
        ((ActivityExtractMoneyBinding) viewBinding).tvAll.setOnClickListener(this);
        ((ActivityExtractMoneyBinding) viewBinding).titleView.setRightText("提现记录");
        ((ActivityExtractMoneyBinding) viewBinding).titleView.getBinding().tvRight.setOnClickListener(this);

        confirmDialog = new PromptDialog(this);

        // false means this first load only fills the screen and does not submit.
        loadAccount(false);

        ((ActivityExtractMoneyBinding) viewBinding).etExtractSize.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any parse failure, such as an empty field after deletion, is caught and printed,
                // so the watcher never crashes the screen.
                try {
                    // A leading zero clears the field with a toast, so entries such as "0" or "05"
                    // are refused and only whole yuan starting with 1–9 remain.
                    if (charSequence.toString().startsWith("0")) {
                        ((ActivityExtractMoneyBinding) viewBinding).etExtractSize.setText("");
                        ToastUtils.show("提现只能以元为单位提现，无法提现角分");
                    }

                    // Amounts above the ceiling are replaced by the ceiling with the cursor at the
                    // end. For example, a balance of 123.8 gives maxWithdraw 123, and typing "150"
                    // becomes "123". The setText call fires this watcher again with the new text.
                    if (Integer.parseInt(charSequence.toString()) > maxWithdraw) {
                        ((ActivityExtractMoneyBinding) viewBinding).etExtractSize.setText(maxWithdraw + "");
                        ((ActivityExtractMoneyBinding) viewBinding).etExtractSize.setSelection(((ActivityExtractMoneyBinding) viewBinding).etExtractSize.length());

                        ToastUtils.show("您最大可以提现金额为: " + maxWithdraw + " 元");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        Utils.showKeyboard(((ActivityExtractMoneyBinding) viewBinding).etExtractSize);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 1 triggers a reload; RESULT_OK (-1) and RESULT_CANCELED (0) leave the
        // screen as it is.
        if (resultCode == 1) {
            // 请求码 2 来自提交前的绑定，绑定后继续提交
            loadAccount(requestCode == 2);
        }
    }

    public void loadAccount(boolean isSubmit) {
        // The loading indicator shown here is hidden in both callbacks.
        showRequestLoading();
        ApiRequests.getThirdPartyAccount(new RequestCallback<ThirdPartAccountResEntity>() {
            @Override
            public void onSuccess(BaseRequestEntity<ThirdPartAccountResEntity> requestEntity, ThirdPartAccountResEntity thirdPartAccountResEntity) {
                alipayAccount = thirdPartAccountResEntity;

                alipayAccount = requestEntity.getData();

                // An empty alipayNo means no account is bound. The row then shows "绑定支付宝" in red
                // with the icon hidden; otherwise it shows the account number in dark text with
                // the icon.
                boolean isNull = TextUtils.isEmpty(alipayAccount.getAlipayNo());

                ((ActivityExtractMoneyBinding) viewBinding).tvAlipayAccount.setText(isNull ? "绑定支付宝" : alipayAccount.getAlipayNo());
                ((ActivityExtractMoneyBinding) viewBinding).tvAlipayAccount.setTextColor(Utils.getColor(isNull ? R.color.red_ff353a : R.color.text_333333));
                ((ActivityExtractMoneyBinding) viewBinding).ivIcon.setVisibility(isNull ? View.GONE : View.VISIBLE);

                // Refreshing the balance also resets maxWithdraw, so the ceiling always matches
                // the latest load.
                showBalance(alipayAccount.getUserBalanceAccount());

                // After a bind started from submit, the submit click is replayed. It goes through
                // onClick, so the fast-click check and isTitleBarEnabled apply again.
                if (isSubmit) {
                    ((ActivityExtractMoneyBinding) viewBinding).tvSubmit.performClick();
                }

                hideLoading();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, BaseRequestEntity<ThirdPartAccountResEntity> requestEntity) {
                // Cleared first so that a failure other than code 21 leaves no account, and the
                // next submit goes to binding.
                alipayAccount = null;

                hideLoading();

                // 返回码 21 时弹出去绑定支付宝的提示
                if (requestEntity.getReturnCode() == 21) {
                    // A code-21 reply still carries account data with the balance, so the
                    // withdrawable amount shows even though no Alipay account is bound.
                    alipayAccount = requestEntity.getData();

                    showBalance(alipayAccount.getUserBalanceAccount());

                    confirmDialog.setTitleAndContent("提示", requestEntity.getReturnMsg())
                            .setContentText("去绑定")
                            .setSecondaryText("再看看")
                            .setListener(new PromptDialog.PromptListener() {
                                @Override
                                public void onPrimaryClick() {
                                    // Request code 1 means a plain bind: on return, the account is
                                    // reloaded without submitting.
                                    startActivityForResult(BindAlipayActivity.newIntent(activity, alipayAccount), 1);
                                }

                                @Override
                                public void onSecondaryClick() {

                                }
                            })
                            .show();
                } else {
                    ToastUtils.show(requestEntity.getReturnMsg());
                }
            }
        }, getLifecycleOwner());
    }

    private void showBalance(Number balance) {
        // The balance is floored to whole yuan, e.g. 88.99 gives maxWithdraw 88, while the label
        // still shows the full formatted amount.
        maxWithdraw = (int) Math.floor(balance.floatValue());
        ((ActivityExtractMoneyBinding) viewBinding).tvCanSize.setText("可提现金额: " + Utils.formatAmount(balance) + " , ");
    }

    @Override
    public boolean isTitleBarEnabled() {
        // Serves here as the submit check, called from onClick, and returns the base value only
        // when every step passes. The steps run in order: an account must be bound, otherwise
        // binding starts with request code 2 so that submit resumes after it; then the amount must
        // be non-empty; then the amount must be no more than maxWithdraw.
        if (alipayAccount == null || TextUtils.isEmpty(alipayAccount.getAlipayNo())) {
            ToastUtils.show("请先绑定支付宝");
            startActivityForResult(BindAlipayActivity.newIntent(activity, alipayAccount), 2);
            return false;
        } else if (((ActivityExtractMoneyBinding) viewBinding).etExtractSize.getText().length() == 0) {
            ToastUtils.show("请输入提现金额");
            return false;
        } else if (Integer.parseInt(((ActivityExtractMoneyBinding) viewBinding).etExtractSize.getText().toString()) > maxWithdraw) {
            ToastUtils.show("您最大可以提现金额为: " + maxWithdraw + " 元");
            return false;
        }

        return super.isTitleBarEnabled();
    }

    @Override
    public void onClick(View view) {
        if (BuysomeUtils.isFastClick())
            return;

        // The keyboard is hidden for every click that gets past the fast-click guard.
        Utils.hideKeyboard(((ActivityExtractMoneyBinding) viewBinding).etExtractSize);

        switch (view.getId()) {
            case R.id.ll_alipay:
            case R.id.tv_alipay:
                startActivityForResult(BindAlipayActivity.newIntent(activity, alipayAccount), 1);
                break;

            case R.id.tv_all:
                // "All" fills in maxWithdraw, or shows a toast and fills nothing when it is 0. The
                // filled value equals the ceiling, so the watcher accepts it.
                if (maxWithdraw == 0) {
                    ToastUtils.show("您最大可提现金额为0");
                    return;
                }
                ((ActivityExtractMoneyBinding) viewBinding).etExtractSize.setText(maxWithdraw + "");
                break;

            // tv_right is the title bar's right text, "提现记录", wired in initData.
            case R.id.tv_right:
                startActivity(ExtractMoneyRecordListActivity.newIntent(activity));
                break;

            case R.id.tv_submit:
                if (isTitleBarEnabled()) {
                    showLoading("提交中");

                    // The amount is sent exactly as typed, as a string of whole yuan.
                    ApiRequests.thirdPartyWithdraw("", ((ActivityExtractMoneyBinding) viewBinding).etExtractSize.getText().toString(), new RequestCallback<Object>() {
                        @Override
                        public void onSuccess(BaseRequestEntity<Object> baseRequestEntity, Object o) {
                            // After the success tip completes, CLEAR_TOP with SINGLE_TOP brings an
                            // existing MyEarningsActivity to the top. This finishes the activities
                            // above it, including this one, and that instance receives the intent
                            // with refresh=true in onNewIntent.
                            showTipWithListener("提交成功", true, new LoadingDialog.CompleteListener() {
                                @Override
                                public void onComplete() {
                                    Intent intent = MyEarningsActivity.newIntent((Activity) activity);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    intent.putExtra("refresh", true);
                                    startActivity(intent);
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, BaseRequestEntity<Object> requestEntity) {
                            // On failure the loading indicator is hidden and the server's message
                            // is shown, leaving the entered amount in place for a retry.
                            hideLoading();
                            ToastUtils.show(requestEntity.getReturnMsg());
                        }
                    }, getLifecycleOwner());
                }
                break;
        }
    }
}
