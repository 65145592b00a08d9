/*
 * Glide bitmap transformation that rounds each of the four corners with its own radius. transform
 * paints the source, through a shader, into a pool bitmap of the source's size. drawRoundedPath
 * fills a polygon that steps in to the centre of each rounded corner, and drawCorner fills a
 * quarter-circle wedge at each non-zero corner, so together they cover the rounded shape. The four
 * radii also build the disk cache key, equals and hashCode, so Glide treats instances with equal
 * radii as the same transformation.
 */
package com.braberio.basislibrary.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import java.security.MessageDigest

/**
 * 局部圆角变换类（支持为四个角独立设置圆角半径）
 */
class PartialRoundedCornersTransformation(
    context: Context,
    topLeftRadius: Int,
    topRightRadius: Int,
    bottomLeftRadius: Int,
    bottomRightRadius: Int
) : Transformation<Bitmap> {

    /**
     * Output bitmaps are taken from this Glide pool and go back to it through the returned
     * BitmapResource.
     */
    private var bitmapPool: BitmapPool
    /**
     * Radii are used directly as pixel distances in the output, which has the source bitmap's
     * size; 0 leaves that corner square.
     */
    private var topLeftRadius =0
    private var topRightRadius =0
    private var bottomLeftRadius =0
    private var bottomRightRadius =0

    init {
        // 初始化Bitmap池
        bitmapPool = Glide.get(context).bitmapPool

        // 初始化四个角的半径
        this.topLeftRadius = topLeftRadius
        this.topRightRadius = topRightRadius
        this.bottomLeftRadius = bottomLeftRadius
        this.bottomRightRadius = bottomRightRadius
    }

    /**
     * Key text is the class name plus the radii in the order top-left, top-right, bottom-left,
     * bottom-right, e.g. "…PartialRoundedCornersTransformation(8,8,0,0)", so cached results differ
     * whenever any radius differs.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(
            "${javaClass.name}($topLeftRadius,$topRightRadius,$bottomLeftRadius,$bottomRightRadius)"
                .toByteArray(Charsets.UTF_8)
        )
    }

    override fun equals(other: Any?): Boolean =
        other is PartialRoundedCornersTransformation &&
            other.topLeftRadius == topLeftRadius &&
            other.topRightRadius == topRightRadius &&
            other.bottomLeftRadius == bottomLeftRadius &&
            other.bottomRightRadius == bottomRightRadius

    override fun hashCode(): Int =
        listOf(topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius).hashCode()

    /**
     * The output size follows the source bitmap; outWidth and outHeight are not read.
     */
    override fun transform(
        context: Context,
        resource: Resource<Bitmap>,
        outWidth: Int,
        outHeight: Int
    ): Resource<Bitmap> {
        val source = resource.get()
        val width = source.width
        val height = source.height

        // 从Bitmap池中获取一个可用的Bitmap用于存储转换后的内容
        val outBitmap = bitmapPool.get(width, height, Bitmap.Config.ARGB_8888)

        // 创建Canvas用于绘制
        val canvas = Canvas(outBitmap)
        val paint = Paint().apply {
            isAntiAlias = true
            // The output has the same size as the source, so each drawn pixel takes the source
            // pixel at the same position; only the areas covered by the path and the wedges
            // receive source pixels.
            shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }

        // 绘制圆角路径并应用变换
        drawRoundedPath(canvas, paint, width, height)

        // 将输出Bitmap封装到Glide的Resource中并返回
        return BitmapResource.obtain(outBitmap, bitmapPool)!!
    }

    /**
     * Worked case, 100x100 with only a top-left radius of 10: the path runs (0,10) → (10,10) →
     * (10,0) → (100,0) → (100,100) → (0,100) and closes. The wedge in box (0,0,20,20) fills the
     * quarter circle centred at (10,10), so only the area outside that arc stays unpainted.
     */
    private fun drawRoundedPath(canvas: Canvas, paint: Paint, width: Int, height: Int) {
        val path = Path()
        path.moveTo(0f, topLeftRadius.toFloat())

        // 如果左上角圆角半径不为0，则绘制左上角圆角
        if (topLeftRadius != 0) {
            // Angles run clockwise from the positive x axis, so 180° to 270° spans from the left
            // edge to the top edge of the box; useCenter=true in drawCorner makes it a filled pie
            // wedge.
            drawCorner(canvas, paint, RectF(0f, 0f, 2f * topLeftRadius, 2f * topLeftRadius), 180f, 90f)
            addPoint(path, topLeftRadius, topLeftRadius)
            addPoint(path, topLeftRadius, 0)
        }

        // 如果右上角圆角半径不为0，则绘制右上角圆角
        if (topRightRadius != 0) {
            drawCorner(canvas, paint, RectF(width - 2f * topRightRadius, 0f, 1f * width, 2f * topRightRadius), 270f, 90f)
            addPoint(path, width - topRightRadius, 0)
            addPoint(path, width - topRightRadius, topRightRadius)
        }
        addPoint(path, width, topRightRadius)

        addPoint(path, width, height - bottomRightRadius)
        // 如果右下角圆角半径不为0，则绘制右下角圆角
        if (bottomRightRadius != 0) {
            drawCorner(
                canvas, paint,
                RectF(
                    width - 2f * bottomRightRadius, height - 2f * bottomRightRadius,
                    1f * width, 1f * height
                ),
                0f,
                90f
            )
            addPoint(path, width - bottomRightRadius, height - bottomRightRadius)
            addPoint(path, width - bottomRightRadius, height)
        }

        // 如果左下角圆角半径不为0，则绘制左下角圆角
        if (bottomLeftRadius != 0) {
            drawCorner(canvas, paint, RectF(0f, height - 2f * bottomLeftRadius, 2f * bottomLeftRadius, 1f * height), 90f, 90f)
            addPoint(path, bottomLeftRadius, height)
            addPoint(path, bottomLeftRadius, height - bottomLeftRadius)
        }
        addPoint(path, 0, height - bottomLeftRadius)
        path.close()
        canvas.drawPath(path, paint)
    }

    private fun drawCorner(
        canvas: Canvas,
        paint: Paint,
        rect: RectF,
        startAngle: Float,
        sweepAngle: Float
    ) {
        canvas.drawArc(rect, startAngle, sweepAngle, true, paint)
    }

    private fun addPoint(path: Path, x: Int, y: Int) {
        path.lineTo(x.toFloat(), y.toFloat())
    }
}
