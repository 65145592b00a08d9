/*
 * Declares the view and presenter of a screen of saved goods grouped by date. The presenter
 * toggles selection per item and per date, selects or clears all, deletes the selection and pages
 * the list. The view shows the date groups, the all-selected state and edit mode.
 */
package com.braberio.buysome.contract;

import com.braberio.basislibrary.basis.BasisView;
import com.braberio.buysome.entity.CollectFootprintDateEntity;
import com.braberio.buysome.entity.CommodityListItemEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

public class CollectFootprintContract {

    public interface CollectFootprintView extends BasisView<CollectFootprintPresenter> {
        void showAllSelected(boolean isSelectedAll);

        void showDateList(List<CollectFootprintDateEntity> dateList);

        /**
         * Raw Call and Callback types leave the response type unchecked between the two.
         */
        void onCallReady(Callback callback, Call call);

        void showEditMode(boolean isShow);
    }

    public interface CollectFootprintPresenter {
        void deleteSelected();

        void toggleDate(CollectFootprintDateEntity date);

        void toggleCommodity(CommodityListItemEntity commodity, CollectFootprintDateEntity date);

        void requestPage(boolean refresh);

        boolean hasMore();

        List<CommodityListItemEntity> getSelectedCommodities();

        void selectAll(boolean isSelect);

    }

}
