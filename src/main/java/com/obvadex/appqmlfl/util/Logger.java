/*
 * Writes debug, info and error lines, most under the shared tag. String.valueOf turns a null
 * message into the text null, because android.util.Log rejects null messages.
 */
package com.obvadex.appqmlfl.util;

import android.util.Log;

/**
 * The app's log: one tag, plain lines; begin/end (also startLog/endLog) frame a group of lines.
 */
public class Logger {
    private static final String TAG = "obvadex";
    private static final String LINE = "----------------------------------------";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void logError(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    /**
     * begin and end print the same dashed line, so a group is set apart only by where they are
     * called; nothing checks that they pair up.
     */
    public static void begin() {
        Log.d(TAG, LINE);
    }

    public static void end() {
        Log.d(TAG, LINE);
    }

    public static void startLog() {
        begin();
    }

    public static void endLog() {
        end();
    }
}
