/*
 * Routes a link or commodity URL to the Taobao SDK, the JD Kepler SDK, the in-app H5 screen or the
 * system's view intent. openLinkWithCallback is the main entry. It shows a toast for an empty link
 * and sends links on the app's own server host to requestActivityLink. Other links are sorted by
 * their scheme and host. requestActivityLink asks the server to resolve the link and dispatches on
 * the returned goods channel. Before the request it registers a login-complete listener on the
 * shared MyApplication instance so the request can be replayed. Channel 4 means Taobao and channel
 * 2 means JD in both openCommodity and requestActivityLink.
 */
package com.braberio.buysome.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.braberio.basislibrary.utils.LogUtils;
import com.braberio.basislibrary.utils.ToastUtils;
import com.braberio.buysome.MyApplication;
import com.braberio.buysome.activity.PreferentialShareActivity;
import com.braberio.buysome.activity.ShowH5Activity;
import com.braberio.buysome.api.ApiRequests;
import com.braberio.buysome.base.BaseActivity;
import com.braberio.buysome.config.AppConfig;
import com.braberio.buysome.entity.result.ActivityLinkResEntity;
import com.braberio.buysome.entity.result.CommodityThirdPartUrlResEntity;
import com.braberio.network.RequestCallback;
import com.braberio.network.entity.BaseRequestEntity;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class JumpUtils {

    /**
     * Channel 4 opens the mobile URL in Taobao, channel 2 opens the schema URL in JD, and any
     * other channel hands the schema URL to the system. If any of these throws, the mobile URL is
     * opened with the system view instead; that fallback sits outside the try, so an exception
     * from it propagates.
     */
    public static void openCommodity(Activity activity, CommodityThirdPartUrlResEntity commodityThirdPartUrlResEntity){
        //拉起页面
        try {
            if (commodityThirdPartUrlResEntity.getGoodsChannel()==4) {
                openTaobaoPage(activity, commodityThirdPartUrlResEntity.getMobileUrl());
            }else if (commodityThirdPartUrlResEntity.getGoodsChannel()==2) {//京东
                openJdPage(activity,commodityThirdPartUrlResEntity.getSchemaUrl());
            }else {
                openSystemView(commodityThirdPartUrlResEntity.getSchemaUrl(), activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            openSystemView(commodityThirdPartUrlResEntity.getMobileUrl(), activity);
        }
    }

    /**
     * Hands the URL to whichever installed app handles ACTION_VIEW; startActivity throws when no
     * app does, so callers that want a fallback wrap this call in a try.
     */
    public static void openSystemView(String url, Activity activity) {
        Uri uri = Uri.parse(url);
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(it);
    }

    /**
     * Same dispatch as openLinkWithCallback, with no completion callback.
     */
    public static void openLink(String url, Activity activity, String preTxt) {
        openLinkWithCallback(url,activity,preTxt,null);
    }

    public static void openLinkWithCallback(String url, Activity activity, String preTxt, DoneCallback doneCallback) {
        // Spaces are removed before the empty check, so a link made only of spaces counts as empty
        // and shows the toast.
        url = url.replace(" ", "");
        if (TextUtils.isEmpty(url)){
            ToastUtils.show("敬请期待~");
            return;
        }
        try{
            // split("//")[1] is the part of AppConfig.baseUrl after the first "//", that is its
            // host and any path. Links containing it are resolved by the server, and this method
            // returns early, so doneCallback is fired by requestActivityLink instead of below.
            if (url.contains(AppConfig.baseUrl.split("//")[1])){
                requestActivityLink(url,activity,preTxt,doneCallback);
                return;
            }
            // Only the scheme and host name the shop, so a path or query holding these letters
            // stays an ordinary link.
            Uri site = Uri.parse(url);
            String shop = site.getScheme() + "://" + site.getHost();
            // Matching is by substring, so any host containing "tb" or "ele" also goes to Taobao.
            // Taobao is tested first, so a host that also contains "jd" still goes to Taobao.
            if (shop.contains("taobao") || shop.contains("tb") || shop.contains("ele")){
                openTaobaoPage(activity,url);
            }else if(shop.contains("jd")){
                openJdPage(activity,url);
            }else if(url.startsWith("http")){
                activity.startActivity(ShowH5Activity.createIntent(activity,url,preTxt));
            }else {
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            }
        }catch (Exception e){
            // If any branch throws, for example when no app handles a custom scheme, the link is
            // loaded in the H5 screen as a last resort.
            e.printStackTrace();
            activity.startActivity(ShowH5Activity.createIntent(activity,url,preTxt));
        }
        // Reached after the launch attempt on every path except the server-resolved one, including
        // after the fallback.
        if (doneCallback!=null){
            doneCallback.onDone();
        }
    }

    /**
     * onRequestStart is called on a BaseActivity before the request so that it is balanced by
     * onRequestEnd in the response callbacks.
     */
    public static void requestActivityLink(String realUrl, Activity activity, String preTxt, DoneCallback doneCallback) {
        if(activity instanceof BaseActivity){
            ((BaseActivity)activity).onRequestStart();
        }
        // If login is needed, the listener replays this same request after login completes. It is
        // cleared after a successful response, or at login if this screen is finishing by then.
        MyApplication.getInstance().setLoginCompleteListener(new MyApplication.LoginCompleteListener() {
            @Override
            public void loginComplete() {
                if (activity.isFinishing()) {
                    MyApplication.getInstance().setLoginCompleteListener(null);
                    return;
                }
                requestActivityLink(realUrl,activity,preTxt,doneCallback);
            }
        });
        ApiRequests.getActivityLink(realUrl, new RequestCallback<ActivityLinkResEntity>() {
            @Override
            public void onSuccess(BaseRequestEntity<ActivityLinkResEntity> request, ActivityLinkResEntity body) {
                super.onSuccess(request, body);
                // A non-null pageInfo takes precedence over goodsChannel and opens the share
                // screen with the whole response and the original URL.
                if (body.getPageInfo()!=null){
                    activity.startActivity(PreferentialShareActivity.createIntent(activity,body,realUrl));
                }else {
                    switch (body.getGoodsChannel()) {
                        // Channel 0 loads the returned link in the H5 screen. Channels 1 and 3
                        // open nothing, but they still end loading, fire the callback and clear
                        // the listener below.
                        case 0:
                            activity.startActivity(ShowH5Activity.createIntent(activity,body.getLinkUrl(),preTxt));
                            break;
                        case 1:
                        case 3:
                            break;
                        case 4:
                            openTaobaoPage(activity,body.getLinkUrl());
                            break;
                        case 2:
                            openJdPage(activity,body.getLinkUrl());
                            break;
                        // Unlisted channel values hand the returned link to the system viewer.
                        default:
                            openSystemView(body.getLinkUrl(), activity);
                            break;
                    }
                }
                if(activity instanceof BaseActivity){
                    ((BaseActivity)activity).onRequestEnd();
                }
                if (doneCallback!=null){
                    doneCallback.onDone();
                }
                MyApplication.getInstance().setLoginCompleteListener(null);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, BaseRequestEntity<ActivityLinkResEntity> response) {
                super.onResponse(call, response);
                // onRequestEnd runs on this path as well as in onSuccess, balancing the onRequestStart
                // call made before the request.
                if(activity instanceof BaseActivity){
                    ((BaseActivity)activity).onRequestEnd();
                }
            }
        }, null);
    }

    /**
     * Looks up the launcher intent for the WeChat package and returns silently when WeChat is not
     * installed. Otherwise it builds a fresh MAIN/LAUNCHER intent aimed at that same component.
     */
    public static void openWeChat(Activity activity) {
        // 获取启动的Intent
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        // 未安装微信
        if (intent == null) {
            return;
        }
        // 创建Intent
        Intent launchIntent = new Intent(Intent.ACTION_MAIN);
        // 设置Category类型
        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // NEW_TASK starts WeChat in its own task instead of stacking it over this app's screens.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 设置Intent的ComponentName
        launchIntent.setComponent(intent.getComponent());

        activity.startActivity(launchIntent);
    }

    /**
     * The Kepler SDK tries to open the URL in the JD app. Only status 3 is acted on: the string
     * passed with it is loaded in the H5 screen titled "商品详情", and every other status is ignored.
     */
    public static void openJdPage(Activity activity, String url) {
        KeplerApiManager.getWebViewService().openAppWebViewPage(activity, url,
                new KeplerAttachParameter(), new OpenAppAction() {
                    @Override
                    public void onStatus(int status, final String s) {
                        if (status == 3) {
                            activity.startActivity(ShowH5Activity.createIntent(activity,s,"商品详情"));
                        }
                    }
                });
    }

    /**
     * Success needs no handling here. Every failure is logged with its code and message, but only
     * code -1 is also shown to the user as a toast.
     */
    public static void openTaobaoPage(Activity activity,String url) {
        BuysomeUtils.openTaobaoUrl(activity, url, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtils.logDebugWithTag("淘宝授权", "code=" + code + ", msg=" + msg);
                if (code==-1){
                    ToastUtils.show("淘宝授权:"+msg);
                }
            }
        });
    }

    /**
     * Fired once a launch attempt has been made; requestActivityLink fires it only from its
     * success callback.
     */
    public interface DoneCallback{
        void onDone();
    }
}
