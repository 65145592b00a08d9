/*
 * Wraps the WeChat Open SDK for launching mini programs, sharing images, web pages and text, and
 * authorization login. A lazily created singleton owns the IWXAPI registered with the app ID, plus
 * a receiver that registers it again whenever WeChat broadcasts a refresh; that receiver sits on
 * the application context and is never unregistered. Login stores a callback and a random state
 * string; onResp, which gets responses when this object is used as the SDK's event handler, hands
 * the result to that callback once and then clears it. Each share method checks that WeChat is
 * installed and shows a toast instead of sending when it is not.
 */
package com.braberio.buysome;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.douxiangdian.ppa.R;
import com.braberio.basislibrary.basis.ActivityStackManager;
import com.braberio.basislibrary.utils.LogUtils;
import com.braberio.basislibrary.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.GetMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

/**
 * 微信开发sdk
 *
 * 1、微信小程序启动
 * 2、自动判断未安装提示
 * 3、分享文字、图片、网页等
 * 4、微信授权登录
 */
public class WeChatManager implements IWXAPIEventHandler {


    public IWXAPI getApi() {
        return api;
    }

    private IWXAPI api;

    private WeChatManager() {
        Context context = MyApplication.getApp();
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");//注册到微信

        //注册BroadcastReceiver
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 将该app注册到微信
                api.registerApp("YOUR_WECHAT_APP_ID");
            }
        };
        context.registerReceiver(broadcastReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    private static WeChatManager instance;

    public static WeChatManager getInstance() {
        if (instance == null) {
            instance = new WeChatManager();
        }
        return instance;
    }

    /**
     * 启动小程序
     *
     * @param path 小程序路径
     * @return true：已发起启动  false：未安装微信
     */
    public boolean launchMiniProgram(String path) {
        // 判断是否安装微信APP
        if (!api.isWXAppInstalled()) {
            return false;
        }

        // 启动Api
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";  // 填小程序原始id
        req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = 0;// 0：正式版
        // Only the installed check decides the return value; whether WeChat actually opens the
        // mini program is not reported.
        api.sendReq(req);
        return true;
    }

    /**
     * 启动另一个小程序
     *
     * @param path 小程序路径
     * @return false：未安装微信  其余情况返回 true
     */
    public boolean launchMiniProgramLegacy(String path) {
        // Same flow as launchMiniProgram but for a second mini program ID; any exception while
        // sending shows a retry toast, and the method still returns true.
        try {
            // 判断是否安装微信APP
            if (!api.isWXAppInstalled()) {
                return false;
            }
            // 启动Api
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_LEGACY_MINI_PROGRAM_ID";  // 填小程序原始id
            req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
            req.miniprogramType = 0;// 0：正式版
            api.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("网络崩溃啦，请重新尝试～");
        }
        return true;
    }

    /**
     * 分享图片
     *
     * @param bmp   图片bitmap
     * @param scene 是发送给好友还是朋友圈
     */
    public void shareImage(Bitmap bmp, int scene) {
        try {
            if (!api.isWXAppInstalled()) {
                ToastUtils.show("请先安装微信");
                return;
            }

            WXImageObject imageObject = new WXImageObject(bmp);
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imageObject;
            // The full image goes in imageObject, built before any recycling; the 150×150 copy
            // becomes the thumbnail.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
            // createScaledBitmap can return the source itself, and recycling only a distinct
            // original keeps the thumbnail intact until it is encoded. Either way the caller's
            // bitmap ends up recycled, here or inside bitmapToPngBytes, so it must not be used
            // after this call.
            if (thumbBmp != bmp) {
                bmp.recycle();
            }
            msg.thumbData = bitmapToPngBytes(thumbBmp, true);// 设置缩略图

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // With "img", createTransaction takes its non-webpage branch and returns the
            // transaction field of a new GetMessageFromWX.Req.
            req.transaction = createTransaction("img");
            req.message = msg;
            req.scene = scene;
            api.sendReq(req);
        } catch (Exception e) {
            // Any failure is only printed; no toast is shown.
            e.printStackTrace();
        }
    }

    /**
     * 分享网页
     *
     * @param webpageUrl  网址
     * @param title       标题
     * @param description 描述
     * @param scene       是发送给好友还是朋友圈
     * @param bmp         缩略图，为 null 时使用应用图标
     */
    public void shareWebpage(String webpageUrl, String title, String description, int scene,
                             Bitmap bmp) {
        if (!api.isWXAppInstalled()) {
            ToastUtils.show("请先安装微信");
            return;
        }

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;// 标题
        msg.description = description;// 描述

        if (bmp == null) {
            // The fallback thumbnail is the launcher icon decoded from resources.
            bmp = BitmapFactory.decodeResource(MyApplication.getApp().getResources(), R.mipmap.ic_launcher);
        }
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
        // Only the scaled copy is recycled by bitmapToPngBytes; the caller's bitmap stays usable
        // unless scaling returned that same object.
        msg.thumbData = WeChatManager.bitmapToPngBytes(thumbBmp, true);// 设置缩略图

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = createTransaction("webpage");
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    /**
     * 分享文本给好友
     */
    public void shareText(String text) {
        // 判断是否安装微信APP
        if (!api.isWXAppInstalled()) {
            ToastUtils.show("请先安装微信");
            return;
        }

        WXTextObject textObj = new WXTextObject();
        textObj.text = text;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = "文本";
        // 发送文本类型的消息
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Unlike the other shares, text always goes to a single chat (WXSceneSession) and builds
        // its transaction inline from the current millis.
        req.transaction = "text" + System.currentTimeMillis();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    private WeChatAuthCallback authCallback;

    /**
     * 微信授权登陆
     */
    public void login(WeChatAuthCallback callback) {
        // A second login before the first response replaces both callback and state, so only the
        // latest request can match.
        this.authCallback = callback;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        //随机状态信息，回调时校验
        req.state = authState = "随机码:" + System.currentTimeMillis() + new SecureRandom().nextLong();
        // There is no installed check here, unlike the share methods.
        api.sendReq(req);
    }

    // 记录authState 然后在微信登录返回时比较判断是否是本次登录
    private String authState = "";

    public interface WeChatAuthCallback {
        /**
         * 微信授权回调
         *
         * @param errCode     0： 成功   -2：用户取消   -4：用户拒绝
         * @param code        errCode值为0时才有值
         * @param canRegister 返回的 state 是否与本次请求一致
         */
        void onAuthResult(int errCode, String code, boolean canRegister);
    }

    /**
     * 微信回调
     * errCode 0：成功  -2：用户取消   -4：用户拒绝
     */
    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            // 授权回调
            SendAuth.Resp authResp = (SendAuth.Resp) resp;
            if (authCallback != null) {
                LogUtils.logDebug("微信返回code : " + authResp.code);
                // canRegister is true only if the response echoes this request's state; a stale
                // response with another state yields false.
                authCallback.onAuthResult(authResp.errCode, authResp.code, authState.equals(authResp.state));
                authState = "";
            }
            // Cleared even when already null, so each login gets at most one callback; responses
            // that are not auth responses leave the callback untouched.
            authCallback = null;
        }
        int errCode = resp.errCode;
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    /**
     * 创建标识
     *
     * @param type img webpage 或者随意
     */
    private String createTransaction(String type) {
        if (type.equals("webpage")) {
            // Example: "webpage" gives "webpage" followed by the current millis.
            return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
        } else {
            GetMessageFromWX.Req getMessage;
            try {
                getMessage = new GetMessageFromWX.Req();
                // Any other type returns the transaction of a fresh GetMessageFromWX.Req, or an
                // empty string if building it throws.
                return getMessage.transaction;
            } catch (Exception e) {
                return "";
            }
        }
    }

    public static byte[] bitmapToPngBytes(Bitmap bitmap, boolean bNeedRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (bNeedRecycle) {
            // Recycling comes after compress, so the encoded bytes are already in the stream; with
            // true the caller must not use the bitmap afterwards.
            bitmap.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect; the catch only covers the checked
            // exception.
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    public void shareImagesToWeChat(boolean isChatFriend, List<File> files) {
            if (!api.isWXAppInstalled()) {
                ToastUtils.show("请先安装微信");
                return;
            }
            try {
                Intent intent = new Intent();
                ComponentName comp;
                if (isChatFriend) {
                    // Explicit WeChat share screens: ShareImgUI for a chat, ShareToTimeLineUI for
                    // Moments, which also gets a fixed caption in Kdescription.
                    comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                } else {
                    comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                    intent.putExtra("Kdescription", "分享朋友圈的图片说明");
                }
                intent.setComponent(comp);
                intent.setAction("android.intent.action.SEND_MULTIPLE");
                intent.setType("image/*");
                ArrayList<Uri> imageUris = new ArrayList<Uri>();
                for (File inputFile : files) {
                    Uri inputUri = Uri.fromFile(inputFile);
                    imageUris.add(inputUri);
                }
                // An empty list still opens the share screen, only without EXTRA_STREAM.
                if (imageUris.size() > 0) {
                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
                }
                // Started from whichever activity is on top of the stack; any failure to start,
                // such as a missing component, is only printed.
                ActivityStackManager.getInstance().getTopActivity().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }
}
