/*
 * Runs a one-time start-up step per process, guarded by a static flag, and logs the package name
 * on the first call only.
 */
package com.obvadex.appqmlfl.kd;

import android.app.Application;
import android.util.Log;

/** Starts the Kd SDK once per process; safe to call from any thread. */
public class KdInitializer {
    private static boolean initialized;

    /**
     * The class-level lock keeps racing first calls from both passing the check.
     */
    public static synchronized void init(Application application) {
        if (initialized) {
            return;
        }
        initialized = true;
        Log.i("KdInitializer", "Kd SDK started for " + application.getPackageName());
    }
}
