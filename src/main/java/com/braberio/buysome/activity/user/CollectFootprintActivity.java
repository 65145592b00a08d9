/*
 * Lists footprint or collection items grouped by date. A presenter holds the paging and selection
 * state and reports back through this class's view-side methods. Each date row contains a nested
 * item list. In edit mode, rows and items show selection icons, taps toggle selection through the
 * presenter, and the whole date list is redrawn so the icons match
 * presenter.getSelectedCommodities(). Refresh and load-more request pages through the presenter.
 * Deleting requires at least one selected item and a confirmation.
 */
package com.braberio.buysome.activity.user;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;
import com.braberio.basislibrary.adapter.SimpleCommonRecyclerAdapter;
import com.braberio.basislibrary.adapter.ViewHolder;
import com.braberio.basislibrary.utils.ToastUtils;
import com.braberio.basislibrary.utils.Utils;
import com.braberio.buysome.activity.CommodityDetailsActivity;
import com.braberio.buysome.base.BaseActivity;
import com.braberio.buysome.contract.CollectFootprintContract;
import com.braberio.buysome.databinding.ActivityCollectFootprintBinding;
import com.braberio.buysome.entity.CollectFootprintDateEntity;
import com.braberio.buysome.entity.CommodityListItemEntity;
import com.braberio.buysome.presenter.CollectFootprintPresenter;
import com.braberio.buysome.utils.BuysomeUtils;
import com.braberio.buysome.view.EmptyView;
import com.braberio.buysome.view.dialog.PromptDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * @Description: 收藏/足迹
 */
public class CollectFootprintActivity extends BaseActivity implements View.OnClickListener, CollectFootprintContract.CollectFootprintView {

	private SimpleCommonRecyclerAdapter<CollectFootprintDateEntity> dateAdapter;
	private CollectFootprintContract.CollectFootprintPresenter      presenter;
	/**
	 * A value of 1 from the intent, which is also the default, means footprints; any other value
	 * means collections. The value is passed to the presenter.
	 */
	private int type;
	/**
	 * The select-all button's icon is compared by identity in onClick, so that button must only
	 * ever be given these two instances.
	 */
	private Drawable selectedIcon;
	private Drawable unselectedIcon;
	private PromptDialog confirmDialog;
	/**
	 * The view's own edit state, separate from presenter.hasMore(), which refresh and load-more
	 * toggle.
	 */
	private boolean      editMode = false;
	/**
	 * Created at the end of initData, and given a retry action in onCallReady that requests the
	 * first page again.
	 */
	EmptyView emptyView;


	@Override
	protected ViewBinding requireViewBinding() {
		return inflateBinding();
	}

	public static Intent newIntent(FragmentActivity activity, int type) {
		Intent intent = new Intent(activity, CollectFootprintActivity.class);
		intent.putExtra("type", type);
		return intent;
	}

	protected ActivityCollectFootprintBinding inflateBinding() {
		return ActivityCollectFootprintBinding.inflate(getLayoutInflater());
	}

