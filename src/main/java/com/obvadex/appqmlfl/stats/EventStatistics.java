/*
 * Writes statistics events to the Android log at info level under one tag. Every labelled form
 * funnels into onEventWithLabel, and the Context argument is never read.
 */
package com.obvadex.appqmlfl.stats;

import android.content.Context;
import android.util.Log;

/**
 * Records a statistics event (an id, optionally a label) in the log.
 */
public class EventStatistics {
    private static final String TAG = "EventStatistics";

    public static void onEvent(Context context, String eventId) {
        // Without a label only the bare id is written, with no brackets.
        Log.i(TAG, eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        onEventWithLabel(context, eventId, label);
    }

    public static void onEventWithLabel(Context context, String eventId, String label) {
        // A null label prints as text: id show_news with label null gives show_news [null].
        Log.i(TAG, eventId + " [" + label + "]");
    }

    public static void log(Context context, String eventId, String label) {
        onEventWithLabel(context, eventId, label);
    }

    public static void report(Context context, String eventId, String label) {
        onEventWithLabel(context, eventId, label);
    }
}
