/*
 * Registers a lifecycle listener on the application that counts up when an activity is created and
 * down when one is destroyed. isAppRunning reports whether that count is above zero, and it
 * reports false before init.
 */
package com.dalrevan.xmcontainer.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts the app's activities from creation to destruction, so it can tell whether the app runs.
 */
public class AppStatus implements Application.ActivityLifecycleCallbacks {
    /**
     * The single instance set by init; it is static so that isAppRunning works without a
     * reference.
     */
    private static AppStatus current;
    private int activityCount = 0;

    public static void init(Application application) {
        current = new AppStatus();
        application.registerActivityLifecycleCallbacks(current);
    }

    public static boolean isAppRunning() {
        return current != null && current.activityCount > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityCount++;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Example: the main page is created and then closed, so the count goes to 1 and then back
        // to 0, and the app is no longer running.
        activityCount--;
    }

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
}
