/*
 * Callbacks for a splash ad, from load through show, exposure and click to dismissal.
 */
package com.common.adsdk.listener;

public interface SplashListener {
    void onAdClicked();

    void onAdDismissed();

    void onAdError(int code, String msg);

    void onAdExposure();

    void onAdLoad();

    void onAdShow();

    void turnToNext();

    void onAdStatus(int code, Object data);
}
