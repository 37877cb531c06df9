/*
 * Reads and writes one private preferences file through AppContextProvider's context. Writes use
 * apply, so they reach memory at once and disk in the background.
 */
package com.obvadex.appqmlfl.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.obvadex.appqmlfl.context.AppContextProvider;

/**
 * Small settings kept in the application's SharedPreferences.
 */
public class SpUtils {
    private static final String NAME = "sp_utils";

    private static SharedPreferences sp() {
        // Fetched on every call; the platform caches the instance per name, so this does not
        // reread the file.
        return AppContextProvider.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }
}
