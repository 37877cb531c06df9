/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk): plain, no network; callbacks are posted to the main looper. */
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotInterstitialFull {

  public static class Builder {

    private final GMAdSlotInterstitialFull slot = new GMAdSlotInterstitialFull();

    /**
     * Every setter of this builder drops its argument, unlike the SDK's builder, which keeps each
     * setting.
     */
    public Builder setRewardName(String rewardName) {
      return this;
    }

    public Builder setRewardAmount(int rewardAmount) {
      return this;
    }

    public Builder setUserID(String userID) {
      return this;
    }

    public Builder setOrientation(int orientation) {
      return this;
    }

    public GMAdSlotInterstitialFull build() {
      return slot;
    }
  }
}
