/*
 * Tracks which activity AdManager uses to load ads. Each time an activity the filter accepts is
 * resumed, it becomes the load activity. When the current load activity is destroyed, the
 * reference is cleared, and all other lifecycle events are ignored.
 */
package com.helper.adhelper.config.skipvideo;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.obvadex.adcall.AdActivityFilter;
import com.obvadex.adcall.AdManager;

/**
 * Keeps AdManager's load activity on the app page in front.
 */
public class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The filter gets the class name; the latest accepted activity to resume replaces any
        // earlier one.
        if (AdActivityFilter.isAdActivity(activity.getClass().getName(), 0)) {
            AdManager.getInstance().setLoadActivity(activity);
        }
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
        // Identity check: only the activity currently held is cleared, so destroying an older one
        // keeps a newer reference, and a destroyed one is not kept.
        if (AdManager.getInstance().loadActivity == activity) {
            AdManager.getInstance().setLoadActivity(null);
        }
    }
}
