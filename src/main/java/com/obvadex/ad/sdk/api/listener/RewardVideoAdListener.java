/*
 * Callbacks for one reward video: load, show, exposure, click and dismissal, plus reward grant,
 * video completion, errors and a coded status channel.
 */
package com.obvadex.ad.sdk.api.listener;

import com.obvadex.ad.sdk.api.AdError;

public interface RewardVideoAdListener {

  /** 10 load fail, 20 loaded, 1000 cached (payload: the GroMore ad); 90 display, 100 click (payload: JSON). */
  void onAdStatus(int code, Object object);

  void onAdLoaded();

  void onAdError(AdError adError);

  void onAdShow();

  void onAdReward();

  void onAdVideoCompleted();

  void onAdDismissed();

  void onAdClicked();

  void onAdExposure();
}
