/*
 * Writes ad log lines under one tag only while the public enabled flag is true; the flag starts
 * false, so nothing is logged until it is set.
 */
package com.obvadex.appqmlfl.util;

import android.util.Log;

public class AdLogger {
    public static final String TAG = "AdLogger";
    public static boolean enabled;

    public static void log(String msg) {
        if (enabled) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void debug(String msg) {
        if (enabled) {
            Log.d(TAG, String.valueOf(msg));
        }
    }
}
