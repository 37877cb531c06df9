/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk): plain, no network; callbacks are posted to the main looper. */
package com.bytedance.msdk.api.v2.ad.custom.nativeAd;

public class GMCustomBaseNativeAd {

  private double biddingPrice;

  public void setBiddingPrice(double biddingPrice) {
    this.biddingPrice = biddingPrice;
  }

  public double getBiddingPrice() {
    return biddingPrice;
  }
}
