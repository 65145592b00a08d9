/*
 * Builds Retrofit services over one shared OkHttp client builder, held by a lazily created
 * singleton. setBaseUrl must run first, since createService and createRxService build on the
 * Retrofit builder it creates. Each service call reconfigures the client with a header
 * interceptor, a system-log interceptor, an in-app log interceptor and 60-second timeouts, then
 * builds a fresh client. Header values come from stored preferences on every request, so a changed
 * token applies without rebuilding any service.
 */
package com.braberio.network;

import android.util.Log;

import com.braberio.basislibrary.utils.PrefsUtils;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 功能：
 * 网络请求管理类
 */
public class HttpRequestManager {

    /**
     * Volatile so that the unlocked read in getInstance sees a fully constructed instance.
     */
    private static volatile HttpRequestManager instance;
    /**
     * Null until setBaseUrl runs; each setBaseUrl call replaces it whole, dropping any call
     * adapter added to the old builder.
     */
    private Retrofit.Builder retrofitBuilder;
    private final String tag = HttpRequestManager.class.getSimpleName();
    private final long timeoutSeconds = 60;
    /**
     * Shared by every service this manager creates; configureClient changes it in place before
     * each build.
     */
    private OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
    //公共header拦截器
    private Interceptor headerInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // Read on each request rather than cached; with nothing stored the value is "", and
            // the header is still sent with that empty value.
            String token = (String) PrefsUtils.getInstance().get("ACCESS_TOKEN", "");
            String version = (String) PrefsUtils.getInstance().get("API_VERSION", "");
            Map<String, String> headers = PrefsUtils.getInstance().getMap("REQUEST_HEAD", String.class);

            Request originalRequest = chain.request();
            Request.Builder requestBuilder = originalRequest.newBuilder().method(originalRequest.method(), originalRequest.body());
            // header() replaces any same-named header, and the stored REQUEST_HEAD entries are
            // applied afterwards, so an entry named "token" or "version" overrides these two
            // values.
            requestBuilder.header("token", token);
            requestBuilder.header("version", version);
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                requestBuilder.header(entry.getKey(), entry.getValue());
            }
            Request request = requestBuilder.build();
            return chain.proceed(request);
        }
    };
    //公共Logging拦截器
    private HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {

        @Override
        public void log(String message) {
            Log.i("HttpLogging", message);
        }
    });
    private LogInterceptor logInterceptor = new LogInterceptor();


    public static HttpRequestManager getInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (HttpRequestManager.class) {
                if (instance == null) {
                    instance = new HttpRequestManager();
                }
            }
        }
        return instance;
    }

    public HttpRequestManager setBaseUrl(String baseUrl) {
        this.retrofitBuilder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create());
        return this;
    }

    public <S> ApiService getService() {
        return createService(ApiService.class);
    }

    public <S> ApiService getRxService() {
        return createRxService(ApiService.class);
    }

    public <S> S createService(Class<S> serviceClass) {
        configureClient();
        // Each call builds a new OkHttpClient from the shared builder, so a service made earlier
        // keeps the client it was built with.
        Retrofit retrofit = retrofitBuilder
                .client(clientBuilder.build())
                .build();
        return retrofit.create(serviceClass);
    }

    public <S> S createRxService(Class<S> serviceClass) {
        configureClient();
        Retrofit retrofit = retrofitBuilder
                .client(clientBuilder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }

    public void configureClient() {
        // Clearing first keeps repeated service creation from stacking interceptors; without it
        // each call would add three more, and headers and log entries would repeat.
        if (clientBuilder.interceptors() != null) {
            clientBuilder.interceptors().clear();
        }
        // Added first so the two logging interceptors run after it and see the token and version
        // headers it sets.
        clientBuilder.addInterceptor(headerInterceptor);

        // The system log gets request and response lines with headers, the token masked; full
        // bodies are kept only by logInterceptor for the in-app log screen.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        loggingInterceptor.redactHeader("token");
        clientBuilder.addInterceptor(loggingInterceptor);
        clientBuilder.addInterceptor(logInterceptor);

        //设置超时
        clientBuilder.connectTimeout(timeoutSeconds, TimeUnit.SECONDS);
        clientBuilder.readTimeout(timeoutSeconds, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(timeoutSeconds, TimeUnit.SECONDS);

        //证书与主机名校验使用系统默认配置
    }
}
