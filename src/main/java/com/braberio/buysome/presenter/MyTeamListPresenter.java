/*
 * Loads a user's team members page by page, either as a sorted and filtered listing or as a text
 * search. It also edits a member's remark and fetches a member's details. The mode is fixed by
 * isSearch at construction. Sort, filter and search text are held in fields, and each setter
 * reloads from the first page through requestTeamList(true). mNowPage is advanced before each list
 * request and stepped back on failure, while the remark and detail requests are wrapped in
 * onRequestStart and onRequestEnd.
 */
package com.braberio.buysome.presenter;

import android.text.TextUtils;

import com.braberio.basislibrary.utils.ToastUtils;
import com.braberio.buysome.api.ApiRequests;
import com.braberio.buysome.contract.MyTeamListContract;
import com.braberio.buysome.entity.SortTypeEntity;
import com.braberio.buysome.entity.result.FanDetailsResEntity;
import com.braberio.buysome.entity.result.MyTeamDataResEntity;
import com.braberio.buysome.entity.result.MyTeamSearchDataResEntity;
import com.braberio.network.RequestCallback;
import com.braberio.network.entity.BaseRequestEntity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class MyTeamListPresenter implements MyTeamListContract.IPresenter {

    private MyTeamListContract.MyTeamListView mIView;
    /**
     * Passed unchanged to both the listing and the search requests.
     */
    private final int mType;
    private int mNowPage = 0;
    private int mFilter = 0;
    private int mSearchType = 0;
    private boolean mIsSearch;
    private String mSearchContent = "";
    /**
     * Default sort value sent with listing requests until setSort changes it.
     */
    private int mCurrentSort = 2;
    /**
     * Sent with remark updates and detail lookups, not with list requests.
     */
    private String mUserNum;
    List<SortTypeEntity.Res> mSortList = new ArrayList<>();
    /**
     * Returned by reference from getDataList and cleared when page 1 arrives; this class does not
     * add to it.
     */
    List<MyTeamDataResEntity.UserFansRespDTO> mDataList = new ArrayList<>();

    public MyTeamListPresenter(int type, MyTeamListContract.MyTeamListView view, String userNum, boolean isSearch) {
        mType = type;
        mIView = view;
        mIView.bindModel(this);
        mUserNum = userNum;
        mIsSearch = isSearch;
    }

    @Override
    public int getSort() {
        return mCurrentSort;
    }

    @Override
    public void setSort(int sort) {
        mCurrentSort = sort;
        requestTeamList(true);
    }

    @Override
    public void setFilter(int filter) {
        mFilter = filter;
        requestTeamList(true);
    }

    @Override
    public int getFilter() {
        return mFilter;
    }

    @Override
    public void setSearchContent(int type, String content) {
        mSearchType = type;
        mSearchContent = content;
        this.requestTeamList(true);
    }

    @Override
    public void setRemark(String account, String remark) {
        mIView.onRequestStart();
        // A successful update reloads the list from page 1, so the new remark is shown. A failure
        // toasts the server message after a fixed prefix.
        ApiRequests.updateTeamRemark(account, remark, mUserNum, new RequestCallback<MyTeamDataResEntity>() {
            @Override
            public void onSuccess(BaseRequestEntity<MyTeamDataResEntity> requestEntity, MyTeamDataResEntity data) {
                ToastUtils.show("设置成功");
                mIView.onRequestEnd();
                requestTeamList(true);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, BaseRequestEntity<MyTeamDataResEntity> requestEntity) {
                ToastUtils.show("设置失败" + requestEntity.getReturnMsg());
                mIView.onRequestEnd();
            }
        }, mIView.getLifecycleOwner());
    }

    @Override
    public void requestTeamList(boolean isPullDown) {
        // A pull-down resets to 0 so the increment below requests page 1; otherwise the next page
        // is asked for.
        if (isPullDown) {
            mNowPage = 0;
        }
        mNowPage++;
        if (mIsSearch) {
            // With no search text the search is skipped and loading is turned off; mNowPage has
            // already been advanced at this point.
            if (TextUtils.isEmpty(mSearchContent)) {
                mIView.showLoading(false);
                return;
            }
            ApiRequests.searchTeamFans(mType, mNowPage, mSearchType, mSearchContent, new RequestCallback<MyTeamSearchDataResEntity>() {
                @Override
                public void onSuccess(BaseRequestEntity<MyTeamSearchDataResEntity> requestEntity, MyTeamSearchDataResEntity data) {
                    super.onSuccess(requestEntity, data);
                    if (mNowPage == 1) {
                        mDataList.clear();
                    }
                    mIView.showTeamList(data.getList());
                    // A full page of 10 results keeps loading enabled; fewer marks the end.
                    mIView.showLoading(data.getList().size() == 10);


                }

                @Override
                public void onResponse(Call<ResponseBody> call, BaseRequestEntity<MyTeamSearchDataResEntity> requestEntity) {
                    super.onResponse(call, requestEntity);
                    mIView.showLoading(true);
                    // Never drops below 0. A failed first page leaves mNowPage at 0.
                    if (mNowPage > 0) {
                        mNowPage--;
                    }
                    ToastUtils.show(requestEntity.getReturnMsg());
                }


            }, mIView.getLifecycleOwner());
        } else {
            // getSort() supplies mCurrentSort, which stays 2 unless setSort changed it.
            ApiRequests.getMyTeamData(mNowPage, mType, getSort(), mFilter, new RequestCallback<MyTeamDataResEntity>() {
                @Override
                public void onSuccess(BaseRequestEntity<MyTeamDataResEntity> requestEntity, MyTeamDataResEntity data) {
                    if (mNowPage == 1) {
                        mDataList.clear();
                    }
                    mIView.showTeamList(data.getUserFansResp());
                    mIView.showLoading(data.getUserFansResp().size() == 10);
                    // Besides the page, each listing response also updates the three team totals
                    // shown by the view.
                    mIView.showTeamCounts(data.getTotalFans(), data.getClassifyTotalFans(), data.getValidClassifyTotalFans());

                }

                @Override
                public void onResponse(Call<ResponseBody> call, BaseRequestEntity<MyTeamDataResEntity> requestEntity) {
                    mIView.showLoading(true);
                    // Same floor at 0 as the search branch: a failed first page leaves mNowPage at
                    // 0, so the next non-pull-down call asks for page 1 again.
                    if (mNowPage > 0) {
                        mNowPage--;
                    }
                    ToastUtils.show(requestEntity.getReturnMsg());
                }
            }, mIView.getLifecycleOwner());
        }
    }

    @Override
    public List<MyTeamDataResEntity.UserFansRespDTO> getDataList() {
        return mDataList;
    }

    @Override
    public void getFansDetails(String accountNum) {
        mIView.onRequestStart();
        // Looks up the member by account number together with mUserNum. Success shows the details
        // and failure toasts the server message, and both end the request.
        ApiRequests.getFanDetails(accountNum, mUserNum, new RequestCallback<FanDetailsResEntity>() {
            @Override
            public void onSuccess(BaseRequestEntity<FanDetailsResEntity> requestEntity, FanDetailsResEntity data) {
                mIView.showFanDetails(data);
                mIView.onRequestEnd();

            }

            @Override
            public void onResponse(Call<ResponseBody> call, BaseRequestEntity<FanDetailsResEntity> requestEntity) {
                ToastUtils.show(requestEntity.getReturnMsg());
                mIView.onRequestEnd();
            }
        }, mIView.getLifecycleOwner());
    }
}
