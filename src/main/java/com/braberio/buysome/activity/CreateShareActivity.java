/*
 * Builds a goods share page from the CommodityShareResEntity passed in the "data" extra. It lists
 * up to six gallery images the user can select, shows the share sentence and the estimated
 * earnings, and renders a QR poster into posterBitmap. The buttons copy the text, share the poster
 * alone to WeChat, or go through checkStorageAndShare. That path downloads the selected images on
 * an I/O thread, saves them with the poster, and then either shares the files to WeChat or just
 * reports success. posterBitmap is set asynchronously and recycled in onDestroy, so the direct
 * share paths check it for null first.
 */
package com.braberio.buysome.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.douxiangdian.ppa.R;
import com.braberio.basislibrary.adapter.SimpleCommonRecyclerAdapter;
import com.braberio.basislibrary.adapter.ViewHolder;
import com.braberio.basislibrary.utils.ImageLoader;
import com.braberio.basislibrary.utils.ToastUtils;
import com.braberio.basislibrary.utils.Utils;
import com.braberio.buysome.WeChatManager;
import com.braberio.buysome.base.BaseActivity;
import com.braberio.buysome.config.AppConfig;
import com.braberio.buysome.databinding.ActivityCreateShareBinding;
import com.braberio.buysome.entity.result.CommodityDetailResEntity;
import com.braberio.buysome.entity.result.CommodityShareResEntity;
import com.braberio.buysome.utils.BuysomeUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 创建图片分享页面
 */
public class CreateShareActivity extends BaseActivity<ActivityCreateShareBinding> implements View.OnClickListener {

    /**
     * Read from the intent in initData; the page closes at once if it, or its goods detail, is
     * missing.
     */
    CommodityShareResEntity shareInfo;
    /**
     * Backs the poster grid adapter and holds at most six URLs, copied from the goods gallery in
     * initData.
     */
    List<String> galleryUrls = new ArrayList<>();

    /**
     * URLs the user has ticked, in tap order; convert reads this list for the tick icon, and
     * checkStorageAndShare downloads exactly these images.
     */
    ArrayList<String> selectedPosters = new ArrayList<>();
    private SimpleCommonRecyclerAdapter<String> shareAdapter;
    /**
     * Stays null until showShareContent calls back. Share actions that need it return early until
     * then.
     */
    private Bitmap posterBitmap = null;
    /**
     * Files handed to shareImagesToWeChat; replaced with a new list at the start of each share
     * run.
     */
    List<File> shareFiles = new ArrayList<>();


    public static Intent createIntent(Activity activity, CommodityShareResEntity shareInfo) {
        Intent intent = new Intent(activity, CreateShareActivity.class);
        // The key must match the "data" key that initData reads back.
        intent.putExtra("data", shareInfo);
        return intent;
    }

