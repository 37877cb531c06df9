/*
 * Mutable holder for one winning network: its position id, its ecpm kept as a String, and an int
 * platform code. The proxy listeners receive it through groMoreCurrentAd.
 */
package com.obvadex.ads.mediation.v2.framework.bean;

/**
 * The network GroMore picked for the ad being shown.
 */
public class DnGroMoreBean {

  private String positionId;
  private String ecpm;
  private int platform;

  public String getPositionId() {
    return positionId;
  }

  public void setPositionId(String positionId) {
    this.positionId = positionId;
  }

  public String getEcpm() {
    return ecpm;
  }

  public void setEcpm(String ecpm) {
    this.ecpm = ecpm;
  }

  public int getPlatform() {
    return platform;
  }

  public void setPlatform(int platform) {
    this.platform = platform;
  }
}
