/*
 * A non-cancelable dialog that, each time showArticle runs, shows itself, resets its status icons,
 * and disables the confirm button. It then copies the article text to the clipboard and starts an
 * image download through BuysomeUtils. Only the download's onSuccess callback turns the save
 * spinner into a tick and enables confirm. Confirm calls JumpUtils.openWeChat and cancels the
 * dialog, while the cancel view only dismisses it.
 */
package com.braberio.buysome.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.douxiangdian.ppa.R;
import com.braberio.basislibrary.utils.Utils;
import com.braberio.buysome.databinding.LayoutGoodArticleShareDialogBinding;
import com.braberio.buysome.entity.result.CommodityDetailResEntity;
import com.braberio.buysome.entity.result.GoodArticleResEntity;
import com.braberio.buysome.utils.BuysomeUtils;
import com.braberio.buysome.utils.JumpUtils;

import java.io.File;
import java.util.List;

public class GoodArticleShareDialog extends Dialog {
    LayoutGoodArticleShareDialogBinding binding;
    Activity activity;

    public GoodArticleShareDialog(Activity activity) {
        super(activity, R.style.ActionSheetDialogStyle);
        this.activity = activity;

        binding = LayoutGoodArticleShareDialogBinding.inflate(activity.getLayoutInflater());
        binding.tvCancel.setOnClickListener(this::onCancelClicked);

        // Outside touches and the back key are both ignored, so tvCancel and tvConfirm are the
        // only ways to close the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(binding.getRoot());
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    public void showArticle(GoodArticleResEntity.ListDTO article, Fragment fragment) {
        super.show();

        //构造分享的商品信息
        {
            CommodityDetailResEntity entity = new CommodityDetailResEntity();
            entity.setGoodsChannel(article.getGoodsChannel());
            entity.setGoodsId(article.getGoodsId());
            entity.setShareSource(2);
        }

        //重置UI
        {
            //重置分享图标
            binding.pbShareLoad.setVisibility(View.VISIBLE);
            binding.ivShareComplete.setVisibility(View.INVISIBLE);

            //重置保存图片图标
            binding.ivSaveComplete.setVisibility(View.INVISIBLE);
            binding.pbSaveLoad.setVisibility(View.VISIBLE);

            //重置确定按钮
            binding.tvConfirm.setTextColor(Utils.getColor(R.color.text_999999));
            binding.tvConfirm.setEnabled(false);
        }

        //执行复制文案,和下载图片的方法
        {
            // The share indicator switches to complete at once, before the clipboard copy. Only
            // the image step waits on a callback.
            binding.pbShareLoad.setVisibility(View.GONE);
            binding.ivShareComplete.setVisibility(View.VISIBLE);

            BuysomeUtils.copyToClipboard(activity, article.getArticleContent(), null);
            // Only onSuccess is overridden, so confirm stays grey and disabled until a download
            // reports success.
            BuysomeUtils.downloadAndSaveImages(article.getArticlePictureUrls(), new BuysomeUtils.ResultCallback<List<File>>() {
                @Override
                public void onSuccess(List<File> result) {
                    binding.ivSaveComplete.setVisibility(View.VISIBLE);
                    binding.pbSaveLoad.setVisibility(View.GONE);

                    //确定按钮
                    binding.tvConfirm.setTextColor(Utils.getColor(R.color.colorPrimary));
                    binding.tvConfirm.setEnabled(true);
                }
            }, activity);
        }

        // The listener is set again on each show. A View holds one click listener, so repeated
        // calls replace it rather than adding to it.
        binding.tvConfirm.setOnClickListener(this::onShareClicked);
    }

    private void onShareClicked(View view) {
        //跳转微信
        JumpUtils.openWeChat(activity);
        cancel();
    }
}
