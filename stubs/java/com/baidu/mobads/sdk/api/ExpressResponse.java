/* Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api): plain, no network; callbacks are posted to the main looper. */
package com.baidu.mobads.sdk.api;

public class ExpressResponse {

  private final String ecpmLevel;

  public ExpressResponse(String ecpmLevel) {
    this.ecpmLevel = ecpmLevel;
  }

  public String getECPMLevel() {
    return ecpmLevel;
  }
}
