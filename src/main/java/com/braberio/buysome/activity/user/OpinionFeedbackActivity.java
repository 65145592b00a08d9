/*
 * Collects feedback text and up to four attached images, then sends both in one request. One
 * LocalMedia placeholder object sits at the end of mediaList whenever fewer than four images are
 * chosen, and the grid adapter draws that object as the add button, recognizing it by identity.
 * Tapping it removes the placeholder, opens the gallery with the current picks, and puts the
 * placeholder back after a result or a cancel. Deleting an image puts it back once there is room.
 * The submit button rejects blank content before showing a loading state and calling the feedback
 * API.
 */
package com.braberio.buysome.activity.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;
import com.braberio.basislibrary.adapter.SimpleCommonRecyclerAdapter;
import com.braberio.basislibrary.adapter.ViewHolder;
import com.braberio.basislibrary.utils.GalleryPicker;
import com.braberio.basislibrary.utils.ImageLoader;
import com.braberio.basislibrary.utils.ToastUtils;
import com.braberio.basislibrary.utils.Utils;
import com.braberio.buysome.MyApplication;
import com.braberio.buysome.api.ApiRequests;
import com.braberio.buysome.base.BaseActivity;
import com.braberio.buysome.databinding.ActivityOpinionFeedbackBinding;
import com.braberio.network.RequestCallback;
import com.braberio.network.entity.BaseRequestEntity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class OpinionFeedbackActivity extends BaseActivity {
    /**
     * Backing list for the image grid; the picker result replaces it wholesale, so code should
     * read the field each time rather than keep an old reference.
     */
    List<LocalMedia> mediaList = new ArrayList(); // 图片
    /**
     * Compared by reference in convert, so only this exact instance marks the add cell; the file
     * name set on it is just a label.
     */
    LocalMedia addPlaceholder; // 占位图, 代表添加图标
    SimpleCommonRecyclerAdapter<LocalMedia> adapter;

    @Override
    protected ViewBinding requireViewBinding() {
        return inflateBinding();
    }

    //region 初始化

    protected ActivityOpinionFeedbackBinding inflateBinding() {
        return ActivityOpinionFeedbackBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        super.initData();
        ((ActivityOpinionFeedbackBinding) viewBinding).titleView.setTitle("意见反馈");

        addPlaceholder = new LocalMedia();
        addPlaceholder.setFileName("加号"); // 加号
        // Starts the grid with only the add cell, so an empty selection still shows one tappable
        // item.
        mediaList.add(addPlaceholder);


        // 图片列表
        int itemSize = (MyApplication.getInstance().getScreenWidth() - Utils.dp2px(54f)) / 4; // 列表项宽度, 高度
        // Cells are squares sized from the screen width minus 54dp of margins, split four ways to
        // match the 4-column grid: a 1080px screen at 3x density gives (1080 - 162) / 4 = 229px
        // after integer division.
        adapter = new SimpleCommonRecyclerAdapter<LocalMedia>(this, mediaList, R.layout.item_opinion_feedback) {
            @Override
            public void convert(ViewHolder viewHolder, LocalMedia media, int itemPosition) {
                boolean isAddIcon = media == addPlaceholder; // 是否加号
                viewHolder.setVisible(R.id.iv_add, isAddIcon);
                viewHolder.setVisible(R.id.iv_delete, !isAddIcon);
                viewHolder.setVisible(R.id.iv_image, !isAddIcon);

                // Prefers the compressed path and falls back to the original path when no
                // compressed copy is set.
                ImageLoader.load((ImageView) viewHolder.getView(R.id.iv_image), media.getCompressPath() == null ? media.getOriginalPath() : media.getCompressPath());

                // Listeners are set again on every bind, so a recycled holder acts on the media it
                // currently shows.
                viewHolder.setOnClickListener(R.id.iv_add, this::onAddClick);
                viewHolder.setOnClickListener(R.id.iv_delete, v -> onDeleteClick(media, v));
            }

            private void onAddClick(View view) {
                pickImages();
            }

            private void onDeleteClick(LocalMedia item, View view) {
                mediaList.remove(item);
                // Deleting from a full set of four restores the add cell; the contains check stops
                // a second placeholder when one is already present.
                if (mediaList.size() < 4 && !mediaList.contains(addPlaceholder))
                    mediaList.add(addPlaceholder);

                adapter.notifyDataSetChanged();
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ViewHolder holder = (ViewHolder) super.onCreateViewHolder(parent, viewType);
                // Size is applied once per created holder, since every cell shares the same square
                // size.
                holder.getItemView().getLayoutParams().width = itemSize;
                holder.getItemView().getLayoutParams().height = itemSize;
                return holder;
            }

        };
        ((ActivityOpinionFeedbackBinding) viewBinding).annexList.setLayoutManager(new GridLayoutManager(this, 4));
        ((ActivityOpinionFeedbackBinding) viewBinding).annexList.setAdapter(adapter);

        // 内容计数
        ((ActivityOpinionFeedbackBinding) viewBinding).inputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ((ActivityOpinionFeedbackBinding) viewBinding).sizeText.setText(s.length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        ((ActivityOpinionFeedbackBinding) viewBinding).submitText.setOnClickListener(this::submitFeedback);
    }

    private void submitFeedback(View view) {
        // Blank or whitespace-only text is rejected here, but the untrimmed text is what gets sent
        // below.
        if (((ActivityOpinionFeedbackBinding) viewBinding).inputContent.getText().toString().trim().length() == 0) {
            ToastUtils.show("请输入反馈内容");
            return;
        }

        showLoading("提交中");
        ApiRequests.submitFeedback(((ActivityOpinionFeedbackBinding) viewBinding).inputContent.getText().toString(), mediaList, new RequestCallback<Object>() {
            @Override
            public void onSuccess(BaseRequestEntity<Object> baseRequestApiEntity, Object o) {
                showTip("提交成功", true);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, BaseRequestEntity<Object> baseRequestEntity) {
                // Shows a failure message, then the returnMsg carried by the response entity.
                showMessage("提交失败");
                ToastUtils.show(baseRequestEntity.getReturnMsg());
            }
        }, getLifecycleOwner());
    }

    // 选择图片
    private void pickImages() {
        // The placeholder is removed first so the picker gets only real images as its preselected
        // set and the limit of 4 counts them alone.
        mediaList.remove(addPlaceholder);
        GalleryPicker.openMultiGallery(this, mediaList, 4, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // Adopts the picker's list as the new backing list; setItems passes it to the
                // adapter so later deletes and redraws use it.
                mediaList = result;
                if (mediaList.size() < 4) mediaList.add(addPlaceholder);
                adapter.setItems(mediaList);
            }

            @Override
            public void onCancel() {
                // On cancel the earlier picks remain, so only the placeholder removed above needs
                // restoring.
                if (mediaList.size() < 4) mediaList.add(addPlaceholder);
                adapter.setItems(mediaList);
            }
        });
    }

    //endregion

}
