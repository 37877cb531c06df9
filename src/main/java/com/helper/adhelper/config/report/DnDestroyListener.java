/*
 * Logs the destroy of the assist activity when the optimize layer reports it, and takes no other
 * action.
 */
package com.helper.adhelper.config.report;

import com.dn.sdk.listener.DnOptimizeOnDestroyListener;
import com.obvadex.appqmlfl.util.AdLogger;

public class DnDestroyListener implements DnOptimizeOnDestroyListener {
    @Override
    public void onDestroy() {
        AdLogger.log("DnDestroyListener: assist activity destroyed");
    }
}
