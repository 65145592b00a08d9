/*
 * Application class that sets process-wide defaults, initializes third-party SDKs at startup and
 * holds a user callback and a login-complete listener for other code to read. Pull-to-refresh
 * defaults are set in a static block, so they are in place before any layout is inflated. onCreate
 * does all setup only in the main process: image, layout and network defaults, then analytics,
 * e-commerce SDKs and one-key login, and last it creates ClipboardSearchHelper so its lifecycle
 * callbacks exist before the first activity starts. Each SDK init method reads the stored
 * agreement flag itself and skips or reduces its work until the flag is true, so calling it again
 * after the flag is set performs the init it skipped.
 */
package com.braberio.buysome;

import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.provider.Settings;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.douxiangdian.ppa.R;
import com.braberio.basislibrary.basis.BasisApplicationApp;
import com.braberio.basislibrary.image.GlideImageEngine;
import com.braberio.basislibrary.utils.ImageLoader;
import com.braberio.basislibrary.utils.LogUtils;
import com.braberio.basislibrary.utils.PrefsUtils;
import com.braberio.basislibrary.utils.Utils;
import com.braberio.buysome.api.ResultCallback;
import com.braberio.buysome.config.AppConfig;
import com.braberio.buysome.utils.BuysomeUtils;
import com.braberio.buysome.view.MyClassicsFooter;
import com.braberio.network.HttpRequestManager;
import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.Listener.IOaidCallBck;
import com.kepler.jd.login.KeplerApiManager;
import com.luck.picture.lib.app.IApp;
import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.scwang.smart.refresh.header.WaterDropHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.taobao.alilibrary.AliUtils;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSizeConfig;

public class MyApplication extends BasisApplicationApp implements IApp {
    /**
     * Request headers shared by onCreate and initThirdPartySdks; the whole map is stored under
     * REQUEST_HEAD each time it changes, so later entries are added to the earlier ones.
     */
    Map<String, String> headers = new HashMap<>();

