/*
 * Shows one advertising image in a non-cancelable dialog. showAd does nothing for a null entity.
 * Otherwise it shows the dialog, loads the image with a 12 dp transform, and makes the image open
 * the entity's jump link. The dialog closes through the close icon, or through cancel once
 * JumpUtils reports onDone.
 */
package com.braberio.buysome.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.douxiangdian.ppa.R;
import com.braberio.basislibrary.utils.ImageLoader;
import com.braberio.basislibrary.utils.Utils;
import com.braberio.buysome.databinding.LayoutHomeAdvertisingBinding;
import com.braberio.buysome.entity.result.WelfareResEntity;
import com.braberio.buysome.utils.BuysomeUtils;
import com.braberio.buysome.utils.JumpUtils;

public class HomeAdvertisingDialog extends Dialog {
    Activity activity;
    LayoutHomeAdvertisingBinding binding;

    public HomeAdvertisingDialog(Activity activity) {
        super(activity, R.style.ActionSheetDialogStyle);
        this.activity = activity;

        binding = LayoutHomeAdvertisingBinding.inflate(activity.getLayoutInflater());
        binding.ivClose.setOnClickListener(this::onCloseClicked);

        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(binding.getRoot());
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    public void showAd(WelfareResEntity advertising) {
        if (advertising != null) {
            show();
            // The 12 dp value is converted to pixels before it is passed as the transform
            // parameter.
            ImageLoader.loadWithTransform(binding.ivContent,
                    advertising.getShowImgUrl(),
                    Utils.dp2px(12.0F));
            binding.ivContent.setOnClickListener(v -> onAdClicked(advertising, v));
        }
    }

    private void onAdClicked(WelfareResEntity advertising, View view) {
        // A true result from BuysomeUtils.isFastClick drops the tap without opening anything.
        if (BuysomeUtils.isFastClick()) {
            return;
        }
        JumpUtils.openLinkWithCallback(advertising.getJumpImgUrl(), activity, advertising.getTitle(), new JumpUtils.DoneCallback() {
            @Override
            public void onDone() {
                // The dialog stays open until the callback fires. The qualified this is needed
                // because a plain this would refer to the anonymous callback.
                HomeAdvertisingDialog.this.cancel();
            }
        });
    }

}
