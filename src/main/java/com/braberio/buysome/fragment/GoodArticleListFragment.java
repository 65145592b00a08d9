/*
 * Shows a paged, pull-to-refresh list of articles for one category, each row with author, text, a
 * picture area, an optional linked commodity and buttons to copy, save images or share. The
 * category and a flag arrive in the arguments Bundle. getArgs reads them back together with any
 * saved rows and page number. initView builds the adapter and starts the first load only when no
 * saved rows exist. loadData advances nowPage before each request, and its callbacks replace or
 * append rows, then update the refresh layout and empty view. Copy, save and share actions use
 * network or download helpers and bracket the wait with showLoading and hideLoading on the host
 * activity.
 */
package com.braberio.buysome.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;
import com.braberio.basislibrary.adapter.SimpleCommonRecyclerAdapter;
import com.braberio.basislibrary.adapter.ViewHolder;
import com.braberio.basislibrary.basis.ActivityStackManager;
import com.braberio.basislibrary.basis.BasisFragment;
import com.braberio.basislibrary.utils.ImageLoader;
import com.braberio.basislibrary.utils.ToastUtils;
import com.braberio.basislibrary.utils.Utils;
import com.braberio.buysome.WeChatManager;
import com.braberio.buysome.activity.CommodityDetailsActivity;
import com.braberio.buysome.api.ApiRequests;
import com.braberio.buysome.base.BaseActivity;
import com.braberio.buysome.databinding.FragmentGoodArticleListBinding;
import com.braberio.buysome.entity.result.CommodityDetailResEntity;
import com.braberio.buysome.entity.result.CommodityShareResEntity;
import com.braberio.buysome.entity.result.GoodArticleClassifyResEntity;
import com.braberio.buysome.entity.result.GoodArticleResEntity;
import com.braberio.buysome.utils.BuysomeUtils;
import com.braberio.buysome.view.EmptyView;
import com.braberio.buysome.view.dialog.GoodArticleShareDialog;
import com.braberio.buysome.view.dialog.SharePopupDialog;
import com.braberio.network.RequestCallback;
import com.braberio.network.entity.BaseRequestEntity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * 商品内容（文章列表）
 */
public class GoodArticleListFragment extends BasisFragment {

    /**
     * Returns the binding BasisFragment uses for the layout; the rest of the class casts the
     * shared binding field back to FragmentGoodArticleListBinding.
     */
    @Override
    protected ViewBinding createBinding() {
        return inflateBinding();
    }

    /**
     * Row adapter; its item list starts as dataList and is what onSaveInstanceState writes out.
     */
    private SimpleCommonRecyclerAdapter<GoodArticleResEntity.ListDTO> adapter;
    EmptyView emptyView;
    /**
     * Last page number requested; 0 means nothing loaded yet, and loadData increments it before
     * each request, so the first request asks for page 1.
     */
    private int nowPage = 0;
    private GoodArticleClassifyResEntity.Children classifyChild;
    /**
     * When true the copy button names a command or link instead of plain text; read from the
     * arguments in getArgs.
     */
    private boolean isHaveGoods;

    /**
     * No-argument constructor used when the fragment is recreated; fields then come only from the
     * arguments Bundle and saved state read in getArgs.
     */
    public GoodArticleListFragment() {

    }

    private GoodArticleListFragment(GoodArticleClassifyResEntity.Children classifyChild) {
        this.classifyChild = classifyChild;
    }

