/*
 * Shows a full-screen launch advert loaded from the entity passed in the intent, with a skip label
 * that counts down before moving on to MainActivity. The countdown starts only after ImageLoader
 * delivers the image, stops in onPause and is reposted in onResume. Every exit path goes through
 * finishToMain, which stops the countdown, starts MainActivity and backs out of this screen.
 * Tapping the advert opens its link and zeroes the count, so coming back leads straight on. A
 * failed image load skips the advert entirely.
 */
package com.braberio.buysome.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.jaeger.library.StatusBarUtil;
import com.braberio.basislibrary.utils.ImageLoader;
import com.braberio.basislibrary.utils.LogUtils;
import com.braberio.buysome.base.BaseActivity;
import com.braberio.buysome.databinding.ActivityAdvertisingBinding;
import com.braberio.buysome.entity.result.OpenScreenAdvertisingResEntity;
import com.braberio.buysome.utils.BuysomeUtils;
import com.braberio.buysome.utils.JumpUtils;

/**
 * 开屏广告页
 */
public class AdvertisingActivity extends BaseActivity {

    @Override
    protected ViewBinding requireViewBinding() {
        return inflateBinding();
    }

    private OpenScreenAdvertisingResEntity adEntity;

    /**
     * The entity travels as a Serializable extra under "data", which initData reads back with
     * getSerializableExtra.
     */
    public static Intent createIntent(Activity context, OpenScreenAdvertisingResEntity entity) {
        Intent intent = new Intent(context, AdvertisingActivity.class);
        intent.putExtra("data", entity);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window flag and the transparent status bar are both set before super.onCreate, so
        // they are in place while the base activity is created.
        this.fitSystemWindows = false;
        StatusBarUtil.setTransparent(this);
        super.onCreate(savedInstanceState);

    }

    protected ActivityAdvertisingBinding inflateBinding() {
        return ActivityAdvertisingBinding.inflate(getLayoutInflater());
    }

    private final int skipSeconds = 3;//s
    /**
     * Each tick of countdownTask decrements this. Trace: 3 is shown at start, then 2, 1 and 0 one
     * second apart, and the tick that reaches -1 calls finishToMain, so the advert stays about
     * four seconds after the image loads.
     */
    private int remainingSeconds = skipSeconds;
    /**
     * Set only once the image has loaded and the first tick is posted; onResume reposts the task
     * only when this is true.
     */
    private boolean countdownStarted = false;
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Stops when the binding is gone, so a tick arriving after teardown touches no views.
            if (viewBinding == null||((ActivityAdvertisingBinding) viewBinding).tvJumpOver == null) {
                return;
            }
            remainingSeconds--;
            // The label never shows a negative count; -1 only triggers the exit.
            if (remainingSeconds >= 0) {
                ((ActivityAdvertisingBinding) viewBinding).tvJumpOver.setText("跳过 " + remainingSeconds);
            }

            LogUtils.logDebug("倒计时跳过 " + remainingSeconds);
            if (remainingSeconds < 0) {
                finishToMain();
            } else {
                ((ActivityAdvertisingBinding) viewBinding).ivAdvertising.postDelayed(countdownTask, 1000);
            }
        }
    };

    @Override
    protected void initData() {
        super.initData();
        ((ActivityAdvertisingBinding) viewBinding).tvJumpOver.setText("跳过 " + remainingSeconds);
        adEntity = (OpenScreenAdvertisingResEntity) getIntent().getSerializableExtra("data");
        // The countdown does not start until this load succeeds, and a failed load goes straight
        // to MainActivity.
        ImageLoader.loadBitmap(this, adEntity.getImage(), new ImageLoader.BitmapCallback() {

            @Override
            public void onSuccess(Bitmap bitmap) {
                // If the binding is gone by the time the bitmap arrives, the advert is abandoned
                // and the app moves on.
                if (viewBinding != null) {
                    ((ActivityAdvertisingBinding) viewBinding).ivAdvertising.setImageBitmap(bitmap);
//                    开启倒计时
                    ((ActivityAdvertisingBinding) viewBinding).ivAdvertising.postDelayed(countdownTask, 1000);
                    countdownStarted = true;
                }else {
                    finishToMain();
                }
            }

            @Override
            public void onFailure() {
                super.onFailure();
                finishToMain();
            }
        });
        ((ActivityAdvertisingBinding) viewBinding).tvJumpOver.setOnClickListener(v -> onSkipClick(v));
        ((ActivityAdvertisingBinding) viewBinding).ivAdvertising.setOnClickListener(v -> onAdClick(v));
    }

    /**
     * Skipping leaves at once, whatever count remains.
     */
    private void onSkipClick(View v) {

        finishToMain();
    }

    /**
     * 广告点击事件
     */
    private void onAdClick(View v) {
        if (BuysomeUtils.isFastClick()) {
            return;
        }
        // With the countdown stopped and remainingSeconds at 0, returning from the opened link
        // makes onResume finish to MainActivity.
        JumpUtils.openLink(adEntity.getJumpLink(), this, "");
        ((ActivityAdvertisingBinding) viewBinding).ivAdvertising.removeCallbacks(countdownTask);
        //将倒计时置为0
        remainingSeconds = 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A zero count means the advert was tapped or the page paused during its last displayed
        // second; either way resuming moves on.
        if (remainingSeconds == 0) {
            finishToMain();
            return;
        }
        // If the countdown had already started before the pause, it resumes. Before the image
        // has loaded, nothing is posted.
        if (countdownStarted) {
            ((ActivityAdvertisingBinding) viewBinding).ivAdvertising.removeCallbacks(countdownTask);
            ((ActivityAdvertisingBinding) viewBinding).ivAdvertising.postDelayed(countdownTask, 1000);
        }
    }

    @Override
    protected void onPause() {
        // Removing the pending tick keeps the countdown from advancing while another screen is in
        // front.
        super.onPause();
        ((ActivityAdvertisingBinding) viewBinding).ivAdvertising.removeCallbacks(countdownTask);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 跳转到首页
     */
    private void finishToMain() {
        // When the count is already below zero, the label still shows 0 from the previous tick, so
        // it is rewritten only for counts of 0 or more.
        if (viewBinding != null&&remainingSeconds>=0) {
            ((ActivityAdvertisingBinding) viewBinding).tvJumpOver.setText("跳过 " + 0);
        }
        if (viewBinding != null) {
            ((ActivityAdvertisingBinding) viewBinding).ivAdvertising.removeCallbacks(countdownTask);
        }
        // MainActivity is started before onBackPressed takes this screen off, so the advert does
        // not stay behind it.
        startActivity(MainActivity.createIntent(this));
        onBackPressed();
    }
}
