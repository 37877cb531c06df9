/*
 * Callbacks for a full-screen interstitial, covering load and caching, showing, the video's play,
 * skip and completion, and reward verification.
 */
package com.common.adsdk.listener;

public interface InterstitialListener {
    void onAdError(int code, String msg);

    void onAdLoad();

    void onAdShow();

    void onAdShowFail(int code, String msg);

    void onAdClose();

    void onAdClicked();

    void onAdVideoError(int code, String msg);

    void onAdComplete();

    void onSkippedVideo();

    void onRewardVerify(boolean rewardVerify);

    void onAdCached();

    void onAdStatus(int code, Object data);
}
