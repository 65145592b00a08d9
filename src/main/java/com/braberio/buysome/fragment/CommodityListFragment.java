/*
 * Shows a vertical commodity list fed by a LoadShowCommodityListContract presenter, with an
 * optional horizontal sort bar above it. The presenter is stored as a field and also as a
 * serialized argument, and it is bound to this fragment in setPresenter, getArgs, initView and
 * onResume. It is released in onDestroyView. initView wires pull-to-refresh to reloadData and
 * load-more to a non-refresh request. With the sort bar hidden, initView requests a refreshed list
 * at once. The presenter calls back into showCommodityList, showSortList, showLoading and
 * onRefreshComplete. A sort tap writes the chosen sort value into the presenter's parameter before
 * requesting a fresh list.
 */
package com.braberio.buysome.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;
import com.braberio.basislibrary.adapter.SimpleCommonRecyclerAdapter;
import com.braberio.basislibrary.adapter.ViewHolder;
import com.braberio.basislibrary.basis.BasisFragment;
import com.braberio.buysome.MyApplication;
import com.braberio.buysome.base.BaseActivity;
import com.braberio.buysome.contract.LoadShowCommodityListContract;
import com.braberio.buysome.databinding.FragmentCommodityListBinding;
import com.braberio.buysome.entity.CommodityListItemEntity;
import com.braberio.buysome.entity.SortTypeEntity;
import com.braberio.buysome.utils.BuysomeUtils;
import com.braberio.buysome.view.EmptyView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

public class CommodityListFragment extends BasisFragment implements View.OnClickListener, LoadShowCommodityListContract.LoadShowCommodityListView {

    /**
     * Both flags are overwritten from the arguments in getArgs. newInstance never stores
     * "isSearch", so that flag then reads as false.
     */
    private boolean showSort = true,isSearch = false;
    private SimpleCommonRecyclerAdapter<CommodityListItemEntity> commodityAdapter;
    private SimpleCommonRecyclerAdapter<SortTypeEntity.Res> sortAdapter;
    private Drawable sortDefaultIcon, sortAscIcon, sortDescIcon;
    /**
     * Matched by reference in convert, so it must be the same object that sits in the sort
     * adapter's list.
     */
    public SortTypeEntity.Res selectedSort;
    LoadShowCommodityListContract.IPresenter presenter;
    EmptyView emptyView;

    @Override
    protected @NonNull
    ViewBinding createBinding() {
        return inflateBinding();
    }

    public LoadShowCommodityListContract.IPresenter getPresenter() {
        return presenter;
    }

    protected FragmentCommodityListBinding inflateBinding() {
        return FragmentCommodityListBinding.inflate(getLayoutInflater());
    }

    /**
     * Same as newInstance, but it also stores the isSearch flag that picks the empty-view prompt.
     */
    public static CommodityListFragment newInstanceWithSearch(LoadShowCommodityListContract.IPresenter presenter, boolean showSort,boolean isSearch) {
        CommodityListFragment fragment = new CommodityListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("presenter",presenter);
        bundle.putBoolean("sort", showSort);
        bundle.putBoolean("isSearch", isSearch);
        fragment.setArguments(bundle);
        // Binds the presenter right away, so the field is set before getArgs runs and the
        // serialized copy is only read back when the field is null.
        fragment.setPresenter(presenter);
        return fragment;
    }