	@Override
	protected void initData() {
		super.initData();
		confirmDialog = new PromptDialog(this);
		type = getIntent().getIntExtra("type", 1);
		setTitle(type == 1 ? "足迹" : "收藏");

		selectedIcon = Utils.getScaledDrawable(activity, R.drawable.ic_poster_select);
		unselectedIcon = Utils.getScaledDrawable(activity, R.drawable.ic_poster_unselected);
		((ActivityCollectFootprintBinding) viewBinding).selectAllText.setCompoundDrawables(unselectedIcon, null, null, null);

		// 由presenter回调setPresenter完成绑定
		new CollectFootprintPresenter(this, type);

		// The right icon enters edit mode and is swapped with tvRight while editing.
		titleView.getBinding().ivRight.setVisibility(View.VISIBLE);
		dateAdapter = new SimpleCommonRecyclerAdapter<CollectFootprintDateEntity>(this, new ArrayList<>(), R.layout.item_collect_footprint_date) {
			@Override
			public void convert(ViewHolder holder, CollectFootprintDateEntity entity, int position) {
				bindDate(holder, entity, position);
			}

			@Override
			public ViewHolder createHolder(ViewGroup parent, int viewType) {
				ViewHolder holder = super.createHolder(parent, viewType);
				// Each date row gets its own child adapter once, when its holder is created. The
				// adapter is kept in the holder's data, so rebinding only swaps items.
				SimpleCommonRecyclerAdapter<CommodityListItemEntity> itemAdapter = new SimpleCommonRecyclerAdapter<CommodityListItemEntity>(this.context, new ArrayList<>(), R.layout.item_collect_footprint) {
					// Kept for each child adapter and passed to BuysomeUtils.bindCommodityItem,
					// whose return value replaces it.
					private TextView itemText = null;

					@Override
					public void convert(ViewHolder holder, CommodityListItemEntity entity, int position) {
						itemText = BuysomeUtils.bindCommodityItem(holder, entity, position, itemText);

						// Selection icons show only in edit mode. Whether an icon is checked comes
						// from the presenter's selected list, not from the item.
						holder.setVisible(R.id.iv_select, editMode);
						holder.setImageDrawable(R.id.iv_select, presenter.getSelectedCommodities().contains(entity) ? selectedIcon : unselectedIcon);
					}
				};

				holder.setData(itemAdapter);
				RecyclerView rvChild = (RecyclerView) holder.getView(R.id.rv_child);
				rvChild.setHasFixedSize(false);
				rvChild.setNestedScrollingEnabled(false);
				rvChild.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
				rvChild.setAdapter(itemAdapter);
				return holder;
			}

			public void bindDate(ViewHolder holder, CollectFootprintDateEntity entity,   int position) {
				SimpleCommonRecyclerAdapter<CommodityListItemEntity> itemAdapter = (SimpleCommonRecyclerAdapter<CommodityListItemEntity>) holder.getData();
				// The listener is set again on every bind because a recycled holder may now show a
				// different date, and the click must toggle within that date's entity.
				itemAdapter.setOnItemClickListener((view, position1, data) -> onChildItemClick(entity, view, position1, data));
				itemAdapter.setItems(entity.getChildData());
				TextView tvDate = (TextView) holder.getView(R.id.tv_select_all);
				tvDate.setText(entity.getDate());
				// Outside edit mode the date has no icon; in edit mode the icon follows
				// entity.isSelectAll().
				tvDate.setCompoundDrawables(editMode ? entity.isSelectAll() ? selectedIcon : unselectedIcon : null, null, null, null);
				// Passing null removes the click handler outside edit mode, so tapping a date then
				// does nothing.
				tvDate.setOnClickListener(editMode ? (view) -> onSelectAllClick(entity, view) : null);
			}

			private void onChildItemClick(CollectFootprintDateEntity entity, View view, int position, Object data) {

				// Refreshing the outer adapter rebinds every date row, which updates both the
				// item's icon and its date's select-all icon.
				if (editMode) {//编辑
					presenter.toggleCommodity((CommodityListItemEntity) data, entity);
					dateAdapter.notifyDataSetChanged();
				} else
					startActivity(CommodityDetailsActivity.createIntent(CollectFootprintActivity.this, (CommodityListItemEntity) data));
			}

			private void onSelectAllClick(CollectFootprintDateEntity entity, View view) {
				presenter.toggleDate(entity);
				dateAdapter.notifyDataSetChanged();
			}
		};

		((ActivityCollectFootprintBinding) viewBinding).list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
		((ActivityCollectFootprintBinding) viewBinding).list.setAdapter(dateAdapter);
		((ActivityCollectFootprintBinding) viewBinding).refreshLayout.setOnLoadMoreListener((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) this::onLoadMore);
		((ActivityCollectFootprintBinding) viewBinding).refreshLayout.setOnRefreshListener((OnRefreshListener) this::onRefresh);
		// By this point the presenter constructor has called setPresenter; true asks for the first
		// page.
		presenter.requestPage(true);
		titleView.getBinding().ivRight.setOnClickListener(this);
		titleView.getBinding().tvRight.setOnClickListener(this);
		titleView.getBinding().ivBack.setOnClickListener(this);
		((ActivityCollectFootprintBinding) viewBinding).selectAllText.setOnClickListener(this);
		((ActivityCollectFootprintBinding) viewBinding).deleteText.setOnClickListener(this);
		emptyView = new EmptyView(this);
		emptyView.setVisibility(View.GONE);

	}

	private void onLoadMore(RefreshLayout refreshLayout) {
		presenter.requestPage(false);
	}

