package com.obvadex.ads.mediation.v2.api;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;

/**
 * Loads and shows one ad through the mediation layer. Each instance serves one load and one show.
 */
public class ObvaDexAdNative {

  public interface RewardVideoADListener {

    void onAdLoad();

    void onVideoCached();

    void onAdVideoClick();

    void onAdError(int code, String msg);

    void onAdShow();

    void onRewardVerify(boolean rewardVerify);

    void onVideoComplete();

    void onAdClose();

    void onAdStatus(int code, Object object);
  }

  public interface InterstitialFullADListener {

    void onAdLoad();

    void onAdCached();

    void onAdShow();

    void onAdClicked();

    void onAdClose();

    void onAdComplete();

    void onSkippedVideo();

    void onAdError(int code, String msg);

    void onAdShowFail(int code, String msg);

    void onAdVideoError(int code, String msg);

    void onRewardVerify(boolean rewardVerify);

    void onAdStatus(int code, Object object);
  }

  public void loadRewardVideo(Activity activity, ObvaDexAD obvaDexAD, RewardVideoADListener listener) {
  }

  public void showRewardVideoAd() {
  }

  public void loadInterstitialFullAd(Activity activity, ObvaDexAD obvaDexAD, InterstitialFullADListener listener) {
  }

  public void showInterstitialFullAd() {
  }
}