    public static CommodityListFragment newInstance(LoadShowCommodityListContract.IPresenter presenter,boolean showSort) {
        CommodityListFragment fragment = new CommodityListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("presenter",presenter);
        bundle.putBoolean("sort", showSort);
        fragment.setArguments(bundle);
        fragment.setPresenter(presenter);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public Bundle getArgs(Bundle savedInstanceState) {
        Bundle args = super.getArgs(savedInstanceState);
        // Only a fragment created without setPresenter, such as one recreated by the system, takes
        // the presenter from the serialized argument.
        if(presenter == null){
            presenter = (LoadShowCommodityListContract.IPresenter) args.getSerializable("presenter");
        }
        showSort = args.getBoolean("sort");
        // getBoolean returns false when the key is absent, which is the case for fragments built
        // with newInstance.
        isSearch = args.getBoolean("isSearch");
        presenter.bindIView(this);
        return args;
    }

    @Override
    public void onResume() {
        // Rebinds before super.onResume so presenter callbacks reach this fragment each time it
        // resumes after onDestroyView released it.
        presenter.bindIView(this);
        super.onResume();
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // Without a presenter nothing is wired: no adapters, no refresh listeners and no empty
        // view.
        if(presenter == null)
            return;
        presenter.bindIView(this);
        // The adapter is built over the presenter's commodity list, and showCommodityList later
        // appends to it.
        commodityAdapter = BuysomeUtils.createCommodityAdapter(getActivity(),presenter.getCommodityList());
        ((FragmentCommodityListBinding) binding).contentList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        ((FragmentCommodityListBinding) binding).contentList.setAdapter(commodityAdapter);
        // The prompt depends on isSearch. The view stays hidden until updateEmptyState in
        // showLoading decides whether to show it.
        emptyView = new EmptyView(getActivity());
        if(isSearch){
            emptyView.showTextWithIcon("没找到相关宝贝，换个词试试吧～",R.mipmap.ic_search_empty);
        }else {
            emptyView.showTextWithIcon("空空如也～",R.mipmap.ic_search_empty);
        }

        emptyView.setVisibility(View.GONE);
        ((FragmentCommodityListBinding) binding).refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reloadData();
            }
        });
        ((FragmentCommodityListBinding) binding).refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // false marks a non-refresh request, as opposed to the true passed on refresh and
                // on sort changes.
                presenter.requestCommodityList(false);
            }
        });
        if (showSort) {
            setupSortView();
        }else {
            presenter.requestCommodityList(true);
        }
        ((FragmentCommodityListBinding) binding).sortList.setVisibility(showSort?View.VISIBLE:View.GONE);
    }


    private void setupSortView() {

        // setCompoundDrawables draws drawables at their current bounds, so each icon gets its
        // intrinsic minimum size here. Without this, the icons would not appear at their natural
        // size.
        sortDefaultIcon = getResources().getDrawable(R.drawable.ic_sort_0);
        sortDefaultIcon.setBounds(0, 0, sortDefaultIcon.getMinimumWidth(), sortDefaultIcon.getMinimumHeight());
        sortAscIcon = getResources().getDrawable(R.drawable.ic_sort_1);
        sortAscIcon.setBounds(0, 0, sortAscIcon.getMinimumWidth(), sortAscIcon.getMinimumHeight());
        sortDescIcon = getResources().getDrawable(R.drawable.ic_sort_2);
        sortDescIcon.setBounds(0, 0, sortDescIcon.getMinimumWidth(), sortDescIcon.getMinimumHeight());
        // Four sort items share the screen width
        int itemWidth = MyApplication.getInstance().getScreenWidth() / 4;
        // For example, a 1080 px wide screen gives each sort item 270 px.
        sortAdapter = new SimpleCommonRecyclerAdapter<SortTypeEntity.Res>(getActivity(), presenter.getSortList(), R.layout.item_sort) {
            @Override
            public void convert(ViewHolder holder, SortTypeEntity.Res item, int position) {
                CheckedTextView sortTextView = holder.getView(R.id.tv_sort_name);
                sortTextView.setText(item.getSortName());
                // Single-direction items never show an arrow. The selected item shows the
                // ascending icon when currentSort is 1 and the descending icon otherwise.
                if (item.isOnlyOne()){
                    sortTextView.setCompoundDrawables(null,null,null,null);
                }
                if (item == selectedSort) {
                    if (!item.isOnlyOne())
                        sortTextView.setCompoundDrawables(null, null, item.getCurrentSort() == 1 ? sortAscIcon : sortDescIcon, null);
                    sortTextView.setChecked(true);
                } else {
                    sortTextView.setChecked(false);
                    sortTextView.setCompoundDrawables(null, null, item.isOnlyOne()?null:sortDefaultIcon, null);
                    item.setCurrentSort(0);
                }
            }

            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ViewHolder viewHolder = (ViewHolder) super.onCreateViewHolder(parent, viewType);
                // Fixes the width of each inflated row to itemWidth, so four items fill the bar.
                viewHolder.getView(R.id.llContent).getLayoutParams().width = itemWidth;
                return viewHolder;
            }
        };
        ((FragmentCommodityListBinding) binding).sortList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        ((FragmentCommodityListBinding) binding).sortList.setAdapter(sortAdapter);
        sortAdapter.setOnItemClickListener(new SimpleCommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                // Toggle: a currentSort of 0 or 2 becomes 1, and 1 becomes 2. For example, the
                // first tap shows the ascending icon and the second shows the descending icon.
                selectedSort = (SortTypeEntity.Res) data;
                if (!selectedSort.isOnlyOne())
                    selectedSort.setCurrentSort(selectedSort.getCurrentSort() == 1 ? 2 : 1);
                // Rebinds every row, so the previously selected item loses its check, returns to
                // the default icon and is reset to 0.
                sortAdapter.notifyDataSetChanged();
                // The sort value is written before the request, so the refreshed list uses it.
                presenter.getParameter().setSortType(selectedSort.getCurrentSortValue());
                presenter.requestCommodityList(true);
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroyView() {
        if(presenter != null)
            presenter.releaseIView();
        super.onDestroyView();
    }


    @Override
    public void showCommodityList(List<CommodityListItemEntity> items) {
        // Null results are ignored. Items are appended, not replaced, so any clearing for a
        // refresh is not done here.
        if(items != null) {
            commodityAdapter.addItems(items);
        }
    }

    /**
     * With a loaded sort adapter, an empty sort list first triggers presenter.getSortList(), whose
     * return value is ignored here, and then a refresh request. If showSort is true but no sort
     * adapter exists, nothing is requested.
     */
    public void reloadData() {
        // Without the sort bar, only the commodity list is requested again.
        if (sortAdapter != null && sortAdapter.getItems() != null) {
            if (sortAdapter.getItems().size() == 0) {
                presenter.getSortList();
            }
            presenter.requestCommodityList(true);
        } else if (!showSort) {
            presenter.requestCommodityList(true);
        }
    }

    @Override
    public void onRefreshComplete() {
        // The binding is checked because the presenter may report after the view is gone.
        if(binding != null && ((FragmentCommodityListBinding) binding).refreshLayout != null)
        ((FragmentCommodityListBinding) binding).refreshLayout.finishRefresh();
    }

    @Override
    public void showLoading(boolean isRefresh) {
        // finishLoadMore(0, true, !isRefresh) ends loading at once as successful and marks no more
        // data when the request was not a refresh. updateEmptyState then toggles the empty view
        // against the adapter contents.
        if(binding != null && ((FragmentCommodityListBinding) binding).refreshLayout != null) {
            ((FragmentCommodityListBinding) binding).refreshLayout.finishLoadMore(0, true, !isRefresh);

            BuysomeUtils.updateEmptyState(((FragmentCommodityListBinding) binding).contentList,commodityAdapter,((FragmentCommodityListBinding) binding).refreshLayout,emptyView);
        }
    }

    @Override
    public void showSortList(List<SortTypeEntity.Res> resList) {
        // The first sort entry becomes the default selection and its value goes into the request
        // parameter. An empty list hides the bar. This relies on sortAdapter existing, which is
        // only true after setupSortView.
        if (resList.size() > 0) {
            selectedSort = resList.get(0);
            presenter.getParameter().setSortType(selectedSort.getCurrentSortValue());
            ((FragmentCommodityListBinding) binding).sortList.setVisibility(View.VISIBLE);
        } else {
            ((FragmentCommodityListBinding) binding).sortList.setVisibility(View.GONE);
        }
        sortAdapter.setItems(resList);
    }

    @Override
    public void onCallReady(Callback callback, Call call) {
        // Installs the retry action on the empty view: it re-requests the sort list and then
        // reloads the commodities.
        emptyView.setAnewLoad(new EmptyView.AnewLoadListener() {
            @Override
            public void clickAnewLoad() {
                presenter.getSortList();
                reloadData();
            }
        });
    }

    @Override
    public void onRequestStart() {
        // Request start and end are forwarded only when the host activity is a BaseActivity.
        // Otherwise they are dropped.
        if(getActivity() != null && getActivity() instanceof BaseActivity)
            ((BaseActivity) getActivity()).onRequestStart();
    }

    @Override
    public void onRequestEnd() {
        if(getActivity() != null && getActivity() instanceof BaseActivity)
            ((BaseActivity) getActivity()).onRequestEnd();
    }

    public void setPresenter(LoadShowCommodityListContract.IPresenter presenter) {
        // Binds this fragment as the presenter's view before storing the presenter.
        presenter.bindIView(this);
        this.presenter = presenter;
    }
}
