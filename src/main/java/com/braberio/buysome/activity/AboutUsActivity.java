/*
 * Shows the about screen, whose two text links open the user agreement and privacy policy pages in
 * ShowH5Activity with fixed titles.
 */
package com.braberio.buysome.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;
import com.braberio.buysome.base.BaseActivity;
import com.braberio.buysome.databinding.ActivityAboutUsBinding;
import com.braberio.buysome.utils.BuysomeUtils;

public class AboutUsActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Builds the launch intent; it carries no extras.
     */
    public static Intent createIntent(Activity context) {
        return new Intent(context, AboutUsActivity.class);
    }
    protected ActivityAboutUsBinding inflateBinding() {
        return ActivityAboutUsBinding.inflate(getLayoutInflater());
    }
    @Override
    protected  ViewBinding requireViewBinding(){return inflateBinding();}
    @Override
    protected void initData() {
        // Both links use this activity as their click listener, and onClick tells them apart by
        // view id.
        super.initData();
        ((ActivityAboutUsBinding) viewBinding).tvPrivacy.setOnClickListener(this);
        ((ActivityAboutUsBinding) viewBinding).tvAgreement.setOnClickListener(this);

        titleView.setTitle("关于我们");
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps flagged by isFastClick are ignored, so a burst of taps opens a single
        // page.
        if (BuysomeUtils.isFastClick()) {
            return;
        }
        // Ids other than the two links match no case and do nothing.
        switch (v.getId()) {
            case R.id.tvAgreement:
                startActivity(ShowH5Activity.createIntent(this, "https://h5.app.example/agreement.html", "用户协议"));
                break;
            case R.id.tvPrivacy:
                startActivity(ShowH5Activity.createIntent(this, "https://h5.app.example/privacy.html", "隐私协议"));
                break;
        }
    }
}
