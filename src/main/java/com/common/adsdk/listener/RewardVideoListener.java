/*
 * Callbacks for a reward video, from load and caching through play, click, completion and the
 * reward check.
 */
package com.common.adsdk.listener;

public interface RewardVideoListener {
    void onAdShow();

    void onAdError(int code, String msg);

    void onAdLoad();

    void onAdClose();

    void onAdVideoClick();

    void onAdStatus(int code, Object data);

    void onVideoComplete();

    void onRewardVerify(boolean rewardVerify);

    void onVideoCached();
}
