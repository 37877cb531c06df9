/*
 * Logs the throwable with its stack trace at error level; ImageRequestBuilder sends failed
 * downloads here.
 */
package com.dn.optimize;

import android.util.Log;

/**
 * Records a caught error in the log under the tag DnError.
 */
public class ErrorReporter {

    public static void report(Throwable throwable) {
        Log.e("DnError", "caught", throwable);
    }
}
