/*
 * Shows a vertical list of announcements fetched in initData, where each row shows an image, a
 * date and a title. Tapping a row opens its jump link in an in-app web page with the row's title.
 * The empty view's text is set before the request, and the request callbacks decide whether it is
 * visible.
 */
package com.braberio.buysome.activity.user;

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
import com.braberio.buysome.activity.ShowH5Activity;
import com.braberio.buysome.api.HomeRequests;
import com.braberio.buysome.base.BaseActivity;
import com.braberio.buysome.databinding.ActivityBulletinBinding;
import com.braberio.buysome.entity.result.BannersResEntity;
import com.braberio.network.RequestCallback;
import com.braberio.network.entity.BaseRequestEntity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * @Description: 官网公告
 */
public class BulletinActivity extends BaseActivity {

	private SimpleCommonRecyclerAdapter<BannersResEntity> adapter;

	@Override
	protected ViewBinding requireViewBinding() {
		return inflateBinding();
	}

	protected ActivityBulletinBinding inflateBinding() {
		return ActivityBulletinBinding.inflate(getLayoutInflater());
	}

	@Override
	protected void initData() {
		super.initData();
		setTitle("官网公告");

		// Converted once here, so every row binding reuses the same pixel value for its image
		// transform.
		int radius = Utils.dp2px(10.0F);
		adapter = new SimpleCommonRecyclerAdapter<BannersResEntity>(this, new ArrayList<>(), R.layout.item_bulletin) {
			@Override
			public void convert(ViewHolder holder, BannersResEntity entity, int position) {
				ImageView ivContent = (ImageView) holder.getView(R.id.iv_content);
				String specAttachUrl = entity.getShowImgUrl();
				ImageLoader.loadTransformed(ivContent, specAttachUrl, radius, radius, 0, 0);
				holder.setText(R.id.tv_date,entity.getCreateTime());
				holder.setText(R.id.tv_title,entity.getTitle());
			}
		};
		((ActivityBulletinBinding) viewBinding).rvContent.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		((ActivityBulletinBinding) viewBinding).rvContent.setAdapter(adapter);
		// The click data is the row's entity, cast back to BannersResEntity, and the link and
		// title come from it.
		adapter.setOnItemClickListener(new SimpleCommonRecyclerAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position, Object data) {
				BannersResEntity entity = (BannersResEntity) data;
				startActivity(ShowH5Activity.createIntent(activity,  entity.getJumpImgUrl(), entity.getTitle()));
			}
		});
		((ActivityBulletinBinding) viewBinding).evView.setText("暂无公告哦~");
		// onRequestEnd runs in both callbacks, so the loading state ends whether the request succeeds
		// or fails.
		showRequestLoading();
		// On success the list is replaced, and the empty view shows only when zero items arrive;
		// for example, an empty list shows 暂无公告哦~. On failure the empty view is always shown,
		// along with a toast carrying the server message.
		HomeRequests.getBanners(4,true,new RequestCallback<List<BannersResEntity>>() {
			@Override
			public void onSuccess(BaseRequestEntity<List<BannersResEntity>> requestEntity, List<BannersResEntity> data) {
				adapter.setItems(data);
				((ActivityBulletinBinding) viewBinding).evView.setVisibility(data.size() ==0 ? View.VISIBLE :View.GONE);
				onRequestEnd();
			}

			@Override
			public void onResponse(Call<ResponseBody> call, BaseRequestEntity<List<BannersResEntity>> requestEntity) {
				((ActivityBulletinBinding) viewBinding).evView.setVisibility(View.VISIBLE);
				ToastUtils.show("加载官网公告失败:" + requestEntity.getReturnMsg());
				onRequestEnd();
			}
		}, getLifecycleOwner());
	}
}
