package com.braberio.network;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 功能：
 * 网络请求接口
 */
public interface ApiService {

    @GET
    Observable<ResponseBody> getQuery(@Url String path, @QueryMap Map<String, Object> query);

    /**
     * The body object is serialized by the Gson converter added in setBaseUrl.
     */
    @POST
    Observable<ResponseBody> postBody(@Url String path, @Body Object params);

    /**
     * json请求获取对象
     *
     * @param path
     * @param params
     * @return
     */
    @Headers("Content-type:application/json")
    @POST
    Call<ResponseBody> postJson(@Url String path, @Body Object params);

    /**
     * json请求获取对象
     *
     * @param path
     * @param query
     * @return
     */
    @GET
    Call<ResponseBody> getJson(@Url String path, @QueryMap Map<String, Object> query);

    /**
     * 多文件上传
     * List<MultipartBody.Part>: MultipartBody可以装载多个part，最后转换到List<MultipartBody.Part>形式
     */
    @Multipart
    @POST
    Call<ResponseBody> uploadFiles(@Url String path, @Part List<MultipartBody.Part> parts);

    /**
     * 多文件上传
     * 在上传多文件的同时也传输其他参数
     *
     * @param path
     * @param parts
     * @param query
     * @return
     */
    @Multipart
    @POST
    Call<ResponseBody> uploadFilesWithQuery(@Url String path, @Part List<MultipartBody.Part> parts, @QueryMap Map<String, Object> query);

    /**
     * POST with the params object as the JSON body (Gson), to a path on the base URL.
     */
    @POST
    Call<ResponseBody> post(@Url String path, @Body Object params);

    /**
     * POST with a JSON body to a full URL, not a path on the base URL, with the given app-version
     * header.
     */
    @POST
    Call<ResponseBody> postToUrl(@Url String url, @Body Map<String, Object> params, @Header("app-version") String appVersion);

    /**
     * Rx POST with the map as the JSON body.
     */
    @POST
    Observable<ResponseBody> request(@Url String path, @Body Map params);

    /**
     * Rx POST with the object as the JSON body.
     */
    @POST
    Observable<ResponseBody> requestWithBody(@Url String path, @Body Object params);

    /**
     * 带app-version请求头的GET请求
     */
    @GET
    Call<ResponseBody> getWithAppVersion(@Url String path, @QueryMap Map<String, Object> query, @Header("app-version") String appVersion);

}
