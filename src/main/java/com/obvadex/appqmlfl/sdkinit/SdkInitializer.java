/*
 * Logs a fixed set-up message through AdLogger and does nothing else.
 */
package com.obvadex.appqmlfl.sdkinit;

import com.obvadex.appqmlfl.util.AdLogger;

public class SdkInitializer {
    public void init() {
        AdLogger.log("SdkInitializer: ad sdk set-up");
    }
}
