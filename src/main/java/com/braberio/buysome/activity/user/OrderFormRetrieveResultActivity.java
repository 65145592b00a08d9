/*
 * Shows the outcome of a lost-order lookup: either the found order with a button to claim it, or
 * an empty state with a button back to the search. createIntent packs the lookup result under the
 * "data" extra, and showResult reads it back when initData runs. When an order is present,
 * pressing the confirm text sends a retrieval request, and only a successful reply opens the
 * prebuilt dialog. Both of the dialog's buttons close it and leave this screen; "查看订单" also opens
 * the order list.
 */
package com.braberio.buysome.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.douxiangdian.ppa.R;
import com.braberio.basislibrary.utils.ImageLoader;
import com.braberio.buysome.api.ApiRequests;
import com.braberio.buysome.base.BaseActivity;
import com.braberio.buysome.databinding.ActivityOrderFormRetrieveResultBinding;
import com.braberio.buysome.entity.result.OrderFormRetrieveInformationResEntity;
import com.braberio.buysome.utils.BuysomeUtils;
import com.braberio.buysome.view.EmptyView;
import com.braberio.buysome.view.dialog.ExplanationDialog;
import com.braberio.network.RequestCallback;
import com.braberio.network.entity.BaseRequestEntity;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class OrderFormRetrieveResultActivity extends BaseActivity<ActivityOrderFormRetrieveResultBinding> {

    /**
     * Order read from the intent in showResult; null means nothing was found, and onRetrieveClick
     * takes the order id from it.
     */
    OrderFormRetrieveInformationResEntity orderInfo;

    /**
     * Built in showResult only when an order exists and shown only from the retrieval success
     * callback, so every use of it sits on the found-order path.
     */
    ExplanationDialog resultDialog;

    @Override
    protected ActivityOrderFormRetrieveResultBinding inflateBinding() {
        return ActivityOrderFormRetrieveResultBinding.inflate(getLayoutInflater());
    }

    /**
     * The "data" key must match the one read in showResult; the entity travels as a Serializable
     * extra.
     */
    public static Intent createIntent(Activity activity, OrderFormRetrieveInformationResEntity data) {
        Intent intent = new Intent(activity, OrderFormRetrieveResultActivity.class);
        intent.putExtra("data", data);
        return intent;
    }

    @Override
    protected void initData() {
        super.initData();
        showResult();

    }

    private void showResult() {
        // A missing extra and an explicit null both end up as null here and take the empty-state
        // path.
        orderInfo = (OrderFormRetrieveInformationResEntity) getIntent().getSerializableExtra("data");
        boolean showResult = (orderInfo != null);

        viewBinding.emptyView.setIconDrawable(R.mipmap.ic_search_empty, false);
        viewBinding.emptyView.setText("未找到该订单~");
        // The empty view's button just goes back, returning the user to the search screen to try
        // again.
        viewBinding.emptyView.setAnewLoadWithButtonText(new EmptyView.AnewLoadListener() {
            @Override
            public void clickAnewLoad() {
                onBackPressed();
            }
        }, "重新查询");

        // Both states share one layout: order details, hint and confirm text show together, while
        // the empty view and the reason texts show only when no order was found.
        viewBinding.orderFormLayout.setVisibility(showResult ? View.VISIBLE : View.GONE);
        viewBinding.hintText.setVisibility(showResult ? View.VISIBLE : View.GONE);
        viewBinding.confirmText.setVisibility(showResult ? View.VISIBLE : View.GONE);
        viewBinding.emptyView.setVisibility(showResult ? View.GONE : View.VISIBLE);
        viewBinding.reasonTitleText.setVisibility(showResult ? View.GONE : View.VISIBLE);
        viewBinding.reasonText.setVisibility(showResult ? View.GONE : View.VISIBLE);

        if (showResult) {
            ImageLoader.load(viewBinding.commodityImage, orderInfo.getGoodsImageUrl());
            viewBinding.priceText.setText(orderInfo.getOrderPayAmount());
            viewBinding.shopNameText.setText(orderInfo.getMallName());
            viewBinding.timeText.setText("下单时间:" + orderInfo.getOrderPayTime());
            BuysomeUtils.setLabelTextWithResId(viewBinding.titleText, this, orderInfo.getGoodsName(), BuysomeUtils.getShopLabelRes(orderInfo.getEcName()));

            (resultDialog = new ExplanationDialog(this))
                    .setTitleBodyAndContent(null,
                            "已帮您找回订单, 请在订单明细页面查看订单和收益",
                            "查看订单")
                    .getBinding().okButton.setOnClickListener(this::onViewOrderClick);

            // The dialog built just above stays hidden until the retrieval request succeeds; its
            // close icon is made visible and wired here.
            resultDialog.getBinding().closeImage.setVisibility(View.VISIBLE);
            resultDialog.getBinding().closeImage.setOnClickListener(this::onDismissClick);


            // Clicks on the confirm text only have a listener when an order exists, so
            // onRetrieveClick never runs with a null orderInfo.
            viewBinding.confirmText.setOnClickListener(this::onRetrieveClick);

        }

    }

    /**
     * Closes the dialog, leaves this screen, then opens the order list.
     */
    private void onViewOrderClick(View v) {
        resultDialog.cancel();
        onBackPressed();
        startActivity(MyOrderActivity.newIntent(activity));
    }

    private void onDismissClick(View v) {
        resultDialog.cancel();
        onBackPressed();
    }

    private void onRetrieveClick(View v) {
        retrieveOrder(orderInfo.getOrderId());
    }

    /**
     * Shows a loading indicator that each of the two callback overrides hides again.
     */
    private void retrieveOrder(String orderId) {
        showLoading("找回订单中...");
        ApiRequests.retrieveMissingOrder(orderId, new RequestCallback<String>() {
            @Override
            public void onSuccess(BaseRequestEntity<String> baseResponse, String data) {
                super.onSuccess(baseResponse, data);
                hideLoading();
                resultDialog.show();
            }

            // This override hides the loading indicator and shows the "找回失败" failure message
            // instead of the dialog.
            @Override
            public void onResponse(Call<ResponseBody> call, BaseRequestEntity<String> baseResponse) {
                super.onResponse(call, baseResponse);
                hideLoading();
                showMessage("找回失败");
            }

        }, this);

    }
}
