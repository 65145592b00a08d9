/*
 * Lists activity banners in a vertical RecyclerView, each row showing an image, creation time and
 * title. Tapping a row opens that banner's jump URL in ShowH5Activity. The adapter starts empty
 * and is filled only when the getBanners request in initData succeeds. On failure the empty view
 * and a toast appear instead. The empty view also shows when the request succeeds with zero items.
 */
package com.braberio.buysome.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;
import com.braberio.basislibrary.adapter.SimpleCommonRecyclerAdapter;
import com.braberio.basislibrary.adapter.ViewHolder;
import com.braberio.basislibrary.utils.ImageLoader;
import com.braberio.basislibrary.utils.ToastUtils;
import com.braberio.basislibrary.utils.Utils;
import com.braberio.buysome.api.HomeRequests;
import com.braberio.buysome.base.BaseActivity;
import com.braberio.buysome.databinding.ActivityCenterActivityBinding;
import com.braberio.buysome.entity.result.BannersResEntity;
import com.braberio.buysome.utils.BuysomeUtils;
import com.braberio.network.RequestCallback;
import com.braberio.network.entity.BaseRequestEntity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class ActivityCenterActivity extends BaseActivity{
    @Override
    protected ViewBinding requireViewBinding() {
        return inflateBinding();
    }

    /**
     * Created in initData and filled only by the getBanners success callback.
     */
    private SimpleCommonRecyclerAdapter<BannersResEntity> bannerAdapter;
    protected ActivityCenterActivityBinding inflateBinding() {
        return ActivityCenterActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        super.initData();
        // Computed once and captured by convert, so every row's image gets the same 10dp value for
        // its first two transform arguments and 0 for the last two.
        int margin = Utils.dp2px(10);
        bannerAdapter = new SimpleCommonRecyclerAdapter<BannersResEntity>(ActivityCenterActivity.this, new ArrayList<>(), R.layout.item_bulletin) {
            @Override
            public void convert(ViewHolder holder, BannersResEntity item, int position) {
                ImageView ivContent = holder.getView(R.id.iv_content);
                ImageLoader.loadTransformed(ivContent, item.getShowImgUrl(), margin, margin, 0, 0);
                holder.setText(R.id.tv_date, item.getCreateTime());
                holder.setText(R.id.tv_title, item.getTitle());
            }
        };
        ((ActivityCenterActivityBinding) viewBinding).rvContent.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        ((ActivityCenterActivityBinding) viewBinding).rvContent.setAdapter(bannerAdapter);

        bannerAdapter.setOnItemClickListener(new SimpleCommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int holderPosition, Object data) {
                // Ignores taps that isFastClick flags, so a double tap opens one page.
                if (BuysomeUtils.isFastClick()) {
                    return;
                }
                // The adapter hands back the bound item, so data is a BannersResEntity; its jump
                // URL and title become the H5 page's address and heading.
                BannersResEntity bannersResEntity = (BannersResEntity) data;
                startActivity(ShowH5Activity.createIntent(activity, bannersResEntity.getJumpImgUrl(), bannersResEntity.getTitle()));
            }
        });

        ((ActivityCenterActivityBinding) viewBinding).evView.setText( "暂无活动哦~");
        // The loading state started here is ended by onRequestEnd in both callbacks.
        showRequestLoading();
        // Bound to this activity's lifecycle owner; the adapter and the empty view change only
        // from these two callbacks.
        HomeRequests.getBanners(3, true, new RequestCallback<List<BannersResEntity>>() {
            @Override
            public void onSuccess(BaseRequestEntity<List<BannersResEntity>> responseBody, List<BannersResEntity> responseData) {
                // Replaces the adapter items; the empty view is then shown only for zero entries,
                // e.g. 0 items gives VISIBLE, 5 gives GONE.
                bannerAdapter.setItems(responseData);
                ((ActivityCenterActivityBinding) viewBinding).evView.setVisibility(responseData.size() == 0 ? View.VISIBLE : View.GONE);
                onRequestEnd();
            }

            // On failure the empty view is forced visible, so the screen reads as having no
            // activities, and the server's returnMsg is appended to the toast.
            @Override
            public void onResponse(Call<ResponseBody> call, BaseRequestEntity<List<BannersResEntity>> entity) {
                ((ActivityCenterActivityBinding) viewBinding).evView.setVisibility(View.VISIBLE);
                ToastUtils.show("加载活动失败:" + entity.getReturnMsg());
                onRequestEnd();
            }
        }, getLifecycleOwner());
    }
}
