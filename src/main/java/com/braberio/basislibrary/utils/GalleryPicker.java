/*
 * Opens the PictureSelector image picker from an Activity and delivers the picked LocalMedia list
 * to the caller's OnResultCallbackListener. openGallery2 sets up a single pick that returns right
 * after choosing, crops with a free-style circular crop and compresses. openMultiGallery allows up
 * to maxSelect images, pre-checks selectedList and skips cropping. Both show the camera button,
 * GIFs and the original-image control, and leave images under 100 KB uncompressed.
 */
package com.braberio.basislibrary.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.braberio.basislibrary.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorUIStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.SdkVersionUtils;

import java.util.List;

public class GalleryPicker {

    /**
     * 打开图片选择器
     */
    public static void openGallery2(Activity activity, OnResultCallbackListener onResultCallbackListener) {
        // With minimum and maximum both 1, single selection and isSingleDirectReturn, one tap ends
        // the choice. The circular crop takes colorPrimary for its dimmed border and a 3 dp
        // stroke, both resolved through Utils when this is called.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .setPictureUIStyle(PictureSelectorUIStyle.ofSelectTotalStyle())
                .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofDefaultWindowAnimationStyle())// 自定义相册启动退出动画
                .setRecyclerAnimationMode(-1)
                .isWithVideoImage(true)
                .isMaxSelectEnabledMask(true)// 达到最大选择数量时遮罩
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .maxVideoSelectNum(1) // 视频最大选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .closeAndroidQChangeWH(true)
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isOriginalImageControl(true)//是否显示原图控制按钮
                .selectionMode(1)// 单选
                .isSingleDirectReturn(true)// 如果是单选，是否立即返回
                .isPreviewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isEnableCrop(true) //是否裁剪
                .isCompress(true)// 是否压缩
                .synOrAsy(false)
                .hideBottomControls(false)
                .isGif(true)// 是否显示gif图片
                .freeStyleCropEnabled(true)
                .setCircleDimmedBorderColor(Utils.getColor(R.color.colorPrimary))
                .setCircleStrokeWidth(Utils.dp2px(3))
                .showCropFrame(false) // 是否显示裁剪矩形边框
                .isOpenClickSound(true)// 是否开启点击声音
                .circleDimmedLayer(true)// 是否圆形裁剪
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(onResultCallbackListener);
    }


    /**
     * 多张都要选
     */
    public static void openMultiGallery(Activity activity, List<LocalMedia> selectedList, int maxSelect, OnResultCallbackListener onResultCallbackListener) {
        // maxSelect caps the number of picks, and selectedList is passed as already chosen, so
        // reopening with the previous result keeps those images checked; cropping is off, so
        // results are only compressed.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .setPictureUIStyle(PictureSelectorUIStyle.ofSelectTotalStyle())
                .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofDefaultWindowAnimationStyle())// 自定义相册启动退出动画
                .setRecyclerAnimationMode(-1)
                .isMaxSelectEnabledMask(true)// 达到最大选择数量时遮罩
                .maxSelectNum(maxSelect)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .closeAndroidQChangeWH(true)
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isOriginalImageControl(true)//是否显示原图控制按钮
                .selectionMode(2)// 多选
                .isPreviewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isEnableCrop(false) //是否裁剪
                .isCompress(true)// 是否压缩
                .synOrAsy(false)
                .isGif(true)// 是否显示gif图片
                .freeStyleCropEnabled(true)
                .showCropFrame(false) // 是否显示裁剪矩形边框
                .isOpenClickSound(true)// 是否开启点击声音
                .selectionData(selectedList)// 已选择的图片
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(onResultCallbackListener);
    }
}
