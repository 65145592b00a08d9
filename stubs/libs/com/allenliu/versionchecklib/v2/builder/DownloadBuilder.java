/*
 * Stand-in for DownloadBuilder (com.allenliu.versionchecklib.v2, the CheckVersionLib library): a
 * small replacement written from this app's calls, not the library's code.
 * executeMission GETs the request URL with OkHttp and hands the body to the RequestVersionListener
 * on the main thread. When the listener returns UIData, the dialog of the
 * CustomVersionDialogListener is shown; its commit view (id versionchecklib_version_dialog_commit)
 * downloads the APK with OkHttp into the app's cache dir, under the dialog of the
 * CustomDownloadingDialogListener, which is given the progress through updateUI. A finished
 * download is handed to the package installer (through a FileProvider with the authority
 * <package>.versionProvider); a failed one shows the dialog of the CustomDownloadFailedListener,
 * whose retry view (id versionchecklib_failed_dialog_retry) downloads again. Cancelling the version
 * or failure dialog calls the ForceUpdateListener, when one is set.
 * The dialogs are built on the activity in front when the check was started with the
 * application's context.
 */
package com.allenliu.versionchecklib.v2.builder;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;

import com.allenliu.versionchecklib.v2.callback.CustomDownloadFailedListener;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Runs one update check with OkHttp and shows the app's own dialogs directly. Unlike the
 * CheckVersionLib DownloadBuilder, it has only these four listener setters. It always downloads
 * again into the app's cache directory, where the library lets silent download, forced re-download
 * and the APK path be set. It also posts no download notification, where the library shows the
 * progress in a notification by default.
 */
public class DownloadBuilder {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static Application watchedApplication;
    private static WeakReference<Activity> resumedActivity = new WeakReference<>(null);

    private final String requestUrl;
    private final RequestVersionListener requestVersionListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CustomVersionDialogListener customVersionDialogListener;
    private CustomDownloadFailedListener customDownloadFailedListener;
    private CustomDownloadingDialogListener customDownloadingDialogListener;
    private ForceUpdateListener forceUpdateListener;
    private Context context;
    private UIData uiData;

    DownloadBuilder(String requestUrl, RequestVersionListener requestVersionListener) {
        this.requestUrl = requestUrl;
        this.requestVersionListener = requestVersionListener;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        this.customVersionDialogListener = listener;
        return this;
    }

    public DownloadBuilder setCustomDownloadFailedListener(CustomDownloadFailedListener listener) {
        this.customDownloadFailedListener = listener;
        return this;
    }

    public DownloadBuilder setCustomDownloadingDialogListener(CustomDownloadingDialogListener listener) {
        this.customDownloadingDialogListener = listener;
        return this;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener listener) {
        this.forceUpdateListener = listener;
        return this;
    }

    /** Sends the version request; everything after it happens on its answer. */
    public void executeMission(Context context) {
        this.context = context;
        watchActivities(context);
        Request request = new Request.Builder().url(requestUrl).get().build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> requestVersionListener.onRequestVersionFailure(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful() && body != null) {
                        String result = body.string();
                        mainHandler.post(() -> onVersionAnswer(result));
                    } else {
                        String message = response.code() + " " + response.message();
                        mainHandler.post(() -> requestVersionListener.onRequestVersionFailure(message));
                    }
                }
            }
        });
    }

    private void onVersionAnswer(String result) {
        uiData = requestVersionListener.onRequestVersionSuccess(this, result);
        if (uiData != null) {
            showVersionDialog();
        }
    }

    private void showVersionDialog() {
        Dialog dialog = customVersionDialogListener.getCustomVersionDialog(dialogContext(), uiData);
        dialog.setOnCancelListener(d -> onUpdateDeclined());
        dialog.show();
        findView(dialog, "versionchecklib_version_dialog_commit").setOnClickListener(v -> {
            dialog.dismiss();
            download();
        });
    }

    private void showFailedDialog() {
        Dialog dialog = customDownloadFailedListener.getCustomDownloadFailed(dialogContext(), uiData);
        dialog.setOnCancelListener(d -> onUpdateDeclined());
        dialog.show();
        findView(dialog, "versionchecklib_failed_dialog_retry").setOnClickListener(v -> {
            dialog.dismiss();
            download();
        });
    }

    private void onUpdateDeclined() {
        if (forceUpdateListener != null) {
            forceUpdateListener.onShouldForceUpdate();
        }
    }

    private View findView(Dialog dialog, String idName) {
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        return dialog.findViewById(id);
    }

    private void download() {
        Dialog downloadingDialog = customDownloadingDialogListener.getCustomDownloadingDialog(dialogContext(), 0, uiData);
        downloadingDialog.show();
        File dir = new File(context.getCacheDir(), "versionchecklib");
        File apk = new File(dir, "update.apk");
        Request request = new Request.Builder().url(uiData.getDownloadUrl()).get().build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> onDownloadFailed(downloadingDialog));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        mainHandler.post(() -> onDownloadFailed(downloadingDialog));
                        return;
                    }
                    dir.mkdirs();
                    long total = body.contentLength();
                    long done = 0;
                    int reported = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            if (total > 0) {
                                int progress = (int) (done * 100 / total);
                                if (progress != reported) {
                                    reported = progress;
                                    mainHandler.post(() -> customDownloadingDialogListener.updateUI(downloadingDialog, progress, uiData));
                                }
                            }
                        }
                    }
                    if (reported != 100) {
                        mainHandler.post(() -> customDownloadingDialogListener.updateUI(downloadingDialog, 100, uiData));
                    }
                    mainHandler.post(() -> {
                        downloadingDialog.dismiss();
                        install(apk);
                    });
                } catch (IOException e) {
                    mainHandler.post(() -> onDownloadFailed(downloadingDialog));
                }
            }
        });
    }

    private void onDownloadFailed(Dialog downloadingDialog) {
        downloadingDialog.dismiss();
        showFailedDialog();
    }

    private void install(File apk) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".versionProvider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /** The context to build a dialog with: the given activity, else the activity in front. */
    private Context dialogContext() {
        if (context instanceof Activity) {
            return context;
        }
        Activity activity = resumedActivity.get();
        return activity != null && !activity.isFinishing() ? activity : context;
    }

    /**
     * Starts following which activity is in front (once per application), so the dialogs can be
     * shown on it when the check was started with the application's context.
     */
    private static void watchActivities(Context context) {
        Application application = (Application) context.getApplicationContext();
        if (watchedApplication == application) {
            return;
        }
        watchedApplication = application;
        resumedActivity = new WeakReference<>(null);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                resumedActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (resumedActivity.get() == activity) {
                    resumedActivity = new WeakReference<>(null);
                }
            }
        });
    }
}
