/*
 * Turns on AdLogger output by setting its static enabled flag.
 */
package com.obvadex.appqmlfl.loginit;

import com.obvadex.appqmlfl.util.AdLogger;

public class LogInitializer {
    public void init() {
        AdLogger.enabled = true;
    }
}
