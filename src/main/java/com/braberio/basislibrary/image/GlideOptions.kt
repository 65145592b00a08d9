package com.braberio.basislibrary.image

import android.content.Context
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * Each helper returns a new RequestOptions; pass it to a Glide request's apply().
 */
object GlideOptions {

    /**
     * 创建圆形裁剪选项
     * @return 配置了圆形裁剪的RequestOptions对象
     */
    @JvmStatic fun circleCropOptions(): RequestOptions {
        return RequestOptions().circleCrop()
    }

    /**
     * 创建指定圆角半径的选项
     * @param roundingRadius 圆角半径
     * @return 配置了圆角的RequestOptions对象
     */
    @JvmStatic fun roundedCornersOptions(roundingRadius: Int): RequestOptions {
        // RoundedCorners uses one radius for all four corners; for per-corner radii use
        // partialRoundedCornersOptions.
        return RequestOptions().transform(RoundedCorners(roundingRadius))
    }

    /**
     * 创建局部圆角RequestOptions对象
     * @param context 上下文
     * @param topLeftRadius 左上角圆角半径
     * @param topRightRadius 右上角圆角半径
     * @param bottomLeftRadius 左下角圆角半径
     * @param bottomRightRadius 右下角圆角半径
     * @return 配置了局部圆角的RequestOptions对象
     */
    @JvmStatic fun partialRoundedCornersOptions(
        context: Context,
        topLeftRadius: Int,
        topRightRadius: Int,
        bottomLeftRadius: Int,
        bottomRightRadius: Int
    ): RequestOptions {
        // Argument order is topLeft, topRight, bottomLeft, bottomRight, so bottom-left comes
        // before bottom-right.
        return RequestOptions().transform(
            PartialRoundedCornersTransformation(
                context,
                topLeftRadius,
                topRightRadius,
                bottomLeftRadius,
                bottomRightRadius
            )
        )
    }
}
