/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk): plain, no network; callbacks are posted to the main looper. */
package com.bytedance.msdk.api.v2.ad.custom.bean;

public class GMCustomServiceConfig {

  private final String adnNetworkSlotId;

  public GMCustomServiceConfig(String adnNetworkSlotId) {
    this.adnNetworkSlotId = adnNetworkSlotId;
  }

  public String getADNNetworkSlotId() {
    return adnNetworkSlotId;
  }
}
