/* Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api): plain, no network; callbacks are posted to the main looper. */
package com.baidu.mobads.sdk.api;

import android.content.Context;

/** Holds the SDK settings; init() counts how often the SDK was started. */
public class BDAdConfig {

  private static int initCount;

  public static int getInitCount() {
    return initCount;
  }

  /**
   * Only counts calls; the real SDK starts up here, and the builder ignores every setting.
   */
  public void init() {
    initCount++;
  }

  public static class Builder {

    private final BDAdConfig config = new BDAdConfig();

    public Builder setAppsid(String appsid) {
      return this;
    }

    public Builder setAppName(String appName) {
      return this;
    }

    public Builder setWXAppid(String wxAppid) {
      return this;
    }

    public Builder setDialogParams(BDDialogParams dialogParams) {
      return this;
    }

    public BDAdConfig build(Context context) {
      return config;
    }
  }
}
