package com.braberio.basislibrary.basis;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.util.List;

/**
 * Base Application of the app: keeps the running instance for static access, a handler on the
 * main thread, and answers screen size, version name and process name.
 */
public class BasisApplicationApp extends Application {
    /**
     * Set in onCreate, so it is null before the Application has been created.
     */
    private static BasisApplicationApp app;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static BasisApplicationApp getInstance() {
        return app;
    }

    public static BasisApplicationApp getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        // Tracks every activity of the process from its creation to its destruction.
        ActivityStackManager.install(this);
    }

    /**
     * Posts run on the main thread.
     */
    public Handler getHandler() {
        return mainHandler;
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Read from the current display metrics on each call, so it follows rotation.
     */
    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The manifest's versionName, or "" when the package cannot be looked up.
     */
    public String getVersionName() {
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Name of the process this code runs in, or null when it cannot be found.
     */
    public String getCurrentProcessName() {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes == null) {
            return null;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }
}
