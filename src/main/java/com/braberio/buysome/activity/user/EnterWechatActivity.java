/*
 * Lets the user enter or edit a WeChat id and submit it to the server. createIntent passes the
 * current id under "data". initData prefills the input, keeps the submit button enabled only while
 * there is text, wires the click and opens the keyboard. onClick checks the id with
 * BuysomeUtils.isValidUsername and sends it with queryWxNumber. A reply with return code 0
 * finishes PersonalInformationActivity and then this screen, while the other callback shows the
 * failure message.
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
import com.braberio.basislibrary.basis.ActivityStackManager;
import com.braberio.basislibrary.utils.ToastUtils;
import com.braberio.basislibrary.utils.Utils;
import com.braberio.buysome.api.ApiRequests;
import com.braberio.buysome.base.BaseActivity;
import com.braberio.buysome.databinding.ActivityEnterWechatBinding;
import com.braberio.buysome.utils.BuysomeUtils;
import com.braberio.network.RequestCallback;
import com.braberio.network.entity.BaseRequestEntity;

import java.io.Serializable;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * 填写微信号
 */

public class EnterWechatActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected ViewBinding requireViewBinding() {
        return createBinding();
    }

    /**
     * The id goes in under the key "data" and is read back in initData with getStringExtra under
     * the same key.
     */
    public static Intent createIntent(Activity activity, String wechatNumber) {
        Intent intent = new Intent(activity, EnterWechatActivity.class);
        intent.putExtra("data", (Serializable) wechatNumber);
        return intent;
    }

    protected ActivityEnterWechatBinding createBinding() {
        return ActivityEnterWechatBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        ((ActivityEnterWechatBinding) viewBinding).titleView.setTitle("填写微信号");

        // A missing or empty id starts with submit disabled, because the watcher below fires only
        // on later edits. Otherwise the id is prefilled with the cursor at its end, e.g. "abc"
        // puts the selection at 3.
        String wechatNumber = getIntent().getStringExtra("data");
        if (TextUtils.isEmpty(wechatNumber))
            ((ActivityEnterWechatBinding) viewBinding).submit.setEnabled(false);
        else {
            ((ActivityEnterWechatBinding) viewBinding).wechatInput.setText(wechatNumber);
            ((ActivityEnterWechatBinding) viewBinding).wechatInput.setSelection(wechatNumber.length());
        }

        ((ActivityEnterWechatBinding) viewBinding).wechatInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            // Submit tracks whether the input is non-empty; deleting the last character disables
            // it, and typing one character enables it again.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ((ActivityEnterWechatBinding) viewBinding).submit.setEnabled(charSequence.length() != 0);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        ((ActivityEnterWechatBinding) viewBinding).submit.setOnClickListener(this);

        // The soft keyboard opens on the input as soon as the screen is set up.
        Utils.showKeyboard(((ActivityEnterWechatBinding) viewBinding).wechatInput);
    }

    @Override
    public void onClick(View view) {
        if (BuysomeUtils.isFastClick())
            return;
        // Validity is checked only here, not in the watcher. A non-empty but invalid id can
        // therefore enable the button and is stopped on click with a toast.
        if (!BuysomeUtils.isValidUsername(((ActivityEnterWechatBinding) viewBinding).wechatInput.getText().toString())) {
            ToastUtils.show("请输入有效的微信号");
            return;
        }

        ApiRequests.queryWxNumber(((ActivityEnterWechatBinding) viewBinding).wechatInput.getText().toString(), new RequestCallback<Object>() {
            @Override
            public void onSuccess(BaseRequestEntity<Object> baseRequestEntity, Object o) {
                // Only return code 0 counts as success; any other code reaching onSuccess changes
                // nothing on screen.
                if (baseRequestEntity.getReturnCode() == 0) {
                    ToastUtils.show("修改成功");
                    // PersonalInformationActivity is finished as well as this screen, so going
                    // back lands on whatever lies beneath both of them.
                    ActivityStackManager.getInstance().finishActivityByClass(PersonalInformationActivity.class);
                    onBackPressed();
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, BaseRequestEntity<Object> baseRequestEntity) {
                // The failure path shows "修改失败" followed by the server's return message.
                ToastUtils.show("修改失败" + baseRequestEntity.getReturnMsg());
            }
        }, getLifecycleOwner());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_enter_wechat;
    }
}
