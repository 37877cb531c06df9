/* Stand-in for the Sigmob ad SDK (com.sigmob.windad): plain, no network; callbacks are posted to the main looper. */
package com.sigmob.windad.interstitial;

import java.util.Map;

public class WindInterstitialAdRequest {

  private final String placementId;

  public WindInterstitialAdRequest(String placementId, String userId, Map<String, Object> options) {
    this.placementId = placementId;
  }

  public String getPlacementId() {
    return placementId;
  }
}
