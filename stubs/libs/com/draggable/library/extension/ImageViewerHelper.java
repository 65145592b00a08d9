/*
 * Stand-in for ImageViewerHelper (com.draggable.library.extension, the DraggableImageViewer
 * library): a small replacement written from this app's calls, not the library's code. Shows one
 * image, or a list of images opened at a position, full screen over the activity; the pages swipe,
 * a tap closes the viewer. The download button of the library is not offered.
 */
package com.draggable.library.extension;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.Collections;
import java.util.List;

public final class ImageViewerHelper {
    public static final ImageViewerHelper INSTANCE = new ImageViewerHelper();

    private ImageViewerHelper() {
    }

    /** One image to show: the small one shown while the original loads, and the original. */
    public static class ImageInfo {
        private final String thumbnailUrl;
        private final String originUrl;

        public ImageInfo(String thumbnailUrl, String originUrl) {
            this.thumbnailUrl = thumbnailUrl;
            this.originUrl = originUrl;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public String getOriginUrl() {
            return originUrl;
        }
    }

    /**
     * Shows the image at {@code url} full screen, the thumbnail first when there is one.
     * {@code view} is the view that was tapped.
     */
    public void showSimpleImage(Context context, String url, String thumbUrl, View view, boolean showDownLoadBtn) {
        show(context, Collections.singletonList(new ImageInfo(thumbUrl, url)), 0);
    }

    /** Shows the images full screen, opened at {@code index}; {@code view} is the view that was tapped. */
    public void showImagesWithSingleView(Context context, View view, List<ImageInfo> images, int index, boolean showDownLoadBtn) {
        show(context, images, index);
    }

    private void show(Context context, List<ImageInfo> images, int index) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        ViewPager2 pager = new ViewPager2(context);
        pager.setAdapter(new PageAdapter(images, dialog));
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (images.size() > 1) {
            TextView counter = new TextView(context);
            counter.setTextColor(Color.WHITE);
            int margin = (int) (24 * context.getResources().getDisplayMetrics().density);
            FrameLayout.LayoutParams counterParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            counterParams.topMargin = margin;
            counter.setText((index + 1) + "/" + images.size());
            root.addView(counter, counterParams);
            pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    counter.setText((position + 1) + "/" + images.size());
                }
            });
        }
        pager.setCurrentItem(index, false);
        dialog.setContentView(root);
        dialog.show();
    }

    private static class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<ImageInfo> images;
        private final Dialog dialog;

        PageAdapter(List<ImageInfo> images, Dialog dialog) {
            this.images = images;
            this.dialog = dialog;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(v -> dialog.dismiss());
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageView imageView = (ImageView) holder.itemView;
            ImageInfo info = images.get(position);
            RequestBuilder<android.graphics.drawable.Drawable> request = Glide.with(imageView).load(info.getOriginUrl());
            if (!TextUtils.isEmpty(info.getThumbnailUrl())) {
                request = request.thumbnail(Glide.with(imageView).load(info.getThumbnailUrl()));
            }
            request.into(imageView);
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }
}
