/*
 * Holds one ADSDK request, built through the nested Builder, which writes straight into a single
 * instance and returns that same instance from build. ADSDK reads the settings when it builds ad
 * slots and event data. gmAd is package-private; ADSDK's load methods fill it and the matching
 * show method reads it. Unset numbers stay 0 and unset strings stay null.
 */
package com.obvadex.ad.sdk.api;

import android.app.Activity;
import android.content.Context;

/**
 * One ADSDK request: the GroMore unit, reward settings, size and report data. It also keeps the
 * GroMore ad it loaded, for the show.
 */
public class AdRequest {

  /**
   * May be any Context, but loads and shows use it only through getActivity.
   */
  private Context context;
  private String adData;
  private String codeId;
  private int rewardAmount;
  private String rewardName;
  private String rewardUserID;
  private String rewardExtra;
  private int rewardOrientation;
  private int viewAcceptedWidth;
  private int viewAcceptedHeight;
  /**
   * Null until a load runs; each load overwrites it and the matching show reads it.
   */
  Object gmAd;

  public Context getContext() {
    return context;
  }

  public Activity getActivity() {
    // A non-Activity context, such as the application, gives null instead of an exception.
    return context instanceof Activity ? (Activity) context : null;
  }

  public String getAdData() {
    return adData;
  }

  public String getCodeId() {
    return codeId;
  }

  public int getRewardAmount() {
    return rewardAmount;
  }

  public String getRewardName() {
    return rewardName;
  }

  public String getRewardUserID() {
    return rewardUserID;
  }

  public int getRewardOrientation() {
    return rewardOrientation;
  }

  public static class Builder {

    /**
     * build returns this same object, so setters called after build, or reusing the Builder, still
     * change the built request.
     */
    private final AdRequest request = new AdRequest();

    public Builder(Context context) {
      request.context = context;
    }

    public Builder setAdData(String adData) {
      request.adData = adData;
      return this;
    }

    public Builder setCodeId(String codeId) {
      request.codeId = codeId;
      return this;
    }

    public Builder setRewardAmount(int rewardAmount) {
      request.rewardAmount = rewardAmount;
      return this;
    }

    public Builder setRewardName(String rewardName) {
      request.rewardName = rewardName;
      return this;
    }

    public Builder setRewardUserID(String rewardUserID) {
      request.rewardUserID = rewardUserID;
      return this;
    }

    public Builder setRewardExtra(String rewardExtra) {
      request.rewardExtra = rewardExtra;
      return this;
    }

    public Builder setRewardOrientation(int rewardOrientation) {
      request.rewardOrientation = rewardOrientation;
      return this;
    }

    public Builder setViewAcceptedWidth(int width) {
      request.viewAcceptedWidth = width;
      return this;
    }

    public Builder setViewAcceptedHeight(int height) {
      request.viewAcceptedHeight = height;
      return this;
    }

    public AdRequest build() {
      return request;
    }
  }
}
