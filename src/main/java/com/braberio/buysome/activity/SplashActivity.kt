/*
 * Launch screen that asks the backend for an open-screen advertisement and then moves on. With an
 * advertisement it first loads the ad image, and only when that load succeeds does it start
 * AdvertisingActivity with the ad and leave. A null ad or a failed image load goes to
 * MainActivity. Every route to the main screen goes through navigateToMain.
 */
package com.braberio.buysome.activity

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.douxiangdian.ppa.R
import com.braberio.basislibrary.utils.ImageLoader
import com.braberio.buysome.api.ApiRequests
import com.braberio.buysome.base.BaseActivity
import com.braberio.buysome.databinding.ActivitySplashBinding
import com.braberio.buysome.entity.result.OpenScreenAdvertisingResEntity
import com.braberio.network.RequestCallback
import com.braberio.network.entity.BaseRequestEntity
import okhttp3.ResponseBody
import retrofit2.Call

class SplashActivity : BaseActivity<ViewBinding>() {

    /**
     * 主布局
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun requireViewBinding(): ViewBinding {
        return inflateBinding()
    }

    override fun inflateBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ApiRequests.getOpenScreenAd(object : RequestCallback<OpenScreenAdvertisingResEntity>() {
            // As overridden here, this callback goes to MainActivity without reading entity.
            override fun onResponse(
                call: Call<ResponseBody>,
                entity: BaseRequestEntity<OpenScreenAdvertisingResEntity>?,
            ) {
                navigateToMain()
            }

            override fun onSuccess(
                result: BaseRequestEntity<OpenScreenAdvertisingResEntity>,
                advertising: OpenScreenAdvertisingResEntity?,
            ) {
                if (advertising == null) {
                    navigateToMain()
                } else {
                    ImageLoader.loadBitmap(this@SplashActivity,
                        advertising.image,
                        object : ImageLoader.BitmapCallback() {
                            // The bitmap itself is not used here; the load only has to succeed
                            // before the ad screen starts.
                            override fun onSuccess(bitmap: Bitmap?) {
                                super.onSuccess(bitmap)
                                startActivity(AdvertisingActivity.createIntent(this@SplashActivity, advertising))
                                // After the ad screen has been started, the splash is left through
                                // onBackPressed.
                                onBackPressed()
                            }

                            override fun onFailure() {
                                super.onFailure()
                                navigateToMain()
                            }
                        })
                }
            }
        }, lifecycleOwner)
    }

    override fun onResume() {
        super.onResume()
    }

    fun navigateToMain() {
        startActivity(MainActivity.createIntent(this))
        // Any exception from finish is swallowed; MainActivity has already been started by that
        // point.
        try {
            finish()
        } catch (_: Exception) {
        }
    }

    fun onClick(view: View) {
        val intent = Intent("android.intent.action.VIEW")
        val `data`: Uri? = Uri.parse("tatatashi://hosttest/pathtest?paramId=参数值")
        `intent`.setData(`data`)
    }
}
