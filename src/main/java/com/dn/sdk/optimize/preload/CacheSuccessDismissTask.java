/*
 * Runnable posted two seconds after a status-100 callback that closes the preloader's loading
 * dialog, if one exists when it runs.
 */
package com.dn.sdk.optimize.preload;

import com.dn.sdk.optimize.util.OptimizeLogger;

public class CacheSuccessDismissTask implements Runnable {
    public final PreloadRewardVideoAd preloadAd;

    public CacheSuccessDismissTask(PreloadRewardVideoAd preloadAd) {
        this.preloadAd = preloadAd;
    }

    @Override
    public void run() {
        // The dialog field is read at run time, so a dialog created after posting is the one
        // dismissed.
        if (preloadAd.loadingDialog != null) {
            OptimizeLogger.log("OptimizePreLoadRewardVideoAd cacheSuccess 安全模块 resultCode is 100 and dialog is showing need delayed 2000 dimiss");
            preloadAd.loadingDialog.dismissCusDialog();
        }
    }
}
