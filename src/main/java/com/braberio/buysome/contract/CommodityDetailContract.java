/*
 * Declares the view and presenter of a goods detail screen. The presenter loads the detail for a
 * CommodityListItemEntity and returns it from getDetail. It also toggles collecting and requests a
 * share, a third-party link and upgrade info. Each of these results has its own show method on the
 * view, typed to its result entity, and the view is a BasisView bound to this presenter type.
 */
package com.braberio.buysome.contract;

import com.braberio.basislibrary.basis.BasisView;
import com.braberio.buysome.entity.CommodityListItemEntity;
import com.braberio.buysome.entity.result.CommodityDetailResEntity;
import com.braberio.buysome.entity.result.CommodityShareResEntity;
import com.braberio.buysome.entity.result.CommodityThirdPartUrlResEntity;
import com.braberio.buysome.entity.result.UserUpgradeInformationEntity;

public class CommodityDetailContract {

    public interface CommodityDetailView extends BasisView<CommodityDetailPresenter> {
        void showCollectState(boolean isCollected);

        void showDetail(CommodityDetailResEntity detail);

        void showShareInfo(CommodityShareResEntity resEntity);

        void showThirdPartUrl(CommodityThirdPartUrlResEntity resEntity);

        void showUpgradeInfo(UserUpgradeInformationEntity resEntity);

        /**
         * The detail load found the goods off sale; showLoadError is for any other failed load.
         */
        void showOffShelfDialog();

        void showLoadError();
    }

    public interface CommodityDetailPresenter {
        void toggleCollect();

        CommodityDetailResEntity getDetail();

        void requestDetail(CommodityListItemEntity commodity);

        void requestThirdPartyUrl();

        void requestUpgradeInfo();

        void shareCommodity();
    }

}
