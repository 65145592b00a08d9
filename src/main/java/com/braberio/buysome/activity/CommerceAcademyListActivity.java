/*
 * Lists the articles of one academy category in pages of ten, with pull-to-refresh and load-more,
 * and opens a tapped article as a web page. initListener reads the category from the intent's
 * "data" extra, sets the title and loads the first page. The refresh and load-more listeners wired
 * in initData call the same loadArticles. The category object carries the page number and size for
 * each request. currentPage is shared between the listeners and the request callbacks.
 */
package com.braberio.buysome.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;
import com.braberio.basislibrary.adapter.SimpleCommonRecyclerAdapter;
import com.braberio.basislibrary.adapter.ViewHolder;
import com.braberio.basislibrary.utils.ImageLoader;
import com.braberio.basislibrary.utils.ToastUtils;
import com.braberio.basislibrary.utils.Utils;
import com.braberio.buysome.api.ApiRequests;
import com.braberio.buysome.base.BaseActivity;
import com.braberio.buysome.databinding.ActivityCommerceAcademyListBinding;
import com.braberio.buysome.entity.result.CommerceAcademyCategoryResEntity;
import com.braberio.network.RequestCallback;
import com.braberio.network.entity.BaseRequestEntity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class CommerceAcademyListActivity extends BaseActivity {


    private SimpleCommonRecyclerAdapter<CommerceAcademyCategoryResEntity.ArticleItem> adapter;
    /**
     * The last requested page; 0 means nothing is loaded yet. loadArticles increments it before
     * each request, so the first request asks for page 1.
     */
    private int currentPage = 0;
    CommerceAcademyCategoryResEntity category;

    @NonNull
    @Override
    protected ViewBinding requireViewBinding() {
        return createBinding();
    }

    protected ActivityCommerceAcademyListBinding createBinding() {
        return ActivityCommerceAcademyListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        super.initData();
        ((ActivityCommerceAcademyListBinding) viewBinding).refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 0 makes the following loadArticles request page 1, and that page's
                // success clears the list. For example, after pages 1 to 3 have loaded, a refresh
                // moves the value from 3 to 0 and then to 1.
                currentPage = 0;
                loadArticles();
            }
        });
        ((ActivityCommerceAcademyListBinding) viewBinding).refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadArticles();
            }
        });
        // Computed once and captured by the adapter, so every bind reuses the same 4dp corner
        // radius.
        int thumbnailRadius = Utils.dp2px(4);
        adapter = new SimpleCommonRecyclerAdapter<CommerceAcademyCategoryResEntity.ArticleItem>(activity, new ArrayList<>(), R.layout.item_commerce_academy_child_horizontal) {
            @Override
            public void convert(ViewHolder holder, CommerceAcademyCategoryResEntity.ArticleItem item, int position) {
                holder.setText(R.id.tv_content_title, item.getArticleTitle());
                ImageLoader.loadWithTransform((ImageView) holder.getView(R.id.iv_thumbnail), item.getShowImage(), thumbnailRadius);
                holder.setText(R.id.tv_date, item.getDate());
                holder.setText(R.id.tv_reading_size, item.getReadNumber() + "已读");
            }
        };
        adapter.setOnItemClickListener(new SimpleCommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                openArticle((CommerceAcademyCategoryResEntity.ArticleItem) item);
            }
        });
        ((ActivityCommerceAcademyListBinding) viewBinding).contentList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ((ActivityCommerceAcademyListBinding) viewBinding).contentList.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The intent must carry a CommerceAcademyCategoryResEntity under "data"; if it is missing,
        // the next line throws a NullPointerException.
        category = (CommerceAcademyCategoryResEntity) getIntent().getSerializableExtra("data");
        titleView.setTitle(category.getArticleTypeName());
        loadArticles();
    }

    private void loadArticles() {
        currentPage++;
        // The category entity itself is changed and passed as the request, so the paging values
        // travel on it and keep their last setting.
        category.setPageSize(10);
        category.setCurrentPage(currentPage);
        ApiRequests.getAcademyArticleCategories(category, new RequestCallback<List<CommerceAcademyCategoryResEntity>>() {
            @Override
            public void onSuccess(BaseRequestEntity<List<CommerceAcademyCategoryResEntity>> rawData, List<CommerceAcademyCategoryResEntity> data) {
                // Only page 1 replaces the list; later pages append to it.
                if (currentPage == 1) {
                    adapter.getItems().clear();
                }
                // Only the first category in the reply is read. A null or empty reply adds nothing
                // but still ends the refresh and load-more animations.
                if (data != null && !data.isEmpty()) {
                    adapter.addItems(data.get(0).getArticles());
                }
                ((ActivityCommerceAcademyListBinding) viewBinding).refreshLayout.finishRefresh();
                ((ActivityCommerceAcademyListBinding) viewBinding).refreshLayout.finishLoadMore();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, BaseRequestEntity<List<CommerceAcademyCategoryResEntity>> responseEntity) {
                ToastUtils.show(responseEntity.getReturnMsg());
                ((ActivityCommerceAcademyListBinding) viewBinding).refreshLayout.finishRefresh();
                ((ActivityCommerceAcademyListBinding) viewBinding).refreshLayout.finishLoadMore();
                // Undoes the increment so the failed page is requested again. For example, a
                // failed load-more of page 3 leaves currentPage at 2, and the next load-more
                // retries page 3.
                currentPage--;
            }
        }, getLifecycleOwner());
    }
    private void openArticle(CommerceAcademyCategoryResEntity.ArticleItem article){
        // The article opens in both callbacks, so a failed view record does not stop the user from
        // reading it.
        ApiRequests.recordArticleView(article, new RequestCallback<Object>() {
            @Override
            public void onSuccess(BaseRequestEntity<Object> rawData, Object data) {
                startActivity(ShowH5Activity.createIntent(activity,article.getArticleTypePath(),article.getArticleTitle()));
            }

            @Override
            public void onResponse(Call<ResponseBody> call, BaseRequestEntity<Object> responseEntity) {
                startActivity(ShowH5Activity.createIntent(activity,article.getArticleTypePath(),article.getArticleTitle()));

            }
        },getLifecycleOwner());
    }
}
