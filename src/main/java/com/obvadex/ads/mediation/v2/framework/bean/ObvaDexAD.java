/*
 * Read-only request settings produced by the nested Builder. Callers chain setters on a Builder,
 * call build, and read the result through the getters. Unset ints stay 0 and unset Strings stay
 * null, so a request built with only a position id has timeOut 0 and no reward name.
 */
package com.obvadex.ads.mediation.v2.framework.bean;

/**
 * One ad request of the mediation layer: position id, time-out, reward and size settings.
 */
public class ObvaDexAD {

  private String positionId;
  private int timeOut;
  private String userID;
  private String rewardName;
  private int rewardAmount;
  private int orientation;
  private String extendExtra;
  private int width;
  private int height;

  public String getPositionId() {
    return positionId;
  }

  public int getTimeOut() {
    return timeOut;
  }

  public String getUserID() {
    return userID;
  }

  public String getRewardName() {
    return rewardName;
  }

  public int getRewardAmount() {
    return rewardAmount;
  }

  public int getOrientation() {
    return orientation;
  }

  public String getExtendExtra() {
    return extendExtra;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  /**
   * Writes straight into the one ObvaDexAD created with the builder, and every setter returns the
   * builder so calls can chain.
   */
  public static class Builder {

    private final ObvaDexAD ad = new ObvaDexAD();

    public Builder setPositionId(String positionId) {
      ad.positionId = positionId;
      return this;
    }

    public Builder setTimeOut(int timeOut) {
      ad.timeOut = timeOut;
      return this;
    }

    public Builder setUserID(String userID) {
      ad.userID = userID;
      return this;
    }

    public Builder setRewardName(String rewardName) {
      ad.rewardName = rewardName;
      return this;
    }

    public Builder setRewardAmount(int rewardAmount) {
      ad.rewardAmount = rewardAmount;
      return this;
    }

    public Builder setOrientation(int orientation) {
      ad.orientation = orientation;
      return this;
    }

    public Builder setWidth(int width) {
      ad.width = width;
      return this;
    }

    public Builder setHeight(int height) {
      ad.height = height;
      return this;
    }

    /**
     * Returns that same instance, not a copy. Setters called after build still change the ad
     * already handed out, and two builds give the same object.
     */
    public ObvaDexAD build() {
      return ad;
    }
  }
}