    static {//设置全局的 Header 和 Footer 构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout refreshContent) {
                // Every SmartRefreshLayout that sets no header of its own gets a WaterDropHeader.
                return new WaterDropHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout refreshContent) {
                // ClassicsFooter.REFRESH_FOOTER_* are static, so these texts apply to every ClassicsFooter
                // in the process. They are set again for each footer created.
                ClassicsFooter.REFRESH_FOOTER_FINISH = "";
                ClassicsFooter.REFRESH_FOOTER_NOTHING = "────────    我也是有底线的    ────────";
                // Returns the app's own footer subclass with a title size of 12 and the
                // text_cecece color from resources.
                MyClassicsFooter footer = new MyClassicsFooter(context);
                footer.setTitleSize(12);
                footer.setTitleColor(Utils.getColor(R.color.text_cecece));
                return footer;
            }
        });
    }

    public static MyApplication getInstance() {
        // Casts the application stored by the base class, so this works only while this class is
        // the app's Application.
        return (MyApplication) BasisApplicationApp.getApp();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.logDebug("********************应用开始启动****************");
        String currName = getCurrentProcessName();
        //只在主进程中初始化
        if (currName != null && currName.equals("com.douxiangdian.ppa")) {
            LogUtils.logDebug("初始化");
            HashMap<String, Object> map = new HashMap<>();
            map.put("use_speedy_classloader", true);
            map.put("use_dexloader_service", true);
            // Class-loading and dex-loading options for the X5 web SDK.
            QbSdk.initTbsSettings(map);

            // Both the default and the error image options show the same placeholder while loading
            // and on failure.
            ImageLoader.defaultOptions.error(R.mipmap.ic_load_placeholder).placeholder(R.mipmap.ic_load_placeholder);
            ImageLoader.errorOptions.error(R.mipmap.ic_load_placeholder).placeholder(R.mipmap.ic_load_placeholder);

            //屏蔽系统字体大小对 AndroidAutoSize 的影响
            AutoSizeConfig.getInstance().setExcludeFontScale(true);

            // Written on every start of the main process, so a value saved by an earlier run is
            // always overwritten.
            PrefsUtils.getInstance().put("API_VERSION", (Object) "v20");
            headers.put("app-version", "220216000");
            headers.put("platform", "android");
            PrefsUtils.getInstance().put("REQUEST_HEAD", headers);
            HttpRequestManager.getInstance().setBaseUrl(AppConfig.baseUrl);

            // Registers this object as the picture selector's IApp, which supplies getAppContext
            // and getPictureSelectorEngine below.
            PictureAppMaster.getInstance().setApp(this);

            //友盟统计
            initUmengAnalytics();

            //初始化第三方sdk
            initThirdPartySdks();

            //一键登录
            initOneKeyLogin();

            //检测剪切板是否有分享口令
            ClipboardSearchHelper.getInstance();
        }
    }


    public void initThirdPartySdks() {
        // Without agreement nothing here runs: no device-number header, no VM policy change, and
        // neither e-commerce SDK is initialized.
        boolean isAgreeUserAgreementAlready = (Boolean) PrefsUtils.getInstance().get("AGREE_USER_AGREEMENT", Boolean.valueOf(false));
        if (!isAgreeUserAgreementAlready) return;

        // The device id is added to the same map onCreate filled, and the whole map is stored
        // again.
        headers.put("deviceNumber", AliUtils.getUtdid(this));
        PrefsUtils.getInstance().put("REQUEST_HEAD", headers);
        if (Build.VERSION.SDK_INT >= 24) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        //京东sdk初始化
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // The Android ID is passed both as the device id and, through the callback, as the OAID;
        // success and failure are only logged, and a failed init is not retried here.
        KeplerApiManager.asyncInitSdk(this, "YOUR_KEPLER_APP_KEY", "YOUR_KEPLER_APP_SECRET", androidId, new IOaidCallBck() {
            @Override
            public String getOaid() {
                return androidId;
            }
        }, new AsyncInitListener() {
            @Override
            public void onSuccess() {
                LogUtils.logDebugWithTag("Kepler", "Kepler asyncInitSdk onSuccess ", new Object[0]);
            }

            @Override
            public void onFailure() {
                LogUtils.logDebugWithTag("Kepler", "Kepler asyncInitSdk 授权失败，请检查lib 工程资源引用；包名,签名证书是否和注册一致", new Object[0]);
            }
        });

        // Initialized asynchronously; the outcome is only logged.
        AlibcTradeSDK.asyncInit(this, new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
                LogUtils.logDebug("阿里百川初始化成功");
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtils.logDebug("阿里百川初始化失败: " + code + "=>" + msg);
            }
        });
    }

    public void initUmengAnalytics() {
        // Runs only when isBlockedFeature returns true; otherwise analytics is neither
        // pre-initialized nor configured.
        if (!BuysomeUtils.isBlockedFeature()) return;
        // Full init only after agreement, pre-init before it; the channel is the fixed value
        // localTest in both cases.
        if ((Boolean) PrefsUtils.getInstance().get("AGREE_USER_AGREEMENT", Boolean.valueOf(false)))
            UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "localTest", UMConfigure.DEVICE_TYPE_PHONE, null);
        else {
            //未同意用户协议时只做预初始化
            UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "localTest");
        }
        LogUtils.logDebug("应用渠道:" + "localTest");

        /*
         *  自动统计页面模式
         */
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        //关闭友盟日志
        UMConfigure.setLogEnabled(false);
    }

    public void initOneKeyLogin() {
        boolean agreeUserAgreement = (Boolean) PrefsUtils.getInstance().get("AGREE_USER_AGREEMENT", Boolean.valueOf(false));
        if (agreeUserAgreement) {
            com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().init(this.getApplicationContext(), "YOUR_SHANYAN_APP_ID", new com.chuanglan.shanyan_sdk.listener.InitListener() {
                @Override
                public void getInitStatus(int code, String result) {
                    LogUtils.logDebug("一键登录初始化:" + code + result);
                    // Phone info is requested inside the init callback whatever status code init
                    // reports; both results are only logged.
                    com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().getPhoneInfo(new com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener() {
                        @Override
                        public void getPhoneInfoStatus(int code, String result) {
                            LogUtils.logDebug("一键登录初始化:" + code + result);
                        }
                    });
                }
            });
        }
    }

    /**
     * Process-wide holder read and written through getUserEntity and setUserEntity; it stays null
     * until something sets it.
     */
    private ResultCallback userEntity;

    public interface LoginCompleteListener {
        void loginComplete();
    }

    /**
     * Single listener slot: setting a new one replaces the previous one.
     */
    private LoginCompleteListener loginCompleteListener;

    @Override
    public PictureSelectorEngine getPictureSelectorEngine() {
        // A new engine object is returned on each call, but the image engine inside it is Glide's
        // shared instance.
        return new PictureSelectorEngine() {
            @Override
            public ImageEngine createEngine() {
                return GlideImageEngine.getInstance();
            }

            @Override
            public OnResultCallbackListener<LocalMedia> getResultCallbackListener() {
                // Both callbacks are empty, so results delivered through this default listener are
                // dropped.
                return new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {

                    }

                    @Override
                    public void onCancel() {

                    }
                };
            }
        };
    }

    public ResultCallback getUserEntity() {
        return userEntity;
    }

    public void setUserEntity(ResultCallback userEntity) {
        this.userEntity = userEntity;
    }

    @Override
    public Context getAppContext() {
        // The application itself serves as the picture selector's context.
        return this;
    }

    public void setLoginCompleteListener(LoginCompleteListener loginCompleteListener) {
        this.loginCompleteListener = loginCompleteListener;
    }

    public LoginCompleteListener getLoginCompleteListener() {
        return loginCompleteListener;
    }
}
