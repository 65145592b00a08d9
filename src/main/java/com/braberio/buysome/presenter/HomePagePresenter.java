/*
 * Loads a channel's home page: top icons, banners, popup activities and pages of recommended
 * commodities, each pushed to the view from its own callback. Each load method returns the
 * request's Observable. loadAll resets paging and merges all four, so the view hears
 * onLoadComplete once the merge completes or fails. currentPage is the only state that changes
 * between calls: requestWelfare advances it per request and steps it back on failure, so later
 * calls continue from the last page that did not fail.
 */
package com.braberio.buysome.presenter;

import com.braberio.buysome.api.HomeRequests;
import com.braberio.buysome.contract.WelfareContract;
import com.braberio.buysome.entity.result.ChannelActivityResEntity;
import com.braberio.buysome.entity.result.HomeCommodityResEntity;
import com.braberio.network.RequestCallback;
import com.braberio.network.entity.BaseRequestEntity;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class HomePagePresenter implements WelfareContract.WelfarePresenter {

    private String channelId;
    private WelfareContract.WelfareView view;
    /**
     * Number of the last requested recommendation page; 0 before the first request.
     */
    private int currentPage;

    public HomePagePresenter(String channelId, WelfareContract.WelfareView view) {
        this.channelId = channelId;
        this.view = view;
        this.view.bindModel(this);
    }


    /**
     * The Observable is returned so loadAll can merge it with the other loads.
     */
    public Observable loadBanner() {
        return HomeRequests.getChannelBanners(channelId, false, new RequestCallback<ChannelActivityResEntity>() {
            @Override
            public void onSuccess(BaseRequestEntity<ChannelActivityResEntity> requestEntity, ChannelActivityResEntity data) {
                view.showWelfareHistory(data.getContent());
            }

            @Override
            public void onResponse(Call<ResponseBody> call, BaseRequestEntity<ChannelActivityResEntity> requestEntity) {

            }
        }, view.getLifecycleOwner());
    }

    public Observable loadTopChannels() {
        return HomeRequests.getChannelIcons(channelId, new RequestCallback<ChannelActivityResEntity>() {
            @Override
            public void onSuccess(BaseRequestEntity<ChannelActivityResEntity> requestEntity, ChannelActivityResEntity data) {
                // Example: 8 entries are copied one by one into a new list of 5, while 3 entries
                // pass the content list itself. A null response sends an empty list.
                List temp = new ArrayList<>();
                // Only the first five entries are shown
                if (data != null && data.getContent().size() > 5) {
                    for (int i = 0; i < 5; i++) {
                        temp.add(data.getContent().get(i));
                    }
                } else if (data != null) {
                    temp = data.getContent();
                }
                view.showWelfareList(temp);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, BaseRequestEntity<ChannelActivityResEntity> requestEntity) {

            }
        }, view.getLifecycleOwner());
    }

    @Override
    public Observable requestWelfare(boolean refesh) {
        // Pre-increment: after loadAll resets currentPage to 0, the first request asks for
        // page 1.
        int page = ++currentPage;
        // Asks for 10 items per page; refesh is passed through to the request unchanged.
        return HomeRequests.getRecommendCommodities(channelId, 10, page, refesh, new RequestCallback<HomeCommodityResEntity>() {
            @Override
            public void onSuccess(BaseRequestEntity<HomeCommodityResEntity> requestEntity, HomeCommodityResEntity data) {
                // Passes the requested page so the view can tell page 1 (replace) from later pages
                // (append).
                view.showCommodityList(data.getList(), page);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, BaseRequestEntity<HomeCommodityResEntity> requestEntity) {
                // Failure steps the page back so the next call asks for it again, never going
                // below 0. Example: after loadAll the first request uses page 1; if it fails,
                // currentPage returns to 0 and the view gets showCommodityList(null, 0).
                if (currentPage > 0) {
                    currentPage--;
                }
                view.showCommodityList(null, currentPage);

            }
        }, view.getLifecycleOwner());
    }


    public Observable loadPopupActivities() {
        return HomeRequests.getWaistSeals(channelId, new RequestCallback<ChannelActivityResEntity>() {
            @Override
            public void onSuccess(BaseRequestEntity<ChannelActivityResEntity> requestEntity, ChannelActivityResEntity data) {
                view.showWelfareTop(data.getContent());
            }

            @Override
            public void onResponse(Call<ResponseBody> call, BaseRequestEntity<ChannelActivityResEntity> requestEntity) {

            }
        }, view.getLifecycleOwner());
    }

    @Override
    public void loadAll() {

        currentPage = 0;
        // mergeArray subscribes to all four sources at once rather than one after another.
        // requestWelfare(false) here uses page 1 because of the reset above.
        Observable.mergeArray(loadTopChannels(), loadBanner(), requestWelfare(false), loadPopupActivities()).
                subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {

                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object throwable) throws Exception {
                        // An error from any source ends the merge, and the view gets the same
                        // onLoadComplete call as on completion; the throwable is not passed on.
                        notifyLoadComplete((Throwable) throwable);

                    }
                }, () -> notifyLoadComplete());
    }

    private void notifyLoadComplete(Throwable throwable) throws Exception {

        view.onLoadComplete();
    }

    private void notifyLoadComplete() throws Exception {

        view.onLoadComplete();
    }
}
