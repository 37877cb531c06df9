/*
 * Reads screen metrics from the context's resources.
 */
package com.obvadex.appqmlfl.util;

import android.content.Context;

public class ScreenUtils {
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * A pixel size in dp.
     */
    public static int getAdWidth(Context context, int px) {
        // Divides by density and rounds half up: 1080 px at density 3 gives 360.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
