/*
 * Base for request callbacks: subclasses override onSuccess or onResponse, both empty by default,
 * to receive a BaseRequestEntity of T.
 */
package com.braberio.network;

import com.braberio.network.entity.BaseRequestEntity;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * 请求回调
 *
 * @param <T>
 */
public abstract class RequestCallback<T> {
    /**
     * 请求成功
     *
     * @param entity
     */
    public void onSuccess(BaseRequestEntity<T> entity, T data) {
    }

    ;

    /**
     * Retrofit Callback stored and returned as given.
     */
    private Callback callback;

    public Callback getCallback() {
        return callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * 请求成功
     *
     * @param requestCall
     * @param entity
     */
    public void onResponse(Call<ResponseBody> requestCall, BaseRequestEntity<T> entity) {
    }

    ;
}
