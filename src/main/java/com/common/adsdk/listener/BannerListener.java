/*
 * Callbacks a banner ad sends its host; onAdStatus carries a status code with its data.
 */
package com.common.adsdk.listener;

public interface BannerListener {
    void onADClicked();

    void onAdShow();

    void onADExposure();

    void onAdError(int code, String msg);

    void onADClosed();

    void onAdStatus(int code, Object data);
}
