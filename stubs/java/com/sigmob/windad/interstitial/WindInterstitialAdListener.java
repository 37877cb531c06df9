/* Stand-in for the Sigmob ad SDK (com.sigmob.windad): plain, no network; callbacks are posted to the main looper. */
package com.sigmob.windad.interstitial;

import com.sigmob.windad.WindAdError;

public interface WindInterstitialAdListener {

  void onInterstitialAdClicked(String placementId);

  void onInterstitialAdPlayStart(String placementId);

  void onInterstitialAdPlayEnd(String placementId);

  void onInterstitialAdClosed(String placementId);

  void onInterstitialAdPlayError(WindAdError error, String placementId);

  void onInterstitialAdLoadError(WindAdError error, String placementId);

  void onInterstitialAdPreLoadSuccess(String placementId);

  void onInterstitialAdPreLoadFail(String placementId);

  void onInterstitialAdLoadSuccess(String placementId);
}
