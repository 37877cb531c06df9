/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk): plain, no network; callbacks are posted to the main looper. */
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import com.bytedance.msdk.api.AdError;

public interface GMInterstitialFullAdLoadCallback {

  void onInterstitialFullAdLoad();

  void onInterstitialFullCached();

  void onInterstitialFullLoadFail(AdError error);
}
