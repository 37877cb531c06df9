/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk): plain, no network; callbacks are posted to the main looper. */
package com.bytedance.msdk.api.v2;

public class GMAdConfig {

  private String appId;

  public String getAppId() {
    return appId;
  }

  public static class Builder {

    private final GMAdConfig config = new GMAdConfig();

    public Builder setAppId(String appId) {
      config.appId = appId;
      return this;
    }

    /**
     * The name, like the debug flag below, is dropped here.
     */
    public Builder setAppName(String appName) {
      return this;
    }

    public Builder setDebug(boolean debug) {
      return this;
    }

    public GMAdConfig build() {
      return config;
    }
  }
}
