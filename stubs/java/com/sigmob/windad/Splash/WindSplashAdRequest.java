/* Stand-in for the Sigmob ad SDK (com.sigmob.windad): plain, no network; callbacks are posted to the main looper. */
package com.sigmob.windad.Splash;

import java.util.Map;

public class WindSplashAdRequest {

  private final String placementId;

  public void setDisableAutoHideAd(boolean disableAutoHideAd) {
  }

  public WindSplashAdRequest(String placementId, String userId, Map<String, Object> options) {
    this.placementId = placementId;
  }

  public String getPlacementId() {
    return placementId;
  }
}
