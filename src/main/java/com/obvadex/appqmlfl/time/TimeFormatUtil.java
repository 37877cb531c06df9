/*
 * Turns a count of seconds into clock text.
 */
package com.obvadex.appqmlfl.time;

import java.util.Locale;

public class TimeFormatUtil {

    /**
     * Formats seconds as mm:ss, or hh:mm:ss from one hour on, e.g. 75 gives 01:15.
     */
    public static String formatSeconds(long seconds) {
        long h = seconds / 3600;
        // Minutes exclude whole hours: 3725 gives 1 h, 2 m, 5 s, printed 01:02:05.
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        if (h > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.US, "%02d:%02d", m, s);
    }
}
