/*
 * Callbacks the app receives for one plain interstitial ad: load, show, exposure, click, dismissal
 * and error, plus a coded status channel.
 */
package com.obvadex.ad.sdk.api.listener;

import com.obvadex.ad.sdk.api.AdError;

public interface InterstitialAdListener {

  void onAdShow();

  void onAdError(AdError adError);

  void onAdDismissed();

  /** 10 load fail, 20 loaded (payload: the GroMore ad); 90 display, 100 click (payload: JSON). */
  void onAdStatus(int code, Object object);

  void onAdLoaded();

  void onAdExposure();

  void onAdClicked();
}
