/*
 * Shows a team member (fan) list for a given type and user number, with pull-to-refresh,
 * load-more, sort buttons, a level filter panel, remark editing and a fan detail dialog. initView
 * builds a MyTeamListPresenter, and the RecyclerView adapter is built over the presenter's data
 * list. The fragment passes taps, refresh and load-more on to the presenter and draws the results
 * through the MyTeamListView callbacks (showTeamList, showTeamCounts, showLoading,
 * showFanDetails). Sort and filter state are kept in the presenter and read back through getSort
 * and getFilter to style the header. Inside MyTeamSearchActivity the sort bar is hidden and no
 * list is requested at start.
 */
package com.braberio.buysome.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;
import com.braberio.basislibrary.adapter.SimpleCommonRecyclerAdapter;
import com.braberio.basislibrary.adapter.ViewHolder;
import com.braberio.basislibrary.basis.BasisFragment;
import com.braberio.basislibrary.utils.ImageLoader;
import com.braberio.basislibrary.utils.Utils;
import com.braberio.buysome.activity.user.MyTeamActivity;
import com.braberio.buysome.activity.user.MyTeamSearchActivity;
import com.braberio.buysome.base.BaseActivity;
import com.braberio.buysome.contract.MyTeamListContract;
import com.braberio.buysome.databinding.FragmentMyTeamListBinding;
import com.braberio.buysome.entity.TypeEntity;
import com.braberio.buysome.entity.result.FanDetailsResEntity;
import com.braberio.buysome.entity.result.MyTeamDataResEntity;
import com.braberio.buysome.presenter.MyTeamListPresenter;
import com.braberio.buysome.utils.BuysomeUtils;
import com.braberio.buysome.view.EmptyView;
import com.braberio.buysome.view.dialog.FansDetailDialog;
import com.braberio.buysome.view.dialog.InputDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

import java.util.ArrayList;
import java.util.List;

public class MyTeamListFragment extends BasisFragment implements View.OnClickListener, MyTeamListContract.MyTeamListView {

    /**
     * Read from the "type" argument in getArgs and passed to the presenter; when it equals 3,
     * showTeamCounts leaves the header text unchanged.
     */
    private int type = 1; // 类型
    private String userNum = "";
    /**
     * Assigned through setPresenter; initView reads it right after constructing
     * MyTeamListPresenter, so it must already be set there or the adapter setup fails with a null
     * presenter.
     */
    MyTeamListContract.IPresenter presenter;

    @Override
    protected ViewBinding createBinding() {
        return MyTeamListFragment.this.inflateBinding();
    }

    public MyTeamListContract.IPresenter getPresenter() {
        return presenter;
    }

    /**
     * Built in initView over presenter.getDataList(); showTeamList appends each delivered page to
     * it.
     */
    private SimpleCommonRecyclerAdapter<MyTeamDataResEntity.UserFansRespDTO> adapter;

    /**
     * These drawables are loaded only by loadSortIcons, which runs only outside search mode;
     * onClick, showFilterPanel and refreshFilterView draw with them.
     */
    private Drawable defaultSortIcon;
    private Drawable sortAscIcon;
    private Drawable sortDescIcon;
    private Drawable filterIcon;
    private Drawable selectedFilterIcon;

    /**
     * Both dialogs are reused for every fan. The row edit button and the detail dialog replace the
     * remark listener before each show, so a confirm goes to the fan whose action opened the
     * dialog last.
     */
    InputDialog remarkDialog;
    FansDetailDialog fanDetailsDialog;

    /**
     * Filled once by setupFilterTags; a tag's index here is the position handed to
     * presenter.setFilter, and index 0 is the value refreshFilterView draws as unfiltered.
     */
    List<TypeEntity> filterTypes = new ArrayList<>();

    EmptyView emptyView;


    protected FragmentMyTeamListBinding inflateBinding() {
        return FragmentMyTeamListBinding.inflate(getLayoutInflater());
    }