    /**
     * Stores the category both in the field and under "Type" in the arguments, so getArgs can
     * restore it after recreation through the no-argument constructor.
     */
    public static GoodArticleListFragment newInstance(GoodArticleClassifyResEntity.Children classifyChild, boolean isHaveGoods) {
        GoodArticleListFragment fragment = new GoodArticleListFragment(classifyChild);
        Bundle args = new Bundle();
        args.putSerializable("Type", classifyChild);
        args.putBoolean("isHaveGoods", isHaveGoods);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Rows restored from saved state, or a new empty list; initView hands it to the adapter and
     * skips the first request when it already holds rows.
     */
    private List<GoodArticleResEntity.ListDTO> dataList;

    @Override
    public Bundle getArgs(Bundle savedInstanceState) {
        // Saved values are read before the arguments so a recreated fragment keeps its rows and
        // page number; on first creation savedInstanceState is null and both keep their defaults.
        if (savedInstanceState != null) {
            dataList = (List<GoodArticleResEntity.ListDTO>) savedInstanceState.get("dataList");
            nowPage = savedInstanceState.getInt("nowPage");
        }

        Bundle args = super.getArgs(savedInstanceState);
        classifyChild = (GoodArticleClassifyResEntity.Children) args.getSerializable("Type");
        isHaveGoods = args.getBoolean("isHaveGoods");
        return args;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The cast needs the adapter's item list to be an ArrayList so it can be stored as
        // Serializable; it pairs with the "dataList" read in getArgs.
        outState.putSerializable("dataList", (ArrayList<GoodArticleResEntity.ListDTO>) adapter.getItems());
        outState.putInt("nowPage", nowPage);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates with the fragment's own layout inflater and no parent view.
     */
    protected FragmentGoodArticleListBinding inflateBinding() {
        return FragmentGoodArticleListBinding.inflate(getLayoutInflater());
    }

    private GoodArticleShareDialog shareDialog;

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The share dialog, empty view and share popup are created once per view, before the
        // adapter whose callbacks use them.
        shareDialog = new GoodArticleShareDialog(getActivity());
        emptyView = new EmptyView(getActivity());
        emptyView.setVisibility(View.GONE);
        loadingDialog = new SharePopupDialog(getActivity());
        // A list restored in getArgs is kept, so its rows reappear without a request.
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        adapter = new SimpleCommonRecyclerAdapter<GoodArticleResEntity.ListDTO>(getActivity(), dataList, R.layout.item_good_article_list) {

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Each row gets its own image-grid adapter, stored on the holder with setData so
                // convert can refill it for whatever article the holder is reused for, rather than
                // creating one per bind.
                ViewHolder viewHolder = (ViewHolder) super.onCreateViewHolder(parent, viewType);
                SimpleCommonRecyclerAdapter<String> adapter = new SimpleCommonRecyclerAdapter<String>(context, new ArrayList<>(), R.layout.item_good_article_image) {
                    @Override
                    public void convert(ViewHolder viewHolder, String item, int position) {
                        ImageLoader.load((ImageView) viewHolder.getView(R.id.ivImage), item);
                        viewHolder.getView(R.id.cvImage).setTag(item);
                    }

                    @Override
                    public int getItemCount() {
                        // Caps the grid at nine cells; with 12 URLs the count is 9 and the rest
                        // are not drawn.
                        return super.getItemCount() <= 9 ? super.getItemCount() : 9;
                    }
                };
                viewHolder.setData(adapter);
                RecyclerView rvImage = (RecyclerView) viewHolder.getView(R.id.rvImage);
                rvImage.setHasFixedSize(false);
                rvImage.setNestedScrollingEnabled(false);
                // Two columns is only the starting value; convert sets the span for each article.
                rvImage.setLayoutManager(new GridLayoutManager(context, 2));
                rvImage.setAdapter(adapter);

                return viewHolder;
            }

            @Override
            public void convert(ViewHolder holder, GoodArticleResEntity.ListDTO article, int position) {
                Utils.setBold((TextView) holder.getView(R.id.tv_user_name));
                holder.setText(R.id.tv_user_name, article.getNickName());
                holder.setText(R.id.tv_time, article.getTimeShowText());

                holder.setText(R.id.tv_content, article.getArticleContent());
                holder.setVisible(R.id.tv_content, !TextUtils.isEmpty(article.getArticleContent()));


                // This is the grid adapter that onCreateViewHolder attached to this holder.
                SimpleCommonRecyclerAdapter<String> adapter = (SimpleCommonRecyclerAdapter<String>) holder.getData();
                RecyclerView rvImage = (RecyclerView) holder.getView(R.id.rvImage);
                adapter.setItems(article.getArticlePictureUrls());
                // The single-image card is hidden first so a reused holder does not keep a
                // previous article's picture; only the zero-or-one case may show it again.
                holder.setVisible(R.id.cvImage, false);
                adapter.setOnItemClickListener((view, position1, data) -> {
                    previewImages(article, view, position1, data);
                });

                //0或1张图时显示单张大图，否则用网格显示
                int size = article.getArticlePictureUrls().size();
                switch (size) {
                    case 0:
                    case 1:
                        // The card shows only when the article has a picture path, so an article
                        // with no URLs and an empty path shows no picture area.
                        holder.setVisible(R.id.cvImage, !TextUtils.isEmpty(article.getArticlePicturePath()));
                        ImageLoader.load((ImageView) holder.getView(R.id.ivImage), article.getArticlePicturePath());
                        holder.getView(R.id.cvImage).setTag(article.getArticlePicturePath());
                        holder.setOnClickListener(R.id.cvImage, imageClickListener);

                        rvImage.setVisibility(View.GONE);
                        break;
                    // Two or four images use two columns, giving a 2x1 or 2x2 grid.
                    case 2:
                    case 4:
                        ((GridLayoutManager) rvImage.getLayoutManager()).setSpanCount(2);
                        rvImage.setAdapter(adapter);
                        rvImage.setVisibility(View.VISIBLE);
                        break;
                    // Any other count, such as 3 or 5 to 9, uses three columns.
                    default:
                        ((GridLayoutManager) rvImage.getLayoutManager()).setSpanCount(3);
                        rvImage.setAdapter(adapter);
                        rvImage.setVisibility(View.VISIBLE);
                        break;
                }

                ImageLoader.loadCircle((ImageView) holder.getView(R.id.iv_head), article.getIconUrl(), R.mipmap.ic_circle_failure);
                holder.setVisible(R.id.cl_commodity, !article.noCommodity());
                holder.setOnClickListener(R.id.cl_commodity, (View v) -> {
                    openDetails(article, v);
                });
                // The coupon price is filled from the coupon string before bindCommodityItem, so
                // the shared commodity binding sees it.
                article.setCouponPrice(article.getCouponStr());
                BuysomeUtils.bindCommodityItem(holder, article, position, null);

                holder.setOnClickListener(R.id.tvCopyText, (View v) -> {
                    copyText(article, v);
                });
                // With isHaveGoods and channel "4" the label reads copy-command, with isHaveGoods
                // and another channel copy-link, and without isHaveGoods copy-text.
                holder.setText(R.id.tvCopyText, isHaveGoods ? (article.getGoodsChannel().equals("4") ? "复制口令" : "复制链接") : "复制文案");
                // An article without a commodity gets the copy-text label, overriding the choice
                // above.
                if (article.noCommodity()) {
                    holder.setText(R.id.tvCopyText, "复制文案");
                }
                holder.setOnClickListener(R.id.tvSaveImg, (View v) -> {
                    saveImages(article, v);
                });
                holder.setOnClickListener(R.id.tvShare, (View v) -> {
                    share(article, v);
                });
            }

            private void previewImages(GoodArticleResEntity.ListDTO article, View view, int position, Object data) {
                // Opens the viewer from the clicked grid cell at the clicked position, using the
                // article's image info list rather than the raw URL list.
                com.draggable.library.extension.ImageViewerHelper.INSTANCE.showImagesWithSingleView(getActivity(), view, article.getImageInfos(), position, true);
            }


            // Used by the single-image card: the URL to show comes from the tag set in convert,
            // and rapid repeated taps are dropped.
            View.OnClickListener imageClickListener = v -> {
                if (BuysomeUtils.isFastClick()) {
                    return;
                }
                Object tag = v.getTag();
                com.draggable.library.extension.ImageViewerHelper.INSTANCE.showSimpleImage(getActivity(), (String) tag, "", v, true);
            };

            private void openDetails(GoodArticleResEntity.ListDTO article, View v) {
                if (BuysomeUtils.isFastClick()) {
                    return;
                }
                // Starts the details screen from whichever activity is on top of the stack.
                Activity topActivity = ActivityStackManager.getInstance().getTopActivity();
                topActivity.startActivity(CommodityDetailsActivity.createIntent(topActivity, article));
            }

            // Copy goes through shareArticle, which may fetch the share text from the server
            // first.
            private void copyText(GoodArticleResEntity.ListDTO article, View v) {
                shareArticle(article);
            }

            private void saveImages(GoodArticleResEntity.ListDTO article, View v) {
                // Loading is shown before the download, and hideLoading runs only in onSuccess.
                showLoading();
                BuysomeUtils.downloadAndSaveImages(article.getArticlePictureUrls(), new BuysomeUtils.ResultCallback<List<File>>() {
                    @Override
                    public void onSuccess(List<File> files) {
                        hideLoading();
                        ToastUtils.show("保存图片成功");
                    }
                }, getActivity());
            }

            private void share(GoodArticleResEntity.ListDTO article, View view) {
                if (BuysomeUtils.isFastClick()) {
                    return;
                }
                // The popup's item listener is replaced on every share so it captures the current
                // article.
                loadingDialog.show();
                loadingDialog.getAdapter().setOnItemClickListener(new SimpleCommonRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position, Object data) {
                        // Each popup item's data is a drawable resource id, which selects the
                        // share target.
                        int drawable = (int) data;
                        if (drawable == R.drawable.ic_share_friend) {
                            shareDialog.showArticle(article, GoodArticleListFragment.this);
                        } else if (drawable == R.drawable.ic_share_wx) {
                            showLoading();
                            // With no pictures only the article text is shared; otherwise the
                            // images are downloaded and then shared, while the text goes to the
                            // clipboard at once without waiting for the download.
                            if (article.getArticlePictureUrls().size() == 0) {
                                hideLoading();
                                WeChatManager.getInstance().shareText(article.getArticleContent());
                            } else {
                                BuysomeUtils.downloadAndSaveImages(article.getArticlePictureUrls(), new BuysomeUtils.ResultCallback<List<File>>() {
                                    @Override
                                    public void onSuccess(List<File> files) {
                                        hideLoading();
                                        WeChatManager.getInstance().shareImagesToWeChat(true, files);
                                    }
                                }, getActivity());
                                BuysomeUtils.copyToClipboard(getActivity(), article.getArticleContent(), "");
                            }
                        }
                        // The popup closes after any item click, including items that match
                        // neither icon.
                        loadingDialog.cancel();
                    }
                });
            }
        };

        ((FragmentGoodArticleListBinding) binding).contentList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        ((FragmentGoodArticleListBinding) binding).contentList.setAdapter(adapter);

        ((FragmentGoodArticleListBinding) binding).refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 0 makes loadData request page 1, and onSuccess then replaces the
                // rows instead of appending.
                nowPage = 0;
                loadData();
            }
        });

        ((FragmentGoodArticleListBinding) binding).refreshLayout.setOnLoadMoreListener(refreshLayout -> onRefreshTriggered(refreshLayout));
        ((FragmentGoodArticleListBinding) binding).getRoot().post(() -> adjustListHeight());
        // Only an empty list triggers the first load; rows restored from saved state are shown
        // without a request.
        if (dataList.size() == 0) {
            nowPage = 0;
            loadData();
        }
    }

    private void onRefreshTriggered(RefreshLayout refreshLayout) {
        loadData();
    }

    private void adjustListHeight() {
        // Fixes the list's height to the root view's current height.
        ViewGroup.LayoutParams layoutParams = ((FragmentGoodArticleListBinding) binding).contentList.getLayoutParams();
        layoutParams.height = ((FragmentGoodArticleListBinding) binding).getRoot().getHeight();
        ((FragmentGoodArticleListBinding) binding).contentList.setLayoutParams(layoutParams);
    }

    private void shareArticle(GoodArticleResEntity.ListDTO article) {
        // Share text already stored on the article is copied at once, so the request below runs
        // again only for articles that have no stored text yet.
        if (!TextUtils.isEmpty(article.getShareText())) {
            BuysomeUtils.copyToClipboard(getActivity(), article.getShareText(), "");
            return;
        }
        // The request carries the article's channel and goods id, with share source 2.
        CommodityDetailResEntity resEntity = new CommodityDetailResEntity();
        resEntity.setGoodsChannel(article.getGoodsChannel());
        resEntity.setGoodsId(article.getGoodsId());
        resEntity.setShareSource(2);

        showLoading();
        ApiRequests.getCommodityShare(resEntity, new RequestCallback<CommodityShareResEntity>() {
            @Override
            public void onSuccess(BaseRequestEntity<CommodityShareResEntity> body, CommodityShareResEntity result) {
                super.onSuccess(body, result);
                // Prefers the command word and falls back to the short link when it is empty;
                // either way it is kept on the article for the next copy.
                article.setShareText(TextUtils.isEmpty(result.getCommandWord()) ? result.getShortLinkUrl() : result.getCommandWord());
                BuysomeUtils.copyToClipboard(getActivity(), article.getShareText(), "");
                hideLoading();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, BaseRequestEntity<CommodityShareResEntity> body) {
                super.onResponse(call, body);
                // Loading is hidden here too, so the indicator also ends when this callback runs.
                hideLoading();
            }
        }, this);
    }

    private void loadData() {
        // Incrementing before the call means nowPage holds the requested page inside the
        // callbacks; from 0 this asks for page 1 with 10 items per page.
        nowPage++;
        ApiRequests.getGoodArticles(classifyChild.getMenuId(), classifyChild.isAll(), 10, nowPage, new RequestCallback<GoodArticleResEntity>() {
            @Override
            public void onSuccess(BaseRequestEntity<GoodArticleResEntity> body, GoodArticleResEntity result) {
                // Page 1 replaces the list, so a refresh drops the old rows; later pages append.
                if (nowPage == 1) {
                    adapter.setItems(body.getData().getList());
                } else {
                    adapter.addItems(body.getData().getList());
                }

                // Passes false when the page held fewer than the 10 requested, for example 7, and
                // true for a full page.
                BuysomeUtils.finishRefreshing(((FragmentGoodArticleListBinding) binding).refreshLayout, result.getList().size() < 10 ? false : true);
                BuysomeUtils.updateEmptyState(((FragmentGoodArticleListBinding) binding).contentList, adapter, ((FragmentGoodArticleListBinding) binding).refreshLayout, emptyView);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, BaseRequestEntity<GoodArticleResEntity> body) {
                BuysomeUtils.finishRefreshing(((FragmentGoodArticleListBinding) binding).refreshLayout, true);
                // Undoes the increment from loadData so a retry asks for the same page again; the
                // guard keeps nowPage from going below 0.
                if (nowPage > 0) {
                    nowPage--;
                }
                BuysomeUtils.updateEmptyState(((FragmentGoodArticleListBinding) binding).contentList, adapter, ((FragmentGoodArticleListBinding) binding).refreshLayout, emptyView);
                // The empty view's retry action calls loadData, which requests the page after the
                // current nowPage.
                emptyView.setAnewLoad(() -> {
                    reload();
                });
            }

            private void reload() {
                loadData();
            }
        }, getLifecycleOwner());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private SharePopupDialog loadingDialog;

    /**
     * Acts only when the host is a BaseActivity; in any other host no loading indicator is shown,
     * and hideLoading has the same guard.
     */
    public void showLoading() {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).onRequestStart();
        }
    }

    public void hideLoading() {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }
}
