/*
 * Shows a shared commodity entity, passed in the launching Intent, inside a dedicated share
 * content view. createIntent stores the entity as a Serializable extra under "data", and initData
 * reads it back and hands it to the view. Tapping either the share view or the surrounding layout
 * closes the screen through onBackPressed.
 */
package com.braberio.buysome.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.braberio.basislibrary.utils.ImageLoader;
import com.braberio.buysome.base.BaseActivity;
import com.braberio.buysome.databinding.ActivityShowShareDetailBinding;
import com.braberio.buysome.entity.result.CommodityShareResEntity;

public class ShowShareDetailActivity extends BaseActivity<ActivityShowShareDetailBinding> {
    CommodityShareResEntity shareEntity;

    @Override
    protected ViewBinding requireViewBinding() {
        return inflateViewBinding();
    }

    protected ActivityShowShareDetailBinding inflateViewBinding() {
        return ActivityShowShareDetailBinding.inflate(getLayoutInflater());
    }

    public static Intent createIntent(Activity activity, CommodityShareResEntity shareEntity) {
        Intent intent = new Intent(activity, ShowShareDetailActivity.class);
        intent.putExtra("data", shareEntity);
        return intent;
    }

    @Override
    protected void initData() {
        super.initData();
        // If the "data" extra is absent, this is null and is passed on to showShareContent as is.
        shareEntity = (CommodityShareResEntity) getIntent().getSerializableExtra("data");

        // The bitmap callback only calls through to its base implementation, so the loaded bitmap
        // is not used here.
        viewBinding.shareContentView.showShareContent(shareEntity, new ImageLoader.BitmapCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                super.onSuccess(bitmap);
            }
        }, false);

        // The two listeners behave the same; both only call onBackPressed.
        viewBinding.shareContentView.setOnClickListener(this::onBackClick);
        viewBinding.contentLayout.setOnClickListener(this::onCloseClick);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onCloseClick(View view) {
        onBackPressed();
    }
}
