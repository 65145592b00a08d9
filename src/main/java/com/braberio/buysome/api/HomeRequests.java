/*
 * Builds the home-page and channel-page requests as RxJava Observables. Each method fills a
 * parameter map and creates an anonymous ResultCallback subclass so the entity type can be read
 * from its generic superclass. It then runs the service call on the IO scheduler, switches to the
 * main thread, and maps the raw body through parseResponse, which itself delivers the entity to
 * the RequestCallback. getPopWindows always subscribes itself; getBanners, getChannelBanners and
 * getRecommendCommodities subscribe only when their boolean flag is true; the rest leave
 * subscribing to the caller.
 */
package com.braberio.buysome.api;

import androidx.lifecycle.LifecycleOwner;

import com.braberio.buysome.entity.result.BannersResEntity;
import com.braberio.buysome.entity.result.ChannelActivityResEntity;
import com.braberio.buysome.entity.result.FloatButtonResEntity;
import com.braberio.buysome.entity.result.HomeCommodityResEntity;
import com.braberio.buysome.entity.result.HomeIconResEntity;
import com.braberio.buysome.entity.result.WelfareResEntity;
import com.braberio.network.HttpRequestManager;
import com.braberio.network.RequestCallback;
import com.braberio.network.entity.BaseRequestEntity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeRequests {
    /**
     * onNext is empty because parseResponse in the map step has already reported the result. Only
     * errors reach here, whether from the network or thrown while parsing, and they go to
     * onFailure with a null Call, so that method's URL lookup falls into its catch.
     */
    public static void subscribeWithCallback(Observable observable, ResultCallback callback) {
        observable.subscribe(o -> {
        }, o -> callback.onFailure(null, (Throwable) o));
    }
    /**
     * With subscribe true the request starts here and the observable is still returned; a caller
     * that also subscribes runs the chain again, so the listener can hear twice.
     */
    public static Observable getBanners(int position,boolean subscribe, RequestCallback<List<BannersResEntity>> callback, LifecycleOwner event) {

        Map map=new HashMap();
        map.put("position",position);
        // The trailing braces make an anonymous subclass; without them the generic superclass is
        // plain Object and the ParameterizedType cast in ResultCallback's constructor throws.
        ResultCallback resultCallback = new ResultCallback<BaseRequestEntity<List<BannersResEntity>>>(callback, event) {};
        // observeOn comes before map, so parseResponse, and the listener when no LifecycleOwner is
        // given, run on the main thread.
        Observable observable = HttpRequestManager.getInstance()
                .getRxService().request(ApiPaths.banners,map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(body -> resultCallback.parseResponse(body));

        if (subscribe)
            subscribeWithCallback(observable, resultCallback);
        return observable;

    }

    public static Observable getChannelBanners(String channel,boolean subscribe, RequestCallback<ChannelActivityResEntity> callback, LifecycleOwner event) {

        // Paging is fixed to the first page of 10, sent as strings, and the map goes through
        // requestWithBody rather than request.
        Map map=new HashMap();
        map.put("page","1");
        map.put("pageSize","10");
        map.put("channel",channel);

        ResultCallback resultCallback = new ResultCallback<BaseRequestEntity<ChannelActivityResEntity>>(callback, event) {};
        Observable observable = HttpRequestManager.getInstance()
                .getRxService().requestWithBody(ApiPaths.channelBannerList,(Object) map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(body -> resultCallback.parseResponse(body));

        if (subscribe)
            subscribeWithCallback(observable, resultCallback);
        return observable;

    }

    /**
     * Fixed position 0 with a literal path not kept in ApiPaths; nothing reaches the callback
     * until the caller subscribes.
     */
    public static Observable getOperationPositions(RequestCallback<List<WelfareResEntity>> callback, LifecycleOwner event) {

        Map map=new HashMap();
        map.put("position",0);

        ResultCallback resultCallback = new ResultCallback<BaseRequestEntity<List<WelfareResEntity>>>(callback, event) {};
        Observable observable = HttpRequestManager.getInstance()
                .getRxService().request("v1/cms/operationPositions",map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(body -> resultCallback.parseResponse(body));

        return observable;

    }

    /********************获取腰封********************/
    public static Observable getWaistSeals(String channel, RequestCallback<ChannelActivityResEntity> callback,LifecycleOwner event) {

        // Same fixed first page as the channel banners, with pageSize 4; channel "x" posts page
        // "1", pageSize "4" and channel "x".
        Map map=new HashMap();
        map.put("page","1");
        map.put("pageSize","4");
        map.put("channel",channel);

        ResultCallback resultCallback= new ResultCallback<BaseRequestEntity<ChannelActivityResEntity>>(callback, event) {};
        Observable observable = HttpRequestManager.getInstance()
                .getRxService().requestWithBody(ApiPaths.channelWaistSealList,(Object) map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(body -> resultCallback.parseResponse(body));

        return observable;

    }





    /********************获取腰带********************/
    public static Observable getWaistbands(RequestCallback<List<WelfareResEntity>> callback, LifecycleOwner event) {

        // Same fixed position 0 and literal-path pattern as getOperationPositions, against the
        // waistbands endpoint, and likewise returned unsubscribed.
        Map map=new HashMap();
        map.put("position",0);

        ResultCallback resultCallback = new ResultCallback<BaseRequestEntity<List<WelfareResEntity>>>(callback, event) {};
        Observable observable = HttpRequestManager.getInstance()
                .getRxService().request("v1/cms/waistbands",map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(body -> resultCallback.parseResponse(body));

        return observable;

    }


    /********************浮窗********************/
    public static Observable getFloatButton(int position
            , RequestCallback<FloatButtonResEntity> callback, LifecycleOwner event) {

        // Passes the caller's position through unchanged; the typed HashMap reaches request(...)
        // the same way the raw maps do elsewhere.
        HashMap<String, Object> map = new HashMap<>();
        map.put("position", position);
        ResultCallback resultCallback = new ResultCallback<BaseRequestEntity<FloatButtonResEntity>>(callback, event) {
        };
        Observable observable = HttpRequestManager.getInstance()
                .getRxService().request(ApiPaths.buoyPicture, map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(body -> resultCallback.parseResponse(body));
        return observable;
    }

    /********************弹框********************/
    public static Observable getPopWindows(RequestCallback<List<WelfareResEntity>> callback, LifecycleOwner event) {

        // platformType is fixed at 2 for every call and sent as an int.
        Map map=new HashMap();
        map.put("platformType",2);

        ResultCallback resultCallback = new ResultCallback<BaseRequestEntity<List<WelfareResEntity>>>(callback, event) {};
        Observable observable = HttpRequestManager.getInstance()
                .getRxService().request("v1/cms/popWindows",map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(body -> resultCallback.parseResponse(body));

        // Subscribes unconditionally, so every call starts the request; subscribing to the
        // returned observable too would run the chain a second time.
        subscribeWithCallback(observable, resultCallback);
        return observable;

    }
    /********************获取首页金刚图********************/
    public static Observable getHomeIcons(RequestCallback<List<HomeIconResEntity>> callback, LifecycleOwner event) {
        HashMap<String, Object> map = new HashMap<>();

        // Position is fixed at 0, and the observable is returned unsubscribed.
        map.put("position",0);
        ResultCallback resultCallback = new ResultCallback<BaseRequestEntity<List<HomeIconResEntity>>>(callback, event) {};
        Observable observable = HttpRequestManager.getInstance()
                .getRxService().request(ApiPaths.homeIcons, map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(body -> resultCallback.parseResponse(body));
        return observable;

    }

    /********************频道页金刚********************/
    public static Observable getChannelIcons(String channel,RequestCallback<ChannelActivityResEntity> callback, LifecycleOwner event) {
        // First page with pageSize 8, sent as strings through requestWithBody.
        Map map=new HashMap();
        map.put("page", "1");
        map.put("pageSize", "8");
        map.put("channel",channel);

        ResultCallback resultCallback = new ResultCallback<BaseRequestEntity<ChannelActivityResEntity>>(callback, event) {};
        Observable observable = HttpRequestManager.getInstance()
                .getRxService().requestWithBody(ApiPaths.channelIconList,(Object) map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(body -> resultCallback.parseResponse(body));
        return observable;

    }

    /********************获取推荐列表商品********************/
    public static Observable getRecommendCommodities(String channelId, int pageSize, int currentPage, boolean show
            , RequestCallback<HomeCommodityResEntity> callback, LifecycleOwner event) {

        // Unlike the channel methods, the paging values come from the caller as ints, and the
        // channel goes under goodsChannel. For example, ("x", 20, 2, true) sends currentPage 2,
        // pageSize 20 and goodsChannel x, and because show is true it starts the request at once.
        Map map=new HashMap();
        map.put("currentPage", currentPage);
        map.put("pageSize", pageSize);
        map.put("goodsChannel",channelId);

        ResultCallback resultCallback = new ResultCallback<BaseRequestEntity<HomeCommodityResEntity>>(callback, event) {};
        Observable observable = HttpRequestManager.getInstance()
                .getRxService().request("v1/recommend/home/icon/getRecommendPageList",map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(body -> resultCallback.parseResponse(body));

        if (show)
            subscribeWithCallback(observable, resultCallback);
        return observable;

    }


}
