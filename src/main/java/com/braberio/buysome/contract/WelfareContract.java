package com.braberio.buysome.contract;

import com.braberio.basislibrary.basis.BasisView;
import com.braberio.buysome.entity.CommodityListItemEntity;
import com.braberio.buysome.entity.result.WelfareResEntity;

import io.reactivex.Observable;

import java.util.List;

public class WelfareContract {


    /**
     * Bound to WelfarePresenter, which, unlike the presenters in some other contracts, is not
     * Serializable.
     */
    public interface WelfareView extends BasisView<WelfarePresenter> {
        /**
         * Top, history and list data all share the WelfareResEntity type.
         */
        void showWelfareTop(List<WelfareResEntity> welfareResEntityList);

        void showWelfareHistory(List<WelfareResEntity> welfareResEntityList);

        /**
         * 展示福利列表数据
         */
        void showWelfareList(List<WelfareResEntity> welfareResEntityList);

        /**
         * 展示商品列表数据
         *
         * @param page 当前展示的页
         */
        void showCommodityList(List<CommodityListItemEntity> list, int page);

        void onLoadComplete();
    }

    /**
     * 数据提供者
     */
    public interface WelfarePresenter {
        /**
         * 请求数据
         *
         * @param isNext 是否下一页
         */
        Observable requestWelfare(boolean isNext);


        /**
         * Loads the whole page again: the icons, banners, first page of goods and popups.
         */
        void loadAll();
    }

}