    /**
     * Writes type and userNum under the same keys that getArgs reads back.
     */
    public static MyTeamListFragment newInstance(int type, String userNum) {
        MyTeamListFragment fragment = new MyTeamListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("userNum", userNum);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Bundle.getString returns null for a missing key, so userNum loses its empty-string default
     * in that case; a missing "type" yields 0.
     */
    @Override
    public Bundle getArgs(Bundle bundle) {
        bundle = super.getArgs(bundle);
        type = bundle.getInt("type");
        userNum = bundle.getString("userNum");
        return bundle;
    }

    public int getType() {
        return type;
    }


    @Override
    protected void initView(View view) {
        // Base setup runs first. The presenter is created next and must exist before the adapter
        // below calls presenter.getDataList().
        super.initView(view);

        // 粉丝团队列表
        new MyTeamListPresenter(MyTeamListFragment.this.type, MyTeamListFragment.this, userNum, getActivity() instanceof MyTeamSearchActivity);

        remarkDialog = new InputDialog(getActivity(), "设置备注", "", 10);
        fanDetailsDialog = new FansDetailDialog(getActivity());

        adapter = new SimpleCommonRecyclerAdapter<MyTeamDataResEntity.UserFansRespDTO>(getActivity(), presenter.getDataList(), R.layout.item_team_personnel) {
            @Override
            public void convert(ViewHolder holder, MyTeamDataResEntity.UserFansRespDTO item, int position) {
                ImageLoader.loadCenterCrop((ImageView) holder.getView(R.id.iv_head), item.getWxHeadPortrait());
                // Uses the remark name when it is non-empty, otherwise getWxNickName; the three
                // fan counters become text by concatenation with an empty string.
                holder.setText(R.id.tv_name, TextUtils.isEmpty(item.getRemarkName()) ? item.getWxNickName() : item.getRemarkName())
                        .setImageResource(R.id.ivLevel, BuysomeUtils.getLevelLabelRes(item.getUserLevel()))
                        .setText(R.id.tv_time, item.getCreateTimeStr())
                        .setText(R.id.tvTodayFans, item.getFansNumDaily() + "")
                        .setText(R.id.tvMonthFans, item.getFansNumMonthly() + "")
                        .setText(R.id.tvTotalFans, item.getFansNum() + "");

                holder.setOnClickListener(R.id.ivEdit, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Returns early when BuysomeUtils.isFastClick() reports true, before the
                        // dialog is touched.
                        if (BuysomeUtils.isFastClick()) return;

                        // Prefills the dialog with this row's current remark; the listener
                        // captures item, so confirming sends its user number and the typed value
                        // to presenter.setRemark.
                        remarkDialog.setInputText(item.getRemarkName());
                        remarkDialog.setListener(new InputDialog.InputListener() {
                            @Override
                            public void onConfirm(String value) {
                                presenter.setRemark(item.getUserNum(), value);
                            }

                            @Override
                            public void onCancel2() {
                            }
                        }).show();
                    }
                });
            }
        };
        ((FragmentMyTeamListBinding) binding).contentFrame.removeView(((FragmentMyTeamListBinding) binding).fansTotalText);
        // Item taps go to onItemClick. fansTotalText was detached from contentFrame just before
        // this so it can be added below as the list header, because an Android view may have only
        // one parent.
        adapter.setOnItemClickListener((view1, position, item) -> onItemClick(view1, position, item));

        ((FragmentMyTeamListBinding) binding).fansTotalText.setText("已注册,但尚未下载并登录APP");
        emptyView = new EmptyView(getActivity());

