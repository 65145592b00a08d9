/*
 * Declares the home screen's view and presenter. The presenter loads the page data, opens the
 * floating button's link and returns the popup request as a raw RxJava Observable whose item type
 * is not fixed here. The view receives banners, icons, the floating button, welfare entries, popup
 * data and a signal when loading ends.
 */
package com.braberio.buysome.contract;

import android.app.Activity;

import com.braberio.basislibrary.basis.BasisView;
import com.braberio.buysome.entity.result.BannersResEntity;
import com.braberio.buysome.entity.result.FloatButtonResEntity;
import com.braberio.buysome.entity.result.HomeIconResEntity;
import com.braberio.buysome.entity.result.WelfareResEntity;

import io.reactivex.Observable;

import java.util.List;

public class HomeContract {

    public interface HomeView extends BasisView<HomePresenter> {

        /**
         * Carries no list data, unlike the other show methods here.
         */
        void refreshAllHotLists();

        void showFloatButton(FloatButtonResEntity bufferButton);

        void showWelfare(WelfareResEntity welfareResEntity);

        void showBanners(List<BannersResEntity> bannersResEntities);

        void showPopWindow(WelfareResEntity welfareResEntity);

        void showHomeIcons(List<HomeIconResEntity> homeIconResEntities);

        /**
         * showWelfare, showPopWindow and showWelfareList all take WelfareResEntity data.
         */
        void showWelfareList(List<WelfareResEntity> welfareResEntities);

        /**
         * Takes no arguments and returns nothing, so it passes no data to the view.
         */
        void onLoadFinished();
    }

    public interface HomePresenter {
        /**
         * Opens the floating button's link from the given Activity.
         */
        void openFloatButtonLink(Activity activity);

        /**
         * 自动加载数据
         */
        void loadData();

        /**
         * 请求首页弹窗
         */
        Observable loadPopWindow();


    }
}
