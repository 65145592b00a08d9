/*
 * Loads images into ImageViews with Glide, and each view loader wraps its request in a try/catch
 * that only prints the stack trace. URLs pass through toAbsoluteUrl first, except in loadBitmap.
 * Most loaders start from the shared defaultOptions, which caches all data on disk and sets the
 * error drawable, and then add a crop or corner transformation on top. loadWithPlaceholder starts
 * from a clone of errorOptions, while loadCircle and loadRoundedWithTransform build their own
 * options. loadBitmap hands the decoded Bitmap to a BitmapCallback instead of a view.
 */
package com.braberio.basislibrary.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.Transition;
import com.braberio.basislibrary.R;
import com.braberio.basislibrary.image.PartialRoundedCornersTransformation;
import com.braberio.basislibrary.image.GlideOptions;

public class ImageLoader {

    // 默认占位图资源ID
    public static int errorResId = R.drawable.ic_image_load_error;
    public static int placeholderResId = R.drawable.ic_image_load;

    /**
     * Built once, when the class loads, from the value errorResId has at that time, so later
     * changes to errorResId do not reach it. It is shared, so reassigning it changes every loader
     * that applies it.
     */
    public static RequestOptions defaultOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).error(errorResId);
    /**
     * Adds a loading placeholder and a fallback, which Glide shows for a null model. The drawables
     * are named directly, not through errorResId or placeholderResId.
     */
    public static RequestOptions errorOptions = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .error(R.drawable.ic_image_load_error)
            .placeholder(R.drawable.ic_image_load)
            .fallback(R.drawable.ic_image_load);

    /**
     * 加载普通图片（带默认占位图）
     *
     * @param imageView 目标ImageView
     * @param url       图片URL
     */
    public static void load(ImageView imageView, String url) {
        // Glide.with can throw, for example for an Activity that is already destroyed. The catch
        // prints the trace and leaves the view unchanged, and each loader below follows the same
        // pattern.
        try {
            Glide.with(imageView.getContext())
                    .load(toAbsoluteUrl(url))
                    .apply(defaultOptions) // 使用统一默认配置
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载图片（自定义部分圆角）
     *
     * @param imageView         目标ImageView
     * @param url               图片URL
     * @param topLeftRadius     左上圆角
     * @param topRightRadius    右上圆角
     * @param bottomLeftRadius  左下圆角
     * @param bottomRightRadius 右下圆角
     */
    public static void loadTransformed(ImageView imageView, String url, int topLeftRadius, int topRightRadius, int bottomLeftRadius, int bottomRightRadius) {
        try {
            Glide.with(imageView.getContext())
                    .load(toAbsoluteUrl(url))
                    .apply(defaultOptions)
                    .apply(GlideOptions.partialRoundedCornersOptions(imageView.getContext(), topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius))
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Like loadTransformed, but one radius for all four corners is passed to
     * GlideOptions.roundedCornersOptions.
     */
    public static void loadWithTransform(ImageView imageView, String url, int radius) {
        try {
            Glide.with(imageView.getContext())
                    .load(toAbsoluteUrl(url))
                    .apply(defaultOptions)
                    .apply(GlideOptions.roundedCornersOptions(radius))
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载图片（圆形裁剪）
     *
     * @param imageView 目标ImageView
     * @param url       图片URL
     */
    public static void loadCenterCrop(ImageView imageView, String url) {
        try {
            Glide.with(imageView.getContext())
                    .load(toAbsoluteUrl(url))
                    .apply(defaultOptions)
                    .apply(GlideOptions.circleCropOptions())
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载图片--圆形裁剪，自定义占位图
     */
    public static void loadCircle(ImageView imageView, String url, int placeholderId) {
        // placeholderId is both the placeholder and the error image.
        // defaultOptions is not used.
        try {
            // A new RequestOptions is built on each call, so the shared option objects stay
            // untouched.
            Glide.with(imageView.getContext())
                    .load(toAbsoluteUrl(url))
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(placeholderId)
                            .error(placeholderId))
                    .apply(GlideOptions.circleCropOptions())
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 在默认占位配置上追加参数加载图片
     *
     * @param imageView           目标ImageView
     * @param url                 图片URL
     * @param size                解码尺寸（像素，宽高相同）
     */
    public static void loadWithPlaceholder(ImageView imageView, String url, int size) {
        try {
            // errorOptions is cloned because RequestOptions methods such as override change the
            // object they are called on, so overriding the shared instance would fix the size for
            // every later use of it. override(size) asks for a size-by-size target, e.g. 120 gives
            // 120x120 pixels.
            Glide.with(imageView.getContext())
                    .load(toAbsoluteUrl(url))
                    .apply(errorOptions.clone().override(size))
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 加载图片（部分圆角变换）
     *
     * @param imageView          目标ImageView
     * @param url                图片URL
     * @param size               解码尺寸（像素，宽高相同）
     * @param topLeftRadius      左上圆角
     * @param topRightRadius     右上圆角
     * @param bottomLeftRadius   左下圆角
     * @param bottomRightRadius  右下圆角
     */
    public static void loadRoundedWithTransform(ImageView imageView, String url,int size, int topLeftRadius, int topRightRadius, int bottomLeftRadius, int bottomRightRadius) {
        try {
            // The corner transformation and size are used instead of defaultOptions.
            // Nothing from defaultOptions or errorOptions is applied.
            Glide.with(imageView.getContext())
                    .load(toAbsoluteUrl(url))
                    .apply(RequestOptions.bitmapTransform(new PartialRoundedCornersTransformation(
                            imageView.getContext(),
                            topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius
                    )).override(size))
                    .into(imageView);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 回调接口：用于接收加载成功的Bitmap
     */
    public abstract static class BitmapCallback {
        /**
         * 加载成功的回调
         *
         * @param bitmap 加载成功的Bitmap对象
         */
        public void onSuccess(Bitmap bitmap) {
        }

        /**
         * 加载失败的回调（可选）
         */
        public void onFailure() {
        }

    }

    public static String toAbsoluteUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // 处理协议相对URL（如 //example.com/image.jpg → https://example.com/image.jpg）
        if (url.startsWith("//")) {
            return "https:" + url;
        }
        return url;
    }


    /**
     * 加载图片为Bitmap（支持异步回调）
     *
     * @param context  上下文
     * @param url      图片URL
     * @param callback 加载成功/失败的回调
     */
    public static void loadBitmap(Context context, String url, BitmapCallback callback) {
        // The url goes to Glide without toAbsoluteUrl and without a try/catch. callback must not
        // be null, since both outcomes call it directly. Integer.MIN_VALUE is the value of Glide's
        // Target.SIZE_ORIGINAL.
        Glide.with(context)
                .asBitmap() // 加载为Bitmap类型
                .load(url)
                // 按原始尺寸加载
                .apply(new RequestOptions().override(Integer.MIN_VALUE))
                .into(new SizedTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // 图片加载成功，通过回调返回Bitmap
                        callback.onSuccess(resource);
                    }

                    // Nothing happens when Glide clears the request, so the callback is not told
                    // when the Bitmap it received is released.
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // After the super call, onFailure is called without the error drawable,
                        // since it takes no arguments.
                        super.onLoadFailed(errorDrawable);
                        // 图片加载失败，回调失败方法
                        callback.onFailure();
                    }
                });
    }

}
