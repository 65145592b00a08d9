/*
 * Shows a clipboard item either as plain search text or as a commodity card, then lets the user
 * buy it, share it or search it on a channel. The intent's "data" extra, a String or a
 * CommodityListItemEntity, goes to a CommodityDetailPresenter with this activity as its view. The
 * presenter reaches back through the show methods, and its reference is stored through
 * setPresenter. Buy and share clicks record pendingAction and ask the presenter for a link; the
 * matching show callback starts the next screen and closes this one. A later intent with
 * "jumpDetail" sends the recorded request again.
 */
package com.braberio.buysome.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;
import com.braberio.basislibrary.basis.BasisActivity;
import com.braberio.basislibrary.utils.ImageLoader;
import com.braberio.basislibrary.utils.Utils;
import com.braberio.buysome.base.BaseActivity;
import com.braberio.buysome.contract.CommodityShareContract;
import com.braberio.buysome.databinding.ActivityClipboardSearchBinding;
import com.braberio.buysome.entity.CommodityListItemEntity;
import com.braberio.buysome.entity.result.CommodityShareResEntity;
import com.braberio.buysome.entity.result.CommodityThirdPartUrlResEntity;
import com.braberio.buysome.presenter.CommodityDetailPresenter;
import com.braberio.buysome.utils.BuysomeUtils;
import com.braberio.buysome.utils.JumpUtils;

import java.io.Serializable;

public class ClipboardSearchActivity extends BaseActivity implements View.OnClickListener, CommodityShareContract.CommodityShareView {

    /**
     * Filled only through setPresenter. onNewIntent checks it for null but onClick uses it
     * directly, so a presenter must be set before the buttons are clicked.
     */
    CommodityShareContract.CommoditySharePresenter presenter;
    /**
     * Written by onClick (1 for buy, 2 for share) and read by onNewIntent. Nothing here resets it,
     * so a value stays until the next buy or share click.
     */
    int pendingAction = 0; // 0 无 1 自购 2 分享

    @NonNull
    @Override
    protected ViewBinding requireViewBinding() {
        return createBinding();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(intent == null){
            return;
        }
        // With jumpDetail=true the last buy or share request is sent again. When pendingAction is
        // still 0, neither case matches and nothing is sent.
        if(presenter!=null && intent.getBooleanExtra("jumpDetail", false)) {
            switch (pendingAction) {
                case 1:
                    presenter.requestThirdPartyUrl();
                    break;

                case 2:
                    presenter.requestShare();
                    break;
            }
        }
        // getIntent() is not replaced here, so the new extras are read only from the argument. A
        // data extra builds a fresh presenter with this activity as its view; without it the
        // current presenter stays.
        Serializable data = intent.getSerializableExtra("data");
        if(data!=null) {
            new CommodityDetailPresenter(data,this);
        }
    }

    protected ActivityClipboardSearchBinding createBinding() {
        return ActivityClipboardSearchBinding.inflate(getLayoutInflater());
    }

