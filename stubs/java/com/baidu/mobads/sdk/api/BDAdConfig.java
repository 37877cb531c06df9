/* Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api): plain, no network; callbacks are posted to the main looper. */
package com.baidu.mobads.sdk.api;

import android.content.Context;

/** Holds the SDK settings; init() counts how often the SDK was started. */
public class BDAdConfig {

  private static int initCount;

  private String appsid;
  private String appName;
  private String wxAppid;
  private BDDialogParams dialogParams;

  public static int getInitCount() {
    return initCount;
  }

  public void init() {
    initCount++;
  }

  public static class Builder {

    private final BDAdConfig config = new BDAdConfig();

    public Builder setAppsid(String appsid) {
      config.appsid = appsid;
      return this;
    }

    public Builder setAppName(String appName) {
      config.appName = appName;
      return this;
    }

    public Builder setWXAppid(String wxAppid) {
      config.wxAppid = wxAppid;
      return this;
    }

    public Builder setDialogParams(BDDialogParams dialogParams) {
      config.dialogParams = dialogParams;
      return this;
    }

    public BDAdConfig build(Context context) {
      return config;
    }
  }
}