	private void onRefresh(RefreshLayout refreshLayout) {
		presenter.requestPage(true);
	}

	@Override
	public void showDateList(List<CollectFootprintDateEntity> data) {
		dateAdapter.setItems(data);
		// hasMore decides whether load-more stays available; for example, after the last page
		// arrives the footer shows that there is no more data. Refresh is finished in either case.
		if (presenter.hasMore()) {
			((ActivityCollectFootprintBinding) viewBinding).refreshLayout.finishLoadMore();
		} else {
			((ActivityCollectFootprintBinding) viewBinding).refreshLayout.finishLoadMoreWithNoMoreData();
		}
		((ActivityCollectFootprintBinding) viewBinding).refreshLayout.finishRefresh();
		// Switches between the list and the empty view based on the adapter's contents.
		BuysomeUtils.updateEmptyState(((ActivityCollectFootprintBinding) viewBinding).list, dateAdapter, ((ActivityCollectFootprintBinding) viewBinding).refreshLayout, emptyView);
	}

	@Override
	public void showAllSelected(boolean isSelectedAll) {
		((ActivityCollectFootprintBinding) viewBinding).selectAllText.setCompoundDrawables(isSelectedAll ? selectedIcon : unselectedIcon, null, null, null);
		((ActivityCollectFootprintBinding) viewBinding).currentChooseText.setText("" + presenter.getSelectedCommodities().size());
	}

	public void setPresenter(CollectFootprintContract.CollectFootprintPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void showEditMode(boolean show) {
		// Returns early when the mode is unchanged, so repeat calls neither redraw the list nor
		// clear the selection.
		if (editMode == show) return;
		editMode = show;
		dateAdapter.notifyDataSetChanged();
		titleView.getBinding().tvRight.setVisibility(show ? View.VISIBLE : View.GONE);
		titleView.getBinding().ivRight.setVisibility(show ? View.GONE : View.VISIBLE);
		((ActivityCollectFootprintBinding) viewBinding).operatingLayout.setVisibility(show ? View.VISIBLE : View.GONE);
		((ActivityCollectFootprintBinding) viewBinding).refreshLayout.setEnableLoadMore(editMode ? false : presenter.hasMore());//打开编辑模式显示不能上啦加载更多
		((ActivityCollectFootprintBinding) viewBinding).refreshLayout.setEnableRefresh(!editMode);
		// Leaving edit mode clears every selection through the presenter.
		if(!show)presenter.selectAll(false);
	}

	private void reloadData() {
		presenter.requestPage(true);
	}

	@Override
	public void onCallReady(Callback callback, Call call) {
		emptyView.setAnewLoad(CollectFootprintActivity.this::reloadData);
	}

	@Override
	public void onClick(View view) {

		if (BuysomeUtils.isFastClick()) return;

		switch (view.getId()) {
			case R.id.iv_back:
				// In edit mode, back only exits edit mode; the screen closes only when not
				// editing.
				if (editMode)
					showEditMode(false);
				else
					onBackPressed();
				break;
			case R.id.tv_right:
				showEditMode(false);
				break;
			case R.id.iv_right:
				showEditMode(true);
				break;
			case R.id.tv_select_all:
				// If the button currently shows the unselected icon, the tap selects everything;
				// otherwise it deselects everything.
				boolean selected = ((ActivityCollectFootprintBinding) viewBinding).selectAllText.getCompoundDrawables()[0]== unselectedIcon;
				presenter.selectAll(selected);
				dateAdapter.notifyDataSetChanged();
				break;
			case R.id.tv_delete:

				// An empty selection stops here with a toast, before any dialog is shown.
				if (presenter.getSelectedCommodities().size() == 0) {
					ToastUtils.show("请选择要删除的数据");
					return;
				}
				// The dialog text includes the screen title, so it names either footprints or
				// collections.
				confirmDialog.setTitleAndContent("提示", "您确定要删除这些商品" + titleView.getBinding().tvTitleContent.getText() + "吗?")
						.setListener(new PromptDialog.PromptListener() {
							@Override
							public void onPrimaryClick() {
								showLoading("删除中");
								// deleteSelected acts on the presenter's current selection after
								// the loading indicator is shown.
								presenter.deleteSelected();
							}

							@Override
							public void onSecondaryClick() {

							}
						}).show();
				break;
		}
	}
}
