/*
 * loadBanner calls onAdExposure right after every onAdShow, and posts onAdError when there is no
 * activity.
 */
package com.dn.sdk.listener;

public interface DnOptimizeBannerAdListener {
    void onAdClicked();

    void onAdShow();

    void onAdExposure();

    void onAdError(int code, String msg);

    void onAdClosed();

    void onAdStatus(int code, Object data);
}