    @Override
    protected ActivityCreateShareBinding inflateBinding() {
        return ActivityCreateShareBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        super.initData();
        titleView.setTitle("创建分享");
        shareInfo = (CommodityShareResEntity) getIntent().getSerializableExtra("data");
        if (shareInfo == null || shareInfo.getGoodsDetailResp() == null) {
            ToastUtils.show("网络崩溃啦，试试刷新页面～");
            onBackPressed();
            return;
        }

        CommodityDetailResEntity commodityInfo = shareInfo.getGoodsDetailResp();

        if (shareInfo != null) {
            // Only the first six gallery URLs are kept: a list of nine keeps indices 0 to 5, while
            // a list of four is copied whole.
            if (commodityInfo.getGoodsGalleryUrls().size() > 6) {
                for (int i = 0; i < 6; i++) {
                    galleryUrls.add(commodityInfo.getGoodsGalleryUrls().get(i));
                }
            } else {
                galleryUrls.addAll(commodityInfo.getGoodsGalleryUrls());
            }
        }

        // The earnings line is built as HTML so that the label and the yuan amount get different
        // font colours.
        viewBinding.shareIncome.setText(Html.fromHtml("<font color='#333333'>好友购买后, 预计可赚 :</font>"
                + "<font color='#FF486C'>" + "¥" + commodityInfo.getShareEarnMoney() + "</font>"));

        shareAdapter = new SimpleCommonRecyclerAdapter<String>(this, galleryUrls, R.layout.item_poster_select) {
            @Override
            public void convert(ViewHolder holder, String imgUrl, int position) {
                ImageLoader.load((ImageView) holder.getView(R.id.ivPoster), imgUrl);
                holder.setImageResource(R.id.ivSelect, selectedPosters.contains(imgUrl) ? R.drawable.ic_poster_select : R.drawable.ic_poster_unselected);
            }
        };
        // Every item is redrawn because convert reads the selection icon from selectedPosters.
        shareAdapter.setOnItemClickListener((view, position, data) -> {
            if (selectedPosters.contains(data))
                selectedPosters.remove(data);
            else selectedPosters.add((String) data);
            shareAdapter.notifyDataSetChanged();
        });
        // Three columns with a 7dp gap and no outer edge spacing; GridSpacingItemDecoration splits
        // that gap between neighbouring items.
        viewBinding.poster.addItemDecoration(new GridSpacingItemDecoration(3, Utils.dp2px(7.0F), false));
        viewBinding.poster.setAdapter(shareAdapter);
        viewBinding.copyText.setOnClickListener(this);
        viewBinding.savePhone.setOnClickListener(this);
        viewBinding.shareWeChat.setOnClickListener(this);
        viewBinding.shareFellow.setOnClickListener(this);
        viewBinding.shareMore.setOnClickListener(this);
        viewBinding.shareContent.setText(shareInfo.getShareSentence());

        // The poster is produced asynchronously; until onSuccess sets posterBitmap, both WeChat
        // poster shares return early.
        viewBinding.share.showShareContent(shareInfo, new ImageLoader.BitmapCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                super.onSuccess(bitmap);
                posterBitmap = bitmap;
                viewBinding.qrCodePoster.setImageBitmap(bitmap);
            }
        }, true);

        viewBinding.qrCodePoster.setOnClickListener(view -> openShareDetail(view));
    }

    /**
     * 打开分享详情界面
     */
    private void openShareDetail(View view) {
        Utils.startActivityWithTransition(activity, viewBinding.qrCodePosterCard, ShowShareDetailActivity.createIntent(activity, shareInfo));
    }

    @Override
    public void onClick(View v) {
        // Taps that isFastClick reports as too quick are dropped before any action runs.
        if (BuysomeUtils.isFastClick()) return;

        switch (v.getId()) {
            case R.id.tvShareFellow:
                // The text is copied before the bitmap check, so it reaches the clipboard even
                // when the poster is not ready yet.
                BuysomeUtils.copyToClipboard(this, viewBinding.shareContent.getText().toString(), "分享文案");
                if (posterBitmap == null)
                    return;
                WeChatManager.getInstance().shareImage(Bitmap.createBitmap(posterBitmap), 1);
                break;
            case R.id.tvShareWeChat:
                // With selected gallery images, the poster and those images are shared as files;
                // with none, only the in-memory poster is shared.
                if (selectedPosters.size() > 0) {
                    checkStorageAndShare(true, true);
                } else {
                    if (posterBitmap == null)
                        return;
                    WeChatManager.getInstance().shareImage(Bitmap.createBitmap(posterBitmap), 0);
                }
                break;
            case R.id.tvSavePhone:
                checkStorageAndShare(false, false);
                break;
            case R.id.tvCopyText:
                BuysomeUtils.copyToClipboard(this, viewBinding.shareContent.getText().toString(), "分享文案");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // recycle frees the poster's pixels, the try block keeps any failure from escaping
        // onDestroy, and nulling the field makes later share clicks return early.
        try {
            if (posterBitmap != null)
                posterBitmap.recycle();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        posterBitmap = null;
    }

    /**
     * The work runs only after storage permission is granted; isShare chooses between handing the
     * files to WeChat and only saving them, and isWeChat is passed straight to
     * shareImagesToWeChat.
     */
    private void checkStorageAndShare(boolean isShare, boolean isWeChat) {
        BuysomeUtils.requestPermissions(CreateShareActivity.this, "享点需要存储权限将分享图片保存到您的手机中,如果不授予储存权限您将无法分享保存的图片", new BuysomeUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                showLoading("处理中");
                if (isShare)
                    shareFiles = new ArrayList<>();
                // concatMap downloads the selected images one at a time, in selection order, on
                // the I/O scheduler, and results arrive on the main thread; any download or save
                // failure ends the run in onError.
                Observable.fromIterable(selectedPosters)
                        .subscribeOn(Schedulers.io())
                        .concatMap(imgUrl -> downloadImage(isShare, imgUrl))
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<File>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // the generated poster is always saved and collected first
                        File posterFile = Utils.saveBitmap(posterBitmap, AppConfig.appStoragePath,
                                "分享海报" + shareInfo.getGoodsDetailResp().getGoodsId() + ".jpg", true);
                        // A null result from saveBitmap is skipped rather than added to the list.
                        if (posterFile != null) shareFiles.add(posterFile);
                    }

                    private void addFile(File dst) {
                        // Saving to the phone needs no file list, so downloaded files are only
                        // collected when sharing.
                        if (!isShare)
                            return;

                        if (dst != null) shareFiles.add(dst);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        ToastUtils.show("处理失败");
                    }

                    @Override
                    public void onComplete() {
                        if (isShare) {
                            WeChatManager.getInstance().shareImagesToWeChat(isWeChat, shareFiles);
                        } else {
                            ToastUtils.show("保存成功");
                        }
                        hideLoading();
                    }

                    @Override
                    public void onNext(File file) {
                        addFile(file);
                    }
                });
            }

            private ObservableSource<File> downloadImage(boolean isShare, String imgUrl) throws Exception {
                // submit().get() blocks until Glide has the bitmap, which is why this runs inside
                // concatMap on the I/O scheduler rather than on the main thread.
                FutureTarget<Bitmap> target = Glide.with(activity)
                        .asBitmap()
                        .load(imgUrl).submit();
                // The file name is the URL's last path segment, so ".../img/a1.jpg" is saved as
                // "a1.jpg"; the last saveBitmap argument is true when saving and false when
                // sharing.
                String[] splitStr = imgUrl.split("/");
                return Observable.just(Utils.saveBitmap(target.get(), AppConfig.appStoragePath,
                        splitStr[splitStr.length - 1], !isShare));
            }
        }, AppConfig.storagePermissions);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_share;
    }

    /**
     * 间距
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            // The column is the adapter position modulo spanCount; for example, position 4 with
            // three columns is column 1.
            int column = position % spanCount; // item column

            if (includeEdge) {
                // With edges, the outer left and right borders also get the full spacing: with
                // spacing 21 and three columns, left/right are 21/7, 14/14 and 7/21, so each inner
                // gap is 7 + 14 = 21.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, each column gives up part of one spacing so that every inner gap
                // still sums to spacing: with spacing 21 and three columns, left/right are 0/14,
                // 7/7 and 14/0.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                // Only rows after the first get top spacing, so there is no gap above the first
                // row.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }
}
