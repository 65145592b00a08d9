/*
 * Parses a raw response body into a typed BaseRequestEntity and routes it by return code to a
 * RequestCallback. It serves both as a Retrofit Callback and, through parseResponse, as the map
 * step of HomeRequests' Rx chains. With a LifecycleOwner, results go through MutableLiveData, so
 * the listener runs on the main thread only while the owner is active, and back-to-back posts can
 * collapse to the last one. lastBody, set by each parse, feeds the -404 message and the
 * authorisation intent.
 */
package com.braberio.buysome.api;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.braberio.basislibrary.basis.ActivityStackManager;
import com.braberio.basislibrary.utils.GsonUtils;
import com.braberio.basislibrary.utils.PrefsUtils;
import com.braberio.basislibrary.utils.ToastUtils;
import com.braberio.buysome.MyApplication;
import com.braberio.buysome.activity.AuthorizeRecordActivity;
import com.braberio.buysome.base.BaseActivity;
import com.braberio.buysome.utils.LoginUtils;
import com.braberio.network.RequestCallback;
import com.braberio.network.body.ResponseBodyParser;
import com.braberio.network.entity.BaseRequestEntity;
import com.umeng.umcrash.UMCrash;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResultCallback<T extends BaseRequestEntity> implements Callback<ResponseBody> {
    RequestCallback<Object> listener;
    private String lastBody = "{}";
    /**
     * Set only in onResponse and onFailure, so it stays null when the callback is driven through
     * parseResponse from an Rx chain.
     */
    private Call call;
    private Type entityType;
    MutableLiveData<BaseRequestEntity> liveEntity;
    private boolean showErrorToast = true;

    public Call getCall() {
        return call;
    }

    /**
     * A direct instance has Object as its generic superclass, so the cast below throws. When event
     * is given, this must run on the main thread because LiveData.observe requires it.
     */
    public ResultCallback(RequestCallback listener, LifecycleOwner event) {
        this.listener = listener;
        // 解析类型取自匿名子类的泛型参数
        entityType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        if (event != null) {
            liveEntity = new MutableLiveData<>();
            liveEntity.observe(event, entity -> handleLiveEntity(entity));
        }
    }

    public ResultCallback(RequestCallback listener, LifecycleOwner event, boolean showErrorToast) {
        this(listener, event);
        this.showErrorToast = showErrorToast;
    }

    private void handleLiveEntity(BaseRequestEntity entity) {
        handleEntity(entity);
    }

    /**
     * Silently ignores a null listener or entity; code 0 goes to onSuccess, and every other code
     * gets its side effect and then onResponse.
     */
    private void handleEntity(BaseRequestEntity entity) {
        if (listener == null) return;
        if (entity == null) return;
        int code = entity.getReturnCode();
        if (code == 0) {
            listener.onSuccess(entity, entity.getData());
        } else {
            Activity lastActivity = ActivityStackManager.getInstance().getTopActivity();
            switch (entity.getReturnCode()) {
                case -404:
                    entity.setReturnMsg("\u63a5\u53e3\u5f02\u5e38:" + lastBody);
                    break;
                // Clears the stored token, and if the top activity is a BaseActivity, opens login
                // and hides its loading view; the data field is replaced by a message string.
                case -1:
                    entity.setData("\u8bf7\u5148\u767b\u5f55");
                    entity.setReturnMsg("");//清空消息
                    //清除登录令牌
                    PrefsUtils.getInstance().put("ACCESS_TOKEN", (Object) "");
                    if (lastActivity instanceof BaseActivity) {
                        LoginUtils.startLogin((BaseActivity) lastActivity);
                        ((BaseActivity) lastActivity).hideLoading();
                    }
                    break;
                case 14:
                case 110:
                    MyApplication app = MyApplication.getInstance();
                    app.setUserEntity(this);
                    if (lastActivity == null) break;
                    Intent intent = AuthorizeRecordActivity.createIntent(lastActivity, lastBody);
                    lastActivity.startActivity(intent);
                    break;
                // Codes 1 to 3 skip the toast but still reach onResponse.
                case 1:
                case 2:
                case 3:
                    break;
                default:
                    if (showErrorToast) ToastUtils.show(entity.getReturnMsg());
            }

            listener.onResponse(call, entity);
        }
    }

    /**
     * Also parses the error body, so a non-2xx reply with JSON still reaches handleEntity;
     * anything thrown while parsing goes to onFailure.
     */
    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> r) {
        this.call = call;
        try {
            ResponseBody bean;
            bean = r.isSuccessful() ? r.body() : r.errorBody();
            parseResponse(bean);
        } catch (Throwable t) {
            onFailure(call, t);
        }
    }

    public T parseResponse(ResponseBody body) {
        lastBody = ResponseBodyParser.readBodyString(body);
        T entity = GsonUtils.fromJson(lastBody, entityType);
        // postValue delivers later on the main thread, so the returned entity can reach the Rx
        // chain before the listener sees it.
        if (liveEntity != null)
            liveEntity.postValue(entity);
        else
            handleEntity(entity);
        return entity;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
        this.call = call;
        listener.setCallback(this);
        // The synthetic -999 entity falls to the default branch, which toasts when showErrorToast
        // is on and then calls onResponse.
        BaseRequestEntity entity = new BaseRequestEntity();
        entity.setReturnMsg("\u7f51\u7edc\u5d29\u6e83\u5566\uff0c\u8bd5\u8bd5\u5237\u65b0\u9875\u9762\uff5e");
        entity.setReturnCode(-999);
        if (liveEntity == null)
            handleEntity(entity);
        else
            liveEntity.postValue(entity);
        String urlStr = "";
        // When reached from subscribeWithCallback, call is null, so the lookup throws here and
        // urlStr stays empty.
        try {
            urlStr = call.request().url().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Exception ex = new Exception("\u63a5\u53e3:" + urlStr + "\u5f02\u5e38\u4fe1\u606f:" + throwable.getMessage());
        UMCrash.generateCustomLog(ex, "RequestException");
        throwable.printStackTrace();
    }
}
