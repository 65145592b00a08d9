/*
 * Lets the user look up a missing order by its number and shows the outcome on a result screen.
 * The input shows a clear icon only while it holds text, and the submit button strips spaces
 * before calling the search API. A successful lookup opens the result screen with the returned
 * data, while the onResponse path opens it with null.
 */
package com.braberio.buysome.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.braberio.basislibrary.utils.ToastUtils;
import com.braberio.basislibrary.utils.Utils;
import com.braberio.buysome.api.ApiRequests;
import com.braberio.buysome.base.BaseActivity;
import com.braberio.buysome.databinding.ActivityOrderFormRetrieveBinding;
import com.braberio.buysome.entity.result.OrderFormRetrieveInformationResEntity;
import com.braberio.network.RequestCallback;
import com.braberio.network.entity.BaseRequestEntity;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * 订单找回
 */
public class OrderFormRetrieveActivity extends BaseActivity {
    @Override
    protected ViewBinding requireViewBinding() {
        return inflateBinding();
    }

    //region 初始化

    public static Intent newIntent(Activity activity) {
        return new Intent(activity, OrderFormRetrieveActivity.class);
    }

    protected ActivityOrderFormRetrieveBinding inflateBinding() {
        return ActivityOrderFormRetrieveBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        super.initData();

        // Two of the hint texts are made bold; the others keep the layout's style.
        Utils.setBold(((ActivityOrderFormRetrieveBinding) viewBinding).hint1Text);
        Utils.setBold(((ActivityOrderFormRetrieveBinding) viewBinding).hint4Text);

        ((ActivityOrderFormRetrieveBinding) viewBinding).submitText.setOnClickListener(this::onSearchClicked);
        ((ActivityOrderFormRetrieveBinding) viewBinding).idInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // INVISIBLE rather than GONE keeps the icon's space, so the field does not shift as
            // text appears.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ((ActivityOrderFormRetrieveBinding) viewBinding).clearIcon.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        ((ActivityOrderFormRetrieveBinding) viewBinding).clearIcon.setOnClickListener(this::onClearClicked);
    }

    private void onSearchClicked(View view) {
        searchOrder(((ActivityOrderFormRetrieveBinding) viewBinding).idInput.getText().toString());
    }

    /**
     * Clearing fires the text watcher with an empty string, which hides the clear icon.
     */
    private void onClearClicked(View view) {
        ((ActivityOrderFormRetrieveBinding) viewBinding).idInput.setText("");
    }

    /**
     * Only space characters are removed, at any position: "12 34 56" becomes "123456", while tabs
     * and other whitespace stay.
     */
    private void searchOrder(String orderNumber) {
        // 去除所有空格
        orderNumber = orderNumber.replace(" ", "");
        // An all-space input becomes empty after the replace and is rejected here without a
        // request.
        if (TextUtils.isEmpty(orderNumber)) {
            ToastUtils.show("请输入订单号");
            return;
        }

        ApiRequests.searchMissingOrder(orderNumber, new RequestCallback<OrderFormRetrieveInformationResEntity>() {
            @Override
            public void onSuccess(BaseRequestEntity<OrderFormRetrieveInformationResEntity> baseRequestApiEntity, OrderFormRetrieveInformationResEntity orderFormRetrieveInformationResEntity) {
                super.onSuccess(baseRequestApiEntity, orderFormRetrieveInformationResEntity);
                // The result screen receives the entity returned by the search.
                startActivity(OrderFormRetrieveResultActivity.createIntent(activity, orderFormRetrieveInformationResEntity));
            }

            @Override
            public void onResponse(Call<ResponseBody> call, BaseRequestEntity<OrderFormRetrieveInformationResEntity> baseRequestEntity) {
                super.onResponse(call, baseRequestEntity);
                // On this path the result screen is opened with null, so it must handle a missing
                // entity.
                startActivity(OrderFormRetrieveResultActivity.createIntent(activity, null));
            }
        }, this);
    }

    //endregion


}
