/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk): plain, no network; callbacks are posted to the main looper. */
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotRewardVideo {

  private String rewardName;
  private int rewardAmount;

  public int getRewardAmount() {
    return rewardAmount;
  }

  public String getRewardName() {
    return rewardName;
  }

  public static class Builder {

    private final GMAdSlotRewardVideo slot = new GMAdSlotRewardVideo();

    /**
     * This setter drops its argument, as do all setters here except setRewardName and
     * setRewardAmount; the SDK's builder stores each setting.
     */
    public Builder setMuted(boolean muted) {
      return this;
    }

    public Builder setVolume(float volume) {
      return this;
    }

    public Builder setGMAdSlotGDTOption(GMAdSlotGDTOption option) {
      return this;
    }

    public Builder setGMAdSlotBaiduOption(GMAdSlotBaiduOption option) {
      return this;
    }

    public Builder setRewardName(String rewardName) {
      slot.rewardName = rewardName;
      return this;
    }

    public Builder setRewardAmount(int rewardAmount) {
      slot.rewardAmount = rewardAmount;
      return this;
    }

    public Builder setUserID(String userID) {
      return this;
    }

    public Builder setUseSurfaceView(boolean useSurfaceView) {
      return this;
    }

    public Builder setOrientation(int orientation) {
      return this;
    }

    public GMAdSlotRewardVideo build() {
      return slot;
    }
  }
}
