package com.braberio.basislibrary.basis;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the live activities of the process in stack order. It learns about them through the
 * activity lifecycle callbacks BasisApplicationApp registers: an activity is pushed when created,
 * moved to the top when resumed and dropped when destroyed.
 */
public class ActivityStackManager implements Application.ActivityLifecycleCallbacks {
    private static ActivityStackManager instance;

    /**
     * Bottom of the stack first; the last entry is the top activity.
     */
    private final List<Activity> activities = new ArrayList<>();

    private ActivityStackManager() {
    }

    /**
     * Starts an empty stack fed by the given Application's lifecycle callbacks. Called once from
     * BasisApplicationApp.onCreate; a process that creates a new Application (as a test runner
     * does) gets a new stack with it.
     */
    static synchronized void install(Application application) {
        instance = new ActivityStackManager();
        application.registerActivityLifecycleCallbacks(instance);
    }

    public static synchronized ActivityStackManager getInstance() {
        if (instance == null) {
            instance = new ActivityStackManager();
        }
        return instance;
    }

    /**
     * The most recently created or resumed activity that is still alive, or null when none is.
     */
    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * Finishes every live activity of the given class.
     */
    public void finishActivityByClass(Class<?> activityClass) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == activityClass && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every live activity, top first, which closes the app's screens.
     */
    public void exitApp() {
        List<Activity> snapshot = new ArrayList<>(activities);
        for (int i = snapshot.size() - 1; i >= 0; i--) {
            if (!snapshot.get(i).isFinishing()) {
                snapshot.get(i).finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // A resumed activity is the one in front, e.g. the screen below after the top one closed.
        activities.remove(activity);
        activities.add(activity);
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
        activities.remove(activity);
    }
}
