/*
 * Holds one process-wide Context in static fields. init ignores null; otherwise it sets
 * initialized from NetworkUtils.isAvailable at call time, so the flag follows network
 * availability, not whether init ran.
 */
package com.obvadex.appqmlfl.context;

import android.content.Context;

import com.obvadex.appqmlfl.util.NetworkUtils;

public class AppContext {
    public static Context context;
    public static boolean initialized = false;

    public static void init(Context ctx) {
        if (ctx != null) {
            context = ctx;
            initialized = NetworkUtils.isAvailable(context);
        }
    }

    public static Context getContext() {
        return context;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
