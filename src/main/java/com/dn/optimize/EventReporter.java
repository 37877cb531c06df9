/*
 * Writes only the event string at info level; nothing is stored or sent anywhere.
 */
package com.dn.optimize;

import android.content.Context;
import android.util.Log;

/**
 * Records an event of the download tips in the log under the tag DnEvent.
 */
public class EventReporter {

    public static void onEvent(Context context, String event) {
        Log.i("DnEvent", event);
    }
}
