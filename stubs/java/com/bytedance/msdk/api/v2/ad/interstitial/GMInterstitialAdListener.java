/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk): plain, no network; callbacks are posted to the main looper. */
package com.bytedance.msdk.api.v2.ad.interstitial;

import com.bytedance.msdk.api.AdError;

public interface GMInterstitialAdListener {

  void onInterstitialShow();

  void onInterstitialShowFail(AdError error);

  void onInterstitialAdClick();

  void onInterstitialClosed();
}
