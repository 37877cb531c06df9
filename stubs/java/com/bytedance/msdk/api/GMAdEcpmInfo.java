/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk): plain, no network; callbacks are posted to the main looper. */
package com.bytedance.msdk.api;

public class GMAdEcpmInfo {

  private final String adNetworkRitId;
  private final String preEcpm;
  private final String adNetworkPlatformName;

  public GMAdEcpmInfo(String adNetworkPlatformName, String adNetworkRitId, String preEcpm) {
    this.adNetworkPlatformName = adNetworkPlatformName;
    this.adNetworkRitId = adNetworkRitId;
    this.preEcpm = preEcpm;
  }

  public String getAdNetworkRitId() {
    return adNetworkRitId;
  }

  public String getPreEcpm() {
    return preEcpm;
  }

  public String getAdNetworkPlatformName() {
    return adNetworkPlatformName;
  }
}
