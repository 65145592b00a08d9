/*
 * Broadcast receiver that turns network broadcasts into two hooks, onNetworkConnected and
 * onNetworkDisconnected, which do nothing here and can be overridden by a subclass. Wi-Fi on/off
 * events are only logged. The Wi-Fi network-state change and the general connectivity change are
 * checked independently, so one real change can call a hook twice, once from each broadcast.
 */
package com.braberio.buysome;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;

import com.braberio.basislibrary.utils.LogUtils;

public class NetworkReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // 监听wifi的打开与关闭，与wifi的连接无关
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            // 0 is only the fallback used when the extra is missing.
            LogUtils.logDebug("wifi状态 = " + intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0));
        }
        // 监听wifi的连接状态即是否连上了一个有效无线路由
        if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            Parcelable parcelableExtra = intent.getParcelableExtra
                    (WifiManager.EXTRA_NETWORK_INFO);
            // A broadcast without the network-info extra calls neither hook.
            if (null != parcelableExtra) {
                // 获取联网状态的NetworkInfo 对象
                NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                // 获取的State对象则代表着连接成功与否等状态
                NetworkInfo.State state = networkInfo.getState();
                // 判断网络是否已经连接
                boolean isConnected = state == NetworkInfo.State.CONNECTED;
                LogUtils.logDebug("网络是否已连接:" + isConnected);
                if (isConnected) {
                    onNetworkConnected();
                } else {
                    onNetworkDisconnected();
                }
            }
        }
        // 监听网络连接，包括wifi和移动数据的打开和关闭,以及连接上可用的连接都会接到监听
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            //获取联网状态的NetworkInfo对象
            NetworkInfo info = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            if (info != null) {
                //如果当前的网络连接成功并且网络连接可用
                if (NetworkInfo.State.CONNECTED == info.getState() && info.isAvailable()) {
                    // A connected network of any other type calls no hook, while the disconnect
                    // branch below calls the hook for every type.
                    if (info.getType() == ConnectivityManager.TYPE_WIFI || info.getType() == ConnectivityManager.TYPE_MOBILE) {
                        LogUtils.logDebug(getNetworkTypeName(info.getType()) + "网络连上");
                        onNetworkConnected();
                    }
                } else {
                    onNetworkDisconnected();
                    // For types other than mobile and Wi-Fi the logged name is empty.
                    LogUtils.logDebug(getNetworkTypeName(info.getType()) + "断开");
                }
            }
        }
    }

    private String getNetworkTypeName(int type) {
        // Unknown types map to an empty string rather than null, so the log text just leaves the
        // name out.
        String name = "";
        if (type == ConnectivityManager.TYPE_MOBILE) {
            name = "移动数据";
        } else if (type == ConnectivityManager.TYPE_WIFI) {
            name = "WIFI网络";
        }
        return name;
    }

    public void onNetworkDisconnected() {

    }

    public void onNetworkConnected() {

    }
}
