package com.obvadex.appqmlfl.report;

import android.util.Log;

/**
 * Reports the voice-read task's page and click events.
 */
public class EventReporter {

    public static final String TAG = "EventReporter";

    public static void report(String event) {
        Log.i(TAG, event);
    }
}
