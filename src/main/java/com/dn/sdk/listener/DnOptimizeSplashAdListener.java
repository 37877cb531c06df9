/*
 * In OptimizeAdLoadManager, onAdLoad comes before the splash is shown, and each onAdShow is
 * followed at once by onAdExposure.
 */
package com.dn.sdk.listener;

public interface DnOptimizeSplashAdListener {
    void onAdClicked();

    void onAdDismissed();

    void onAdLoad();

    /**
     * @param positionId the id the SDK reports for the shown ad
     */
    void onAdShow(String positionId);

    void onAdExposure();

    void onAdError(int code, String msg);

    void onAdStatus(int code, Object data);
}
