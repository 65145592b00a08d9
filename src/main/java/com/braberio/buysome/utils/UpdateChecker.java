/*
 * Asks a version endpoint for the newest release through the AllenVersionChecker library, parses
 * the JSON reply with Gson and decides whether to offer an update. checkForUpdate sets up the
 * request listener and three custom dialog factories, then starts the whole job with
 * executeMission on the application instance. The parsed UpdateInfo travels inside the UIData
 * version bundle under the key "data", where createDialog reads the version name and forced flag
 * back out. UpdateCallback may fire more than once per check: true when a dialog will be shown,
 * then the forced flag again when that dialog is dismissed.
 */
package com.braberio.buysome.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadFailedListener;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.douxiangdian.ppa.R;
import com.braberio.basislibrary.basis.ActivityStackManager;
import com.braberio.basislibrary.utils.ToastUtils;
import com.braberio.basislibrary.view.BindingDialog;
import com.braberio.buysome.MyApplication;
import com.braberio.buysome.config.AppConfig;
import com.braberio.buysome.databinding.LayoutUpdateDialogBinding;
import com.braberio.buysome.entity.UpdateInfo;
import com.braberio.buysome.entity.UpdateInfoEntity;
import com.google.gson.Gson;

/**
 * @Description:app 版本更新
 */