    /**
     * The cast throws ClassCastException when data is not Serializable. initListener later accepts
     * only a String or a CommodityListItemEntity and closes the screen for anything else.
     */
    public static Intent createIntent(Activity activity, Object data) {
        Intent intent = new Intent(activity, ClipboardSearchActivity.class);
        intent.putExtra("data", (Serializable) data);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both are assigned before super.onCreate, so any use of them during the base class's
        // creation already sees the transparent transition and no system-window fitting.
        transitionMode = BasisActivity.TransitionMode.TRANSPARENT;
        fitSystemWindows = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initListener() {
        super.initListener();
        Serializable intentData = getIntent().getSerializableExtra("data");
        // A missing extra, or any other type, closes the screen at once and skips listener setup,
        // so no presenter is created.
        if (intentData == null || !(intentData instanceof String || intentData instanceof CommodityListItemEntity)) {
            onBackPressed();
            return;
        }
        new CommodityDetailPresenter(getIntent().getSerializableExtra("data"),this);
        ((ActivityClipboardSearchBinding) viewBinding).channelJdText.setOnClickListener(this);
        ((ActivityClipboardSearchBinding) viewBinding).channelTbText.setOnClickListener(this);
        ((ActivityClipboardSearchBinding) viewBinding).channelPddText.setOnClickListener(this);
        ((ActivityClipboardSearchBinding) viewBinding).channelWphText.setOnClickListener(this);
        ((ActivityClipboardSearchBinding) viewBinding).searchText.setOnClickListener(this);
        ((ActivityClipboardSearchBinding) viewBinding).closeImage.setOnClickListener(this);
        ((ActivityClipboardSearchBinding) viewBinding).buyIncomeText.setOnClickListener(this);
        ((ActivityClipboardSearchBinding) viewBinding).shareIncomeText.setOnClickListener(this);

    }

    public void setPresenter(CommodityShareContract.CommoditySharePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showShareText(String text) {
        ((ActivityClipboardSearchBinding) viewBinding).commodityDetailsLayout.setVisibility(View.GONE);
        ((ActivityClipboardSearchBinding) viewBinding).searchLayout.setVisibility(View.VISIBLE);
        ((ActivityClipboardSearchBinding) viewBinding).searchContentText.setText(text);
    }

    @Override
    public void showCommodity(CommodityListItemEntity commodity) {
        ActivityClipboardSearchBinding binding = (ActivityClipboardSearchBinding) viewBinding;
        binding.commodityDetailsLayout.setVisibility(View.VISIBLE);
        binding.searchLayout.setVisibility(View.GONE);
        ImageLoader.loadWithTransform(binding.commodityImage, commodity.getGoodsImageUrl(), Utils.dp2px(4));
        // Prefixes the original price with the ¥ sign; for example, 59.9 shows as ¥59.9 and is
        // struck through.
        binding.originalPriceText.setText("\u00A5" + commodity.getOriginalPrice());
        // setFlags replaces every paint flag, which drops anti-aliasing, so the next line turns it
        // back on.
        binding.originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
        binding.originalPriceText.getPaint().setAntiAlias(true);//抗锯齿
        // hasCoupon picks the layout. With a coupon, couponText and haveCouponPriceGroup are
        // visible and noCouponPriceGroup is hidden; without one it is the reverse, so exactly one
        // price group shows.
        boolean hasCoupon = commodity.getDetailNeedParam().isHasCoupon();
        binding.cashBackText.setText("佣金\u00A5" + commodity.getEstimateIncome());
        binding.couponText.setText(commodity.getCouponPrice());
        binding.couponText.setVisibility(hasCoupon ? View.VISIBLE : View.GONE);
        binding.priceText.setText(commodity.getGoodsPrice());
        binding.price2Text.setText(commodity.getGoodsPrice());
        Utils.setBold(binding.price2Text);
        Utils.setBold(binding.priceText);
        Utils.setBold(binding.cashBackText);
        binding.noCouponPriceGroup.setVisibility(hasCoupon ? View.GONE : View.VISIBLE);
        binding.haveCouponPriceGroup.setVisibility(hasCoupon ? View.VISIBLE : View.GONE);
        binding.shareIncomeText.setText("分享赚\u00A5"+commodity.getShareEarnMoney());
        binding.buyIncomeText.setText("自购省\u00A5"+commodity.getSelfPurchaseSaveMoney());
        // The title gets a shop label resource chosen from the commodity's channel label.
        BuysomeUtils.setLabelTextWithResId(binding.commodityTitleText,this,commodity.getGoodsName(), BuysomeUtils.getShopLabelRes(commodity.getGoodsChannelLabel()));
    }

    @Override
    public void showShareInfo(CommodityShareResEntity shareInfo) {
        // The screen closes after starting the share screen, so going back from there skips this
        // one.
        startActivity(CreateShareActivity.createIntent(this,shareInfo));
        onBackPressed();
    }

    @Override
    public void showThirdPartUrl(CommodityThirdPartUrlResEntity thirdPartUrl) {
        // The screen closes after handing off the link, the same way as showShareInfo.
        JumpUtils.openCommodity(this,thirdPartUrl);
        onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Each channel view passes its own channel code together with the presenter's share URL.
        // searchText and the tb channel pass the same code, "4".
        switch (v.getId()) {
            case R.id.tvShareIncome:
                pendingAction = 2;
                presenter.requestShare();
                break;
            case R.id.tvBuyIncome:
                pendingAction = 1;
                presenter.requestThirdPartyUrl();
                break;
            case R.id.tvSearch:
                startActivity(CommoditySearchActivity.newIntent(this,"4",presenter.getShareUrl()));
                break;
            case R.id.tvChannelTb:
                startActivity(CommoditySearchActivity.newIntent(this,"4",presenter.getShareUrl()));
                break;
            case R.id.tvChannelJd:
                startActivity(CommoditySearchActivity.newIntent(this,"2",presenter.getShareUrl()));
                break;
            case R.id.tvChannelPdd:
                startActivity(CommoditySearchActivity.newIntent(this,"1",presenter.getShareUrl()));
                break;
            case R.id.tvChannelWph:
                startActivity(CommoditySearchActivity.newIntent(this,"3",presenter.getShareUrl()));
                break;

        }
        // Buy and share keep the screen open because their results arrive later in
        // showThirdPartUrl or showShareInfo, which close it. Every other click, including
        // closeImage, which has no case above, closes the screen right away.
        if(v.getId()!=R.id.tvShareIncome && v.getId()!=R.id.tvBuyIncome){
            onBackPressed();
        }

    }
}
