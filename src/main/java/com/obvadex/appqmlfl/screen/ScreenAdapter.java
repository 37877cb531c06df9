/*
 * Rewrites the activity's display metrics in place so that widthPixels divided by the new density
 * equals the design width.
 */
package com.obvadex.appqmlfl.screen;

import android.app.Activity;
import android.util.DisplayMetrics;

/** Scales an activity's density so that the screen width equals the design width in dp. */
public class ScreenAdapter {

    public static void setDesignWidth(Activity activity, float designWidthDp) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Example: 1080 px wide with a 360 dp design gives density 3.0 and densityDpi 480;
        // scaledDensity keeps the user's font-scale ratio, so a ratio of 1.15 becomes 3.45.
        float density = metrics.widthPixels / designWidthDp;
        float scaledDensity = density * (metrics.scaledDensity / metrics.density);
        metrics.density = density;
        metrics.scaledDensity = scaledDensity;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }
}