public class UpdateChecker {
    /**
     * 检测APP版本更新
     *
     * @param isForceCheck true为强制检查
     */
    public static void checkForUpdate(boolean isForceCheck, UpdateCallback callback) {
        // The URL is built from AppConfig.baseUrl with a fixed osType=2 query parameter.
        AllenVersionChecker.getInstance().requestVersion()
                .setRequestUrl(AppConfig.baseUrl + "v2/app/version/getNewVersion?osType=2")
                .request(new RequestVersionListener() {
                    @Override
                    public UIData onRequestVersionSuccess(DownloadBuilder customVersionDialogListener, String response) {
                        UpdateInfoEntity entity;
                        try {
                            // A malformed body makes Gson throw, so the catch reports false and
                            // returns null instead of a UIData.
                            entity = new Gson().fromJson(response, UpdateInfoEntity.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (callback != null) {
                                callback.onResult(false);
                            }
                            return null;
                        }
                        if (entity == null) {
                            if (callback != null) {
                                callback.onResult(false);
                            }
                            return null;
                        }
                        // Only a returnCode of 0 is treated as a usable reply; any other code
                        // shows the server's returnMsg as a toast.
                        if (entity.getReturnCode() == 0) {
                            UpdateInfo data = entity.getData();
                            // The server's versionNum must be strictly greater than this built-in
                            // value, the same one printed as "Code:220216000" in the dialog. For
                            // example, 220301000 counts as newer, while 220216000 itself goes to
                            // the latest-version branch.
                            if (data != null && data.getVersionNum() > 220216000) {
                                //版本更新
                                if (isForceCheck || data.getShowFlag() == 1) {
                                    UIData builder = UIData.create()
                                            .setContent(data.getVersionDescribe())
                                            .setTitle("发现新版本!")
                                            .setDownloadUrl(data.getUrl());
                                    // createDialog reads this entry back and dereferences it
                                    // without a null check, so every dialog built later needs it.
                                    builder.getVersionBundle().putSerializable("data", data);
                                    if (callback != null) {
                                        // true is reported here, before any dialog exists, so the
                                        // caller learns an update was found even if the user
                                        // closes the dialog afterwards.
                                        callback.onResult(true);
                                    }

                                    if (data.isForcibly()) {
                                        // For a forced update, the library's force-update hook
                                        // closes every activity through exitApp.
                                        customVersionDialogListener.setForceUpdateListener((ForceUpdateListener) () -> exitApp());
                                    }
                                    return builder;
                                }
                            } else {
                                //最新版本
                                if (isForceCheck) {
                                    // The "already latest" toast appears only for a manual check,
                                    // so automatic checks stay silent.
                                    ToastUtils.show("这就是最新的版本");
                                }
                            }
                        } else {
                            ToastUtils.show(entity.getReturnMsg());
                        }
                        // Every path that does not return a UIData ends here, so the caller gets
                        // exactly one false for it.
                        if (callback != null) {
                            callback.onResult(false);
                        }
                        return null;
                    }

                    @Override
                    public void onRequestVersionFailure(String error) {
                        // Network or request errors end the check with false and no toast.
                        if (callback != null) {
                            callback.onResult(false);
                        }

                    }
                })
                .setCustomVersionDialogListener(new CustomVersionDialogListener() {
                    @Override
                    public Dialog getCustomVersionDialog(Context context, UIData dialogBuilder) {
                        // All three dialogs share the layout from createDialog and differ only in
                        // which control each makes visible; this one shows the upgrade button.
                        BindingDialog dialog = (BindingDialog) createDialog(context, dialogBuilder, callback);
                        // 显示升级按钮
                        LayoutUpdateDialogBinding binding = (LayoutUpdateDialogBinding) dialog.getBinding();
                        binding.versionchecklibVersionDialogCommit.setVisibility(View.VISIBLE);
                        return dialog;
                    }
                })
                .setCustomDownloadFailedListener(new CustomDownloadFailedListener() {
                    @Override
                    public Dialog getCustomDownloadFailed(Context context, UIData dialogBuilder) {
                        BindingDialog dialog = (BindingDialog) createDialog(context, dialogBuilder, callback);
                        //显示重试按钮
                        LayoutUpdateDialogBinding binding = (LayoutUpdateDialogBinding) dialog.getBinding();
                        // The download-failed dialog reuses the same layout and reveals only the
                        // retry button.
                        binding.versionchecklibFailedDialogRetry.setVisibility(View.VISIBLE);
                        return dialog;
                    }
                })
                .setCustomDownloadingDialogListener(new CustomDownloadingDialogListener() {

                    @Override
                    public Dialog getCustomDownloadingDialog(Context context, int maxProgress, UIData dialogBuilder) {
                        BindingDialog dialog = (BindingDialog) createDialog(context, dialogBuilder, callback);
                        //显示进度框
                        LayoutUpdateDialogBinding binding = (LayoutUpdateDialogBinding) dialog.getBinding();
                        // The downloading dialog reveals the progress frame, which updateUI then
                        // fills.
                        binding.ffProgress.setVisibility(View.VISIBLE);
                        return dialog;
                    }

                    @Override
                    public void updateUI(Dialog dialog, int currentProgress, UIData dialogBuilder) {
                        // 设置当前升级进度
                        BindingDialog bindingDialog = (BindingDialog) dialog;
                        LayoutUpdateDialogBinding binding = (LayoutUpdateDialogBinding) bindingDialog.getBinding();
                        // updateUI runs on each progress tick; at 42 the bar is set to 42 and the
                        // label reads "下载中42%".
                        binding.pbProgress.setProgress(currentProgress);
                        binding.tvProgress.setText("下载中" + currentProgress + "%");
                        // This is re-applied on every tick so the progress dialog cannot be
                        // dismissed by back press or an outside touch while downloading.
                        dialog.setCancelable(false);
                    }
                }).executeMission(MyApplication.getInstance());
    }

    private static Dialog createDialog(Context context, UIData builder, UpdateCallback callback) {
        //自定义更新提示框
        UpdateInfo updateInfo = (UpdateInfo) builder.getVersionBundle().getSerializable("data");
        BindingDialog dialog = new BindingDialog<LayoutUpdateDialogBinding>(context, new BindingDialog.ViewBindingInflater() {
            @Override
            public ViewBinding inflate(LayoutInflater inflater) {
                LayoutUpdateDialogBinding binding = LayoutUpdateDialogBinding.inflate(inflater);
                // The root background is made transparent so only the layout's own drawn panel
                // shows.
                binding.getRoot().setBackgroundResource(R.color.transparent);
                binding.tvContent.setText(builder.getContent());
                binding.tvTitle.setText(builder.getTitle() + " ( " + updateInfo.getVersionName() + " ) ");
                // The displayed code is a fixed string and does not come from the server response.
                binding.tvVersionNumber.setText("Code:220216000");
                // Under a forced update the cancel button is hidden, so the user can only proceed
                // or leave through the force-update exit.
                binding.versionchecklibVersionDialogCancel.setVisibility(updateInfo.isForcibly()?View.GONE:View.VISIBLE);
                return binding;
            }
        });

        LayoutUpdateDialogBinding binding = (LayoutUpdateDialogBinding) dialog.getBinding();
        // cancel() also triggers the dismiss listener below, which reports the result to the
        // caller.
        binding.versionchecklibVersionDialogCancel.setOnClickListener(view -> cancelDialog(dialog, view));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (callback != null) {
                    // On dismiss the caller gets the forced flag. Cancelling is only possible when
                    // the update is not forced, so a cancel reports false.
                    callback.onResult(updateInfo.isForcibly());
                }
            }
        });
        dialog.setTag(updateInfo);
        // With cancelable off, back press and outside taps cannot close the dialog, so it closes
        // only through its own buttons.
        dialog.setCancelable(false);
        return dialog;
    }

    private static void cancelDialog(BindingDialog dialog, View view) {
        dialog.cancel();
    }

    private static void exitApp() {
        // Delegates to the activity stack manager to close every open activity.
        ActivityStackManager.getInstance().exitApp();
    }

    /**
     * A caller may receive more than one result for a single check, so the implementation should
     * tolerate repeated calls.
     */
    public interface UpdateCallback {
        /**
         * 检测版本更新结束
         * @param isForceUpdate 发现新版本时为true；更新框关闭时为是否强制更新
         */
        void onResult(boolean isForceUpdate);
    }
}
