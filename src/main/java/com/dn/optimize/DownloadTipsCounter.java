/*
 * Counts download-tips showings in a static field. init fills the field from private
 * SharedPreferences, and saveShowState writes it back. setShowCount changes only the in-memory
 * value until it is saved.
 */
package com.dn.optimize;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * How often the download tips were shown, kept across runs once init has given a context.
 */
public class DownloadTipsCounter {

    private static final String KEY = "download_tips_show_count";
    private static SharedPreferences prefs;
    /**
     * Stays 0 and is never persisted if init has not run, because saveShowState skips a null
     * prefs.
     */
    private static int showCount;

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("dn_download_tips", Context.MODE_PRIVATE);
        showCount = prefs.getInt(KEY, 0);
    }

    public static int getShowCount() {
        return showCount;
    }

    public static void setShowCount(int count) {
        showCount = count;
    }

    public static void saveShowState() {
        if (prefs != null) {
            prefs.edit().putInt(KEY, showCount).apply();
        }
    }
}
