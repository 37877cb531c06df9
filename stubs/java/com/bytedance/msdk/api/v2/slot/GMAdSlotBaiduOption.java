/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk): plain, no network; callbacks are posted to the main looper. */
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotBaiduOption {

  private String appSid;

  public String getAppSid() {
    return appSid;
  }

  public static class Builder {

    private final GMAdSlotBaiduOption option = new GMAdSlotBaiduOption();

    public Builder setAppSid(String appSid) {
      option.appSid = appSid;
      return this;
    }

    public GMAdSlotBaiduOption build() {
      return option;
    }
  }
}
