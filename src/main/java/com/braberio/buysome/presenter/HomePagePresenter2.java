/*
 * Loads the home screen's sections: icons, banners, an operation-position welfare list, the first
 * waistband entry, the floating button and, on request, a pop-up window. loadData gets five
 * section requests from HomeRequests as Observables, merges them and subscribes once. The view's
 * onLoadFinished then fires when the merge completes or on its first error. Each request pushes
 * its own result to the view from its callback, and the floating button and banners are also kept
 * in fields. loadHomeIcons also pulls channel entries out of icon links and saves them to
 * preferences under CHANNEL_SOURCE.
 */
package com.braberio.buysome.presenter;

import android.app.Activity;
import android.net.Uri;

import com.braberio.basislibrary.utils.PrefsUtils;
import com.braberio.basislibrary.utils.ToastUtils;
import com.braberio.buysome.api.HomeRequests;
import com.braberio.buysome.contract.HomeContract;
import com.braberio.buysome.entity.result.BannersResEntity;
import com.braberio.buysome.entity.result.FloatButtonResEntity;
import com.braberio.buysome.entity.result.HomeIconResEntity;
import com.braberio.buysome.entity.result.WelfareResEntity;
import com.braberio.buysome.utils.JumpUtils;
import com.braberio.network.RequestCallback;
import com.braberio.network.entity.BaseRequestEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class HomePagePresenter2 implements HomeContract.HomePresenter {

    HomeContract.HomeView view;
    private List<BannersResEntity> banners;
    private FloatButtonResEntity floatButton;
    private int loadCount = 0;
    private String source = null;
    int counter  = 0;

    public HomePagePresenter2(HomeContract.HomeView view){
        this.view = view;
        this.view.bindModel(this);
    }

    @Override
    public void loadData() {
        // Resets per-load state before the view clears its hot lists and the requests start.
        source = null;
        loadCount = 0;
        view.refreshAllHotLists();
        // Both the error consumer and the completion action call onLoadFinished, so the view stops
        // loading however the merged stream ends.
        Observable.mergeArray(loadHomeIcons(),loadBanners(),loadWelfareList(),loadWelfareFirst(),loadFloatButton()).subscribe(o -> {}, new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handleError((Throwable) o);
            }

            // The throwable is not inspected; any error ends loading the same way as completion.
            public void handleError(Throwable o) throws Exception {
                view.onLoadFinished();
            }
        },()->{
            view.onLoadFinished();
        });
    }
    public Observable loadWelfareList(){
        return HomeRequests.getOperationPositions(new RequestCallback<List<WelfareResEntity>>() {
            @Override
            public void onSuccess(BaseRequestEntity<List<WelfareResEntity>> resEntity, List<WelfareResEntity> result) {
                view.showWelfareList(result);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, BaseRequestEntity<List<WelfareResEntity>> resEntity) {

            }
        },view.getLifecycleOwner());
    }
    public Observable loadWelfareFirst(){
        return HomeRequests.getWaistbands(new RequestCallback<List<WelfareResEntity>>() {
            @Override
            public void onSuccess(BaseRequestEntity<List<WelfareResEntity>> resEntity, List<WelfareResEntity> result) {
                // An empty list gives null, the same value sent on failure, so the view sees one
                // no-data case.
                view.showWelfare(result.size()==0?null:result.get(0));
            }

            @Override
            public void onResponse(Call<ResponseBody> call, BaseRequestEntity<List<WelfareResEntity>> resEntity) {
                view.showWelfare(null);
            }
        },view.getLifecycleOwner());
    }
    public Observable loadFloatButton(){
        return HomeRequests.getFloatButton(0, new RequestCallback<FloatButtonResEntity>() {
            @Override
            public void onSuccess(BaseRequestEntity<FloatButtonResEntity> resEntity, FloatButtonResEntity result) {
                // Stored even when null, so openFloatButtonLink does nothing when no button came
                // back.
                floatButton = result;
                if(result!=null)
                    view.showFloatButton(result);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, BaseRequestEntity<FloatButtonResEntity> resEntity) {

            }
        },view.getLifecycleOwner());

    }

    @Override
    public void openFloatButtonLink(Activity activity) {
        if(floatButton!=null){
            // Opens the stored button's jump link with its title; nothing happens before a button
            // has loaded.
            JumpUtils.openLink(floatButton.getJumpImgUrl(),activity,floatButton.getTitle());
        }
    }

    @Override
    public Observable loadPopWindow() {
        return HomeRequests.getPopWindows(new RequestCallback<List<WelfareResEntity>>() {
            @Override
            public void onSuccess(BaseRequestEntity<List<WelfareResEntity>> resEntity, List<WelfareResEntity> result) {
                // Only the first entry with platform type 0 or 2 is shown; if none matches,
                // showPopWindow is not called at all, while the failure path passes null.
                for(WelfareResEntity entity:result){
                    if(entity.getPlatformType()==0||entity.getPlatformType()==2){
                        view.showPopWindow(entity);
                        break;
                    }
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, BaseRequestEntity<List<WelfareResEntity>> resEntity) {
                view.showPopWindow(null);
            }
        },view.getLifecycleOwner());
    }

    public Observable loadBanners() {
        // Makes banners non-null before any response; it stays an empty list until the first
        // success replaces it.
        if (banners == null) {
            banners = new ArrayList<>();
        }

        return HomeRequests.getBanners(0, false, new RequestCallback<List<BannersResEntity>>() {
            @Override
            public void onSuccess(BaseRequestEntity<List<BannersResEntity>> resEntity, List<BannersResEntity> result) {
                banners = result;
                view.showBanners(banners);

            }

            @Override
            public void onResponse(Call<ResponseBody> call, BaseRequestEntity<List<BannersResEntity>> resEntity) {
                // A banner failure shows the server message as a toast.
                ToastUtils.show(resEntity.getReturnMsg());
            }
        },view.getLifecycleOwner());
    }
    public Observable loadHomeIcons(){
        return HomeRequests.getHomeIcons(new RequestCallback<List<HomeIconResEntity>>(){

            @Override
            public void onSuccess(BaseRequestEntity<List<HomeIconResEntity>> resEntity, List<HomeIconResEntity> result) {
                // iconList gets every icon in order; sourceList gets only icons whose link
                // contains "recommend?ecType".
                List<HomeIconResEntity> iconList = new ArrayList<>();
                List<HomeIconResEntity> sourceList = new ArrayList<>();
                for(HomeIconResEntity icon:result){
                    iconList.add(icon);
                    if(icon.getJumpImgUrl().contains("recommend?ecType")){
                        // The ecType query parameter is read from the link and paired with the
                        // icon's title; e.g. a link with ecType=2 stores the title with "2".
                        Uri parser = Uri.parse(icon.getJumpImgUrl());
                        sourceList.add(new HomeIconResEntity(icon.getTitle(),parser.getQueryParameter("ecType")));
                    }
                }
                // The channel list is written on each successful load, even when it is empty.
                PrefsUtils.getInstance().put("CHANNEL_SOURCE",sourceList);
                view.showHomeIcons(iconList);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, BaseRequestEntity<List<HomeIconResEntity>> resEntity) {

            }
        },view.getLifecycleOwner());
    }
}