        ((FragmentMyTeamListBinding) binding).refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        ((FragmentMyTeamListBinding) binding).refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));

        ((FragmentMyTeamListBinding) binding).contentList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        ((FragmentMyTeamListBinding) binding).contentList.setAdapter(adapter);
        ((FragmentMyTeamListBinding) binding).contentList.addHeaderView(((FragmentMyTeamListBinding) binding).fansTotalText);

        // Starts hidden; BuysomeUtils.updateEmptyState in showLoading decides later whether it
        // appears.
        emptyView.setVisibility(View.GONE);

        // Search mode: no-match empty text and icon, sort bar hidden, header kept as an invisible
        // 12 dp spacer. No list request is sent from here.
        if (getActivity() instanceof MyTeamSearchActivity) {
            emptyView.setText("不好意思,找不到这个粉丝~");
            emptyView.setIconDrawable(R.mipmap.ic_search_empty, true);
            ((FragmentMyTeamListBinding) binding).sortLayout.setVisibility(View.GONE);
            ((FragmentMyTeamListBinding) binding).fansTotalText.getLayoutParams().height = Utils.dp2px(12);
            ((FragmentMyTeamListBinding) binding).fansTotalText.setVisibility(View.INVISIBLE);
        } else {
            emptyView.setText("您还没有粉丝,快去邀请吧!");
            // loadSortIcons must run before setupFilterTags: the latter replaces the filterText
            // listener that the former set to onClick with showFilterPanel.
            loadSortIcons();
            setupFilterTags();
            // true is the flag onRefresh sends; onLoadMore sends false.
            presenter.requestTeamList(true);
        }
    }

    /**
     * Casts the tapped row to a fan entry and asks the presenter for its details by user number;
     * showFanDetails is the callback that displays them.
     */
    private void onItemClick(View view, int position, Object item) {
        presenter.getFansDetails(((MyTeamDataResEntity.UserFansRespDTO) item).getUserNum());
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        presenter.requestTeamList(true);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        presenter.requestTeamList(false);
    }

    /**
     * setCompoundDrawables draws nothing without bounds, so each icon gets bounds from its minimum
     * size. The two sort labels and filterText are then routed to onClick.
     */
    private void loadSortIcons() {
        defaultSortIcon = getResources().getDrawable(R.drawable.ic_sort_0);
        defaultSortIcon.setBounds(0, 0, defaultSortIcon.getMinimumWidth(), defaultSortIcon.getMinimumHeight());

        sortAscIcon = getResources().getDrawable(R.drawable.ic_sort_1);
        sortAscIcon.setBounds(0, 0, sortAscIcon.getMinimumWidth(), sortAscIcon.getMinimumHeight());

        sortDescIcon = getResources().getDrawable(R.drawable.ic_sort_2);
        sortDescIcon.setBounds(0, 0, sortDescIcon.getMinimumWidth(), sortDescIcon.getMinimumHeight());

        filterIcon = getResources().getDrawable(R.drawable.ic_filter_black);
        filterIcon.setBounds(0, 0, filterIcon.getMinimumWidth(), filterIcon.getMinimumHeight());

        selectedFilterIcon = getResources().getDrawable(R.drawable.ic_filter_pink);
        selectedFilterIcon.setBounds(0, 0, selectedFilterIcon.getMinimumWidth(), selectedFilterIcon.getMinimumHeight());

        ((FragmentMyTeamListBinding) binding).sortFansSizeText.setOnClickListener(this);
        ((FragmentMyTeamListBinding) binding).sortRegisterTimeText.setOnClickListener(this);
        ((FragmentMyTeamListBinding) binding).filterText.setOnClickListener(this);
    }

    /**
     * A null list changes nothing. Otherwise the page is appended and
     * contentList.refreshWrapAdapter() updates the header-wrapping adapter.
     */
    @Override
    public void showTeamList(List<MyTeamDataResEntity.UserFansRespDTO> list) {
        if (list == null) return;

        adapter.addItems(list);
        ((FragmentMyTeamListBinding) binding).contentList.refreshWrapAdapter();
    }

    /**
     * For type 3 the header keeps the fixed text set in initView; other types show totals, e.g. 20
     * and 15 give "共20人,有效粉丝15人". teamCounts reaches only a hosting MyTeamActivity.
     */
    @Override
    public void showTeamCounts(int teamCounts, int fansCounts, int vildFansCounts) {
        if (type != 3) {
            ((FragmentMyTeamListBinding) binding).fansTotalText.setText("共" + fansCounts + "人,有效粉丝" + vildFansCounts + "人");
        }

        if (getActivity() != null && getActivity() instanceof MyTeamActivity) {
            ((MyTeamActivity) getActivity()).setTeamCount(teamCounts);
        }
    }

    /**
     * Returns early when the binding or refresh layout is absent. It always ends the refresh
     * animation; isFirst true ends load-more normally, false marks that no more data remains.
     * updateEmptyState then toggles the empty view.
     */
    @Override
    public void showLoading(boolean isFirst) {
        if (binding == null || ((FragmentMyTeamListBinding) binding).refreshLayout == null) return;

        ((FragmentMyTeamListBinding) binding).refreshLayout.finishRefresh();
        if (isFirst) {
            ((FragmentMyTeamListBinding) binding).refreshLayout.finishLoadMore();
        } else {
            ((FragmentMyTeamListBinding) binding).refreshLayout.finishLoadMoreWithNoMoreData();
        }

        BuysomeUtils.updateEmptyState(((FragmentMyTeamListBinding) binding).contentList, adapter, ((FragmentMyTeamListBinding) binding).refreshLayout, emptyView);
    }

    /**
     * The modify button is rebound on every show. The remark listener reads getFanDetails() at
     * confirm time, so it uses the fan last loaded into the dialog.
     */
    @Override
    public void showFanDetails(FanDetailsResEntity res) {
        fanDetailsDialog.setFanDetails(res).show();
        fanDetailsDialog.getBinding().modifyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the detail dialog before opening the remark dialog for the same fan.
                fanDetailsDialog.cancel();
                remarkDialog.setInputText(fanDetailsDialog.getFanDetails().getRemarkName());
                remarkDialog.setListener(new InputDialog.InputListener() {
                    @Override
                    public void onConfirm(String value) {
                        presenter.setRemark(fanDetailsDialog.getFanDetails().getUserNum(), value);
                    }

                    @Override
                    public void onCancel2() {
                    }
                }).show();
            }
        });
    }

    /**
     * Taps on filterLayout outside the tag area close the panel; refreshFilterView hides it and
     * restyles filterText.
     */
    private void hideFilterPanel(View view) {
        refreshFilterView();
    }

    private void setupFilterTags() {
        ((FragmentMyTeamListBinding) binding).filterLayout.setOnClickListener(view -> hideFilterPanel(view));
        ((FragmentMyTeamListBinding) binding).typeFlowLayout.setOnClickListener(MyTeamListFragment::ignoreClick);

        // Each tag's list position equals its second TypeEntity argument and is the value sent to
        // presenter.setFilter; index 0 is preselected after the adapter is set.
        filterTypes.add(new TypeEntity("全部", 0));
        filterTypes.add(new TypeEntity("见习", 1));
        filterTypes.add(new TypeEntity("达人", 2));
        filterTypes.add(new TypeEntity("精英", 3));
        filterTypes.add(new TypeEntity("领袖", 4));

        ((FragmentMyTeamListBinding) binding).typeFlowLayout.setMaxSelectCount(1);
        ((FragmentMyTeamListBinding) binding).typeFlowLayout.setAdapter(new TagAdapter<TypeEntity>(filterTypes) {
            // Each tag is a TextView of fixed size (54×25 dp) with 12 dp left and top margins, in
            // the same default style that unSelected restores.
            @Override
            public View getView(FlowLayout parent, int position, TypeEntity o) {
                TextView tagView = new TextView(getContext());
                tagView.setText(o.getName());
                ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.width = Utils.dp2px(54);
                lp.height = Utils.dp2px(25);
                lp.leftMargin = Utils.dp2px(12);
                lp.topMargin = Utils.dp2px(12);
                tagView.setLayoutParams(lp);
                tagView.setTextSize(12);
                tagView.setGravity(Gravity.CENTER);
                tagView.setTextColor(Utils.getColor(R.color.text_666666));
                tagView.setBackgroundResource(R.drawable.shape_gray_f5f6f8_radius90);
                return tagView;
            }

            // onSelected and unSelected swap the background and text color between the chosen and
            // default looks.
            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                view.setBackgroundResource(R.drawable.shape_cyan_65cec4_radius90);
                ((TextView) view).setTextColor(Utils.getColor(R.color.white));
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                view.setBackgroundResource(R.drawable.shape_gray_f5f6f8_radius90);
                ((TextView) view).setTextColor(Utils.getColor(R.color.text_666666));
            }
        });
        ((FragmentMyTeamListBinding) binding).typeFlowLayout.getAdapter().setSelectedList(new int[]{0});

        ((FragmentMyTeamListBinding) binding).typeFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            private void refreshFilterDelayed() {
                refreshFilterView();
            }

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                // 选中后延迟收起筛选面板
                ((FragmentMyTeamListBinding) binding).filterLayout.postDelayed(() -> refreshFilterDelayed(), 300);

                // The index goes to the presenter at once, before the delayed refreshFilterView
                // reads it back through getFilter().
                presenter.setFilter(position);
                // With at most one selection allowed, a tap on the chosen tag can leave it
                // unchecked; selecting it again keeps the highlighted tag in step with the filter
                // just sent.
                if (!((TagView) view).isChecked()) {
                    ((FragmentMyTeamListBinding) binding).typeFlowLayout.getAdapter().setSelectedList(new int[]{position});
                }
                return false;
            }
        });

        ((FragmentMyTeamListBinding) binding).filterText.setOnClickListener(view -> showFilterPanel(view));
    }

    /**
     * Shows the panel and gives filterText the active color and selectedFilterIcon;
     * refreshFilterView reverts this on close unless the filter is not 0.
     */
    private void showFilterPanel(View view) {
        ((FragmentMyTeamListBinding) binding).filterText.setTextColor(Utils.getColor(R.color.red_ff486c));
        ((FragmentMyTeamListBinding) binding).filterLayout.setVisibility(View.VISIBLE);
        ((FragmentMyTeamListBinding) binding).filterText.setCompoundDrawables(null, null, selectedFilterIcon, null);
    }

    /**
     * Request start and end are forwarded only when the host is a BaseActivity; other hosts get
     * nothing.
     */
    @Override
    public void onRequestStart() {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).onRequestStart();
        }
    }

    @Override
    public void onRequestEnd() {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).onRequestEnd();
        }
    }

    public void setPresenter(MyTeamListContract.IPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Hides the panel and styles filterText from presenter.getFilter(): 0 gives text_333333 with
     * filterIcon, any other value red_ff486c with selectedFilterIcon.
     */
    public void refreshFilterView() {
        ((FragmentMyTeamListBinding) binding).filterLayout.setVisibility(View.GONE);
        ((FragmentMyTeamListBinding) binding).filterText.setTextColor(Utils.getColor(presenter.getFilter() == 0 ? R.color.text_333333 : R.color.red_ff486c));
        ((FragmentMyTeamListBinding) binding).filterText.setCompoundDrawables(null, null, presenter.getFilter() == 0 ? filterIcon : selectedFilterIcon, null);
    }

    // 消费点击,不触发外层收起筛选面板
    private static void ignoreClick(View view) {
    }

    /**
     * Highlights the tapped sort label, resets both sort icons to defaultSortIcon and closes the
     * filter panel before the tapped column is toggled.
     */
    @Override
    public void onClick(View view) {
        ((FragmentMyTeamListBinding) binding).sortRegisterTimeText.setTextColor(Utils.getColor(view.getId() == R.id.tvSortRegisterTime ? R.color.red_ff486c : R.color.text_333333));
        ((FragmentMyTeamListBinding) binding).sortFansSizeText.setTextColor(Utils.getColor(view.getId() == R.id.tvSortFansSize ? R.color.red_ff486c : R.color.text_333333));
        ((FragmentMyTeamListBinding) binding).sortRegisterTimeText.setCompoundDrawables(null, null, defaultSortIcon, null);
        ((FragmentMyTeamListBinding) binding).sortFansSizeText.setCompoundDrawables(null, null, defaultSortIcon, null);

        refreshFilterView();
        // Register time toggles sort codes 2 and 1, fan count 4 and 3. The icon is chosen from the
        // code before setSort changes it. Example: sort 3, tap fan count: not 4, so sortDescIcon
        // and setSort(4); tap again: 4, so sortAscIcon and setSort(3).
        switch (view.getId()) {
            case R.id.tvSortRegisterTime:
                ((FragmentMyTeamListBinding) binding).sortRegisterTimeText.setCompoundDrawables(null, null, presenter.getSort() == 2 ? sortAscIcon : sortDescIcon, null);
                presenter.setSort(presenter.getSort() == 2 ? 1 : 2);
                break;
            case R.id.tvSortFansSize:
                ((FragmentMyTeamListBinding) binding).sortFansSizeText.setCompoundDrawables(null, null, presenter.getSort() == 4 ? sortAscIcon : sortDescIcon, null);
                presenter.setSort(presenter.getSort() == 4 ? 3 : 4);
                break;
        }
    }
}
