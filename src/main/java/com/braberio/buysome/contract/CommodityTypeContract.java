/*
 * Pairs a view that shows a list of CommodityTypeResEntity, or an empty view, with a presenter
 * that requests that list for a platform type given as a String.
 */
package com.braberio.buysome.contract;

import com.braberio.basislibrary.basis.BasisView;
import com.braberio.buysome.entity.result.CommodityTypeResEntity;

import java.util.List;

public class CommodityTypeContract {

    public interface CommodityTypeView extends BasisView<CommodityTypePresenter> {
        void showTypeList(List<CommodityTypeResEntity> resEntity);

        void showEmptyView();
    }

    public interface CommodityTypePresenter {
        void getTypeList(String platformType);
    }

}
