/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk): plain, no network; callbacks are posted to the main looper. */
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotInterstitialFull {

  private String rewardName;
  private int rewardAmount;
  private String userID;
  private int orientation;

  public String getRewardName() {
    return rewardName;
  }

  public int getRewardAmount() {
    return rewardAmount;
  }

  public static class Builder {

    private final GMAdSlotInterstitialFull slot = new GMAdSlotInterstitialFull();

    public Builder setRewardName(String rewardName) {
      slot.rewardName = rewardName;
      return this;
    }

    public Builder setRewardAmount(int rewardAmount) {
      slot.rewardAmount = rewardAmount;
      return this;
    }

    public Builder setUserID(String userID) {
      slot.userID = userID;
      return this;
    }

    public Builder setOrientation(int orientation) {
      slot.orientation = orientation;
      return this;
    }

    public GMAdSlotInterstitialFull build() {
      return slot;
    }
  }
}
