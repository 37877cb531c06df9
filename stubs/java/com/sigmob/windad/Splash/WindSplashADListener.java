/* Stand-in for the Sigmob ad SDK (com.sigmob.windad): plain, no network; callbacks are posted to the main looper. */
package com.sigmob.windad.Splash;

import com.sigmob.windad.WindAdError;

public interface WindSplashADListener {

  void onSplashAdSkip(String placementId);

  void onSplashAdClick(String placementId);

  void onSplashAdLoadFail(WindAdError error, String placementId);

  void onSplashAdLoadSuccess(String placementId);

  void onSplashAdShow(String placementId);

  void onSplashAdShowError(WindAdError error, String placementId);

  void onSplashAdClose(String placementId);
}
