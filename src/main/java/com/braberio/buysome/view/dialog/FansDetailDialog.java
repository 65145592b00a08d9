/*
 * A dialog that shows one fan's profile and earnings from a FanDetailsResEntity, and lets the user
 * copy the invite code or WeChat ID to the clipboard. The constructor only inflates the layout.
 * setFanDetails must run before the dialog is shown: it fills every view, wires the copy and close
 * buttons, and stores the entity that getFanDetails returns. An empty remark name or WeChat ID is
 * shown as placeholder text instead.
 */
package com.braberio.buysome.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.douxiangdian.ppa.R;
import com.braberio.basislibrary.utils.ImageLoader;
import com.braberio.basislibrary.utils.ToastUtils;
import com.braberio.buysome.databinding.LayoutFansDetailBinding;
import com.braberio.buysome.entity.result.FanDetailsResEntity;
import com.braberio.buysome.utils.BuysomeUtils;

public class FansDetailDialog extends Dialog {

    /**
     * Used as the context for the clipboard copies.
     */
    Activity activity;

    private FanDetailsResEntity fanDetails;

    public FanDetailsResEntity getFanDetails() {
        return fanDetails;
    }

    LayoutFansDetailBinding binding;

    public LayoutFansDetailBinding getBinding() {
        return binding;
    }

    /**
     * 自定义的Dialog
     */
    public FansDetailDialog(Activity activity) {
        super(activity, R.style.ActionSheetDialogStyle);
        this.activity = activity;
        binding = LayoutFansDetailBinding.inflate(activity.getLayoutInflater());
        setContentView(binding.getRoot());
    }


    /**
     * Calling this again rebinds every view and replaces all three click listeners, so the buttons
     * always act on the newest entity. The income and fan-count getters are dereferenced with
     * toString, so those values must be present.
     */
    public FansDetailDialog setFanDetails(FanDetailsResEntity fanDetails) {
        ImageLoader.loadCenterCrop(binding.headImage, fanDetails.getWxHeadPortrait());
        this.fanDetails = fanDetails;

        binding.nameText.setText(fanDetails.getWxNickName());
        binding.levelImage.setImageResource(BuysomeUtils.getLevelLabelRes(fanDetails.getUserLevel()));

        // 邀请码
        binding.invitationCodeText.setText(fanDetails.getInviteCode());

        // 备注名
        binding.remarkText.setText(TextUtils.isEmpty(fanDetails.getRemarkName()) ? "暂未设置备注" : fanDetails.getRemarkName());
        // 微信号
        binding.weChatNumberText.setText(TextUtils.isEmpty(fanDetails.getWxNumber()) ? "暂未填写" : fanDetails.getWxNumber());

        // 上月预估收益
        binding.monthEarningsText.setText(fanDetails.getLastMonthEstimateIncome().toString());
        // 累计收益
        binding.accumulativeEarningsText.setText(fanDetails.getTotalEstimateIncome().toString());
        // 直属粉丝数量
        binding.directFansText.setText(fanDetails.getDirectlyFansNum().toString());
        // 最近一次下单时间
        binding.recentOrderTimeText.setText(fanDetails.getLastOrderTime());

        // Each lambda captures the entity passed to this call rather than reading the field.
        binding.copyInvitationCodeText.setOnClickListener(
                (View v) -> onInviteCodeClick(fanDetails, v));

        binding.copyWxText.setOnClickListener(
                (View v) -> onWxNumberClick(fanDetails, v));

        binding.closedImage.setOnClickListener(
                (View v) -> onCloseClick(v));


        return this;
    }

    private void onInviteCodeClick(FanDetailsResEntity fanDetails, View v) {
        // Unlike the WeChat ID, the invite code is copied without an emptiness check. The last
        // argument is the label handed to copyToClipboard.
        BuysomeUtils.copyToClipboard(activity, fanDetails.getInviteCode(), "邀请码");
    }

    private void onWxNumberClick(FanDetailsResEntity fanDetails, View v) {
        // An empty or null WeChat ID shows a toast instead of copying, which matches the
        // placeholder shown in the view.
        if (TextUtils.isEmpty(fanDetails.getWxNumber())) {
            ToastUtils.show("该用户暂未填写微信号");
            return;
        }

        // 复制到粘贴板
        BuysomeUtils.copyToClipboard(activity, fanDetails.getWxNumber(), "微信号");
    }

    private void onCloseClick(View v) {
        cancel();
    }
}
