package com.braberio.buysome.contract;

import com.braberio.basislibrary.basis.BasisView;
import com.braberio.buysome.entity.CommodityListItemEntity;
import com.braberio.buysome.entity.result.CommodityDetailResEntity;
import com.braberio.buysome.entity.result.CommodityShareResEntity;
import com.braberio.buysome.entity.result.CommodityThirdPartUrlResEntity;
import com.braberio.buysome.entity.result.UserUpgradeInformationEntity;

public class CommodityDetailContract {

    public interface CommodityDetailView extends BasisView<CommodityDetailPresenter> {
        void showLoading(boolean isShow);

        void showDetail(CommodityDetailResEntity detail);

        void showShareInfo(CommodityShareResEntity resEntity);

        void showThirdPartUrl(CommodityThirdPartUrlResEntity resEntity);

        void showUpgradeInfo(UserUpgradeInformationEntity resEntity);

        /**
         * Paired with collect(); onCollectCancelled pairs with cancelCollect().
         */
        void onCollectSuccess();

        void onCollectCancelled();
    }

    /**
     * Not Serializable, unlike the presenters of the list contracts.
     */
    public interface CommodityDetailPresenter {
        void requestDetail();

        CommodityDetailResEntity getDetail();

        /**
         * Takes a list item entity, not the CommodityDetailResEntity returned by getDetail.
         */
        void addFootprint(CommodityListItemEntity commodity);

        void collect();

        void cancelCollect();

        void shareCommodity();
    }

}
