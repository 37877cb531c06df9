/*
 * Callbacks for one full-screen interstitial that plays video: beyond load, show, click and
 * dismissal it reports video completion, skip, video error, show failure, reward and coded status.
 */
package com.obvadex.ad.sdk.api.listener;

import com.obvadex.ad.sdk.api.AdError;

public interface InterstitialFullAdListener {

  void onAdError(AdError adError);

  void onAdLoaded();

  void onAdShow();

  void onAdDismissed();

  void onAdClicked();

  void onShowError();

  void onAdVideoCompleted();

  void onVideoError();

  void onSkippedVideo();

  void onAdReward();

  void onAdExposure();

  /** 10 load fail, 20 loaded, 1000 cached (payload: the GroMore ad); 90 display, 100 click (payload: JSON). */
  void onAdStatus(int code, Object object);
}
