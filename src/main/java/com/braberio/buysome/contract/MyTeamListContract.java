/*
 * Declares a team list view and a Serializable presenter with setters for search, sort and filter,
 * getters for sort, filter and the loaded list, and calls to set a remark on a fan and to fetch
 * one fan's details. The view receives the list, the counts, fan details and the loading state.
 */
package com.braberio.buysome.contract;

import com.braberio.basislibrary.basis.BasisView;
import com.braberio.buysome.entity.result.FanDetailsResEntity;
import com.braberio.buysome.entity.result.MyTeamDataResEntity;

import java.io.Serializable;
import java.util.List;

public class MyTeamListContract {

    public interface MyTeamListView extends BasisView<IPresenter> {
        void showLoading(boolean loading);

        void showTeamList(List<MyTeamDataResEntity.UserFansRespDTO> resEntity);

        /**
         * Three plain ints in this order: team total, tab fan count, valid fan count.
         */
        void showTeamCounts(int teamTotal, int tabFansCount, int validFansCount);

        void showFanDetails(FanDetailsResEntity resEntity);
    }

    public interface IPresenter extends Serializable {
        void requestTeamList(boolean isRefresh);

        /**
         * Takes the search type too, so one call sets both the type and the search text.
         */
        void setSearchContent(int searchType, String searchContent);

        void setSort(int sort);

        void setFilter(int filter);

        void setRemark(String fanUserId, String remark);

        List<MyTeamDataResEntity.UserFansRespDTO> getDataList();

        int getFilter();

        int getSort();

        /**
         * 获取粉丝信息
         */
        void getFansDetails(String userId);
    }

}
