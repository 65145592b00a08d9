package com.douxiangdian.ppa.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.braberio.buysome.WeChatManager;

/**
 * The activity WeChat opens to return a result (login, share). It hands the intent to
 * WeChatManager's IWXAPI, which calls the manager's onResp, and closes at once.
 */
public class WXEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleWeChatIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleWeChatIntent(intent);
    }

    private void handleWeChatIntent(Intent intent) {
        WeChatManager manager = WeChatManager.getInstance();
        manager.getApi().handleIntent(intent, manager);
        finish();
    }
}
