/*
 * Declares the view and presenter of a goods sharing screen. The presenter requests share info and
 * a third-party link and returns the share URL as a String. The view shows the share info, the
 * link, the goods and a share text.
 */
package com.braberio.buysome.contract;

import com.braberio.basislibrary.basis.BasisView;
import com.braberio.buysome.entity.CommodityListItemEntity;
import com.braberio.buysome.entity.result.CommodityShareResEntity;
import com.braberio.buysome.entity.result.CommodityThirdPartUrlResEntity;

public class CommodityShareContract {

    public interface CommodityShareView extends BasisView<CommoditySharePresenter> {
        void showShareInfo(CommodityShareResEntity resEntity);

        void showThirdPartUrl(CommodityThirdPartUrlResEntity resEntity);

        void showCommodity(CommodityListItemEntity resEntity);

        void showShareText(String shareText);
    }

    public interface CommoditySharePresenter {
        void requestThirdPartyUrl();

        void requestShare();

        String getShareUrl();
    }

}
