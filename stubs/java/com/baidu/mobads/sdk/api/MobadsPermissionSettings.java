/* Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api): plain, no network; callbacks are posted to the main looper. */
package com.baidu.mobads.sdk.api;

public class MobadsPermissionSettings {

  private static boolean limitPersonalAds;

  /**
   * Ignored here; the real SDK applies this setting.
   */
  public static void setPermissionReadDeviceID(boolean allow) {
  }

  public static void setPermissionStorage(boolean allow) {
  }

  public static void setLimitPersonalAds(boolean limit) {
    limitPersonalAds = limit;
  }

  public static boolean isLimitPersonalAds() {
    return limitPersonalAds;
  }
}
