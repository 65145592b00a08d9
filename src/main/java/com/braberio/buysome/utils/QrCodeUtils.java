/*
 * Encodes a string as a QR code bitmap with ZXing, using UTF-8 and error-correction level H. The
 * white border around the code is trimmed to the rectangle enclosing the dark modules. The result
 * is painted black on white into an ARGB_8888 bitmap. A logo scaled to one fifth of the bitmap's
 * width is optionally drawn in its centre. Null or empty content and encoding errors return null.
 */
package com.braberio.buysome.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

public class QrCodeUtils {
    /**
     * 生成二维码
     *
     * @param content            二维码的内容
     * @param width              宽度
     * @param height             高度
     * @param overlayLogoBitmap 需要放在中间的logo的Bitmap
     */
    public static Bitmap createQrCode(String content, int width, int height, Bitmap overlayLogoBitmap) {
        try {
            if (content == null || "".equals(content)) {
                return null;
            }

            //配置参数
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            //容错级别
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            //生成二维码
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE,
                    width, height, hints);

            //居中显示
            BitMatrix cropMatrix = cropBitMatrix(matrix);

            int cropMatrixWidth = cropMatrix.getWidth();
            int cropMatrixHeight = cropMatrix.getHeight();

            int[] rawData = new int[cropMatrixWidth * cropMatrixHeight];

            for (int i = 0; i < cropMatrixHeight; i++) {
                for (int j = 0; j < cropMatrixWidth; j++) {
                    // BitMatrix.get takes (x, y), so j is the column and i the row, and rawData is
                    // filled row by row with a stride of cropMatrixWidth.
                    if (cropMatrix.get(j, i)) {
                        //二维码颜色
                        rawData[i * cropMatrixWidth + j] = 0xFF000000;
                    } else {
                        rawData[i * cropMatrixWidth + j] = 0xFFFFFFFF;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(cropMatrixWidth, cropMatrixHeight,
                    Bitmap.Config.ARGB_8888);
            // The stride equals the width, so setPixels reads rawData as tightly packed rows.
            bitmap.setPixels(rawData, 0, cropMatrixWidth, 0, 0,
                    cropMatrixWidth, cropMatrixHeight);

            //覆盖logo
            if (null != overlayLogoBitmap) {
                return overlayLogo(bitmap, overlayLogoBitmap);
            }
            return bitmap;

        } catch (WriterException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 图片居中显示(超出部分裁剪)
     */
    private static BitMatrix cropBitMatrix(BitMatrix matrix) {
        int[] rec = matrix.getEnclosingRectangle();
        // The rectangle is {left, top, width, height}, so indexes 2 and 3 size the new matrix.
        int resWidth = rec[2];
        int resHeight = rec[3];

        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
        resMatrix.clear();

        for (int i = 0; i < resWidth; i++) {
            for (int j = 0; j < resHeight; j++) {
                // Reads are offset by left and top, so the first dark module lands at (0, 0) in
                // the copy.
                if (matrix.get(rec[0] + i, rec[1] + j)) {
                    resMatrix.set(i, j);
                }
            }
        }

        return resMatrix;
    }

    private static Bitmap overlayLogo(Bitmap bitmap, Bitmap overlayLogoBitmap) {
        Bitmap resultBitmap = null;
        if (null == bitmap) {
            return null;
        }

        if (overlayLogoBitmap == null) {
            return bitmap;
        }

        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        int logoBitmapWidth = overlayLogoBitmap.getWidth();
        int logoBitmapHeight = overlayLogoBitmap.getHeight();

        // These checks run before the scale factor is computed, so logoBitmapWidth is never zero
        // in the division.
        if (bitmapWidth == 0 || bitmapHeight == 0) {
            return null;
        }

        if (logoBitmapWidth == 0 || logoBitmapHeight == 0) {
            return bitmap;
        }

        // 计算缩放比
        float logoScaleFactor = 1.0f * bitmapWidth / 5 / logoBitmapWidth;
        Bitmap newBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight,
                Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(newBitmap);
            canvas.drawBitmap(bitmap, 0, 0, null);
            // Scaling about the bitmap centre and then drawing the logo at its centred offset
            // keeps the logo centred, because the centre point maps to itself under the scale.
            canvas.scale(logoScaleFactor, logoScaleFactor, bitmapWidth / 2, bitmapHeight / 2);
            canvas.drawBitmap(overlayLogoBitmap, (bitmapWidth - logoBitmapWidth) / 2,
                    (bitmapHeight - logoBitmapHeight) / 2, null);
            canvas.save();
            canvas.restore();
            // resultBitmap stays null if drawing throws, so the caller then gets null rather than
            // the plain code.
            resultBitmap = newBitmap;
        } catch (Exception e) {
            e.getStackTrace();
        }

        return resultBitmap;
    }
}
