/*
 * Static holder of the application context. getContext, getAppContext and get all return the same
 * field, which is null until init runs.
 */
package com.obvadex.appqmlfl.context;

import android.content.Context;

/**
 * The application context, set once by the Application.
 */
public class AppContextProvider {
    private static Context context;

    public static void init(Context ctx) {
        // Keeping the application context rather than ctx means an Activity passed here is not
        // held for the life of the process.
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static Context getAppContext() {
        return context;
    }

    public static Context get() {
        return context;
    }
}
