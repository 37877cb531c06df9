/* Stand-in for the Sigmob ad SDK (com.sigmob.windad): plain, no network; callbacks are posted to the main looper. */
package com.sigmob.windad.rewardVideo;

import java.util.Map;

public class WindRewardAdRequest {

  private final String placementId;

  public WindRewardAdRequest(String placementId, String userId, Map<String, Object> options) {
    this.placementId = placementId;
  }

  public String getPlacementId() {
    return placementId;
  }
}
