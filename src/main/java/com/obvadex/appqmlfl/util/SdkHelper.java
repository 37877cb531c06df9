/*
 * init only creates the internal cache folder. readCache walks the internal cache tree and, when
 * present, the external one, sums file lengths, and formats the total with the platform Formatter.
 */
package com.obvadex.appqmlfl.util;

import android.content.Context;
import android.text.format.Formatter;

import java.io.File;

/**
 * The app's cache folders: made ready at start, and their size as text for the settings page.
 */
public class SdkHelper {

    public static void init(Context context) {
        context.getCacheDir().mkdirs();
    }

    public static String readCache(Context context) {
        long size = sizeOf(context.getCacheDir());
        if (context.getExternalCacheDir() != null) {
            size += sizeOf(context.getExternalCacheDir());
        }
        return Formatter.formatFileSize(context, size);
    }

    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        // listFiles returns null for a plain file, and also for an unreadable folder, whose own
        // length is then counted instead.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }
}
