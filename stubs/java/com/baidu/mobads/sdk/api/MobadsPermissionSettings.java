/* Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api): plain, no network; callbacks are posted to the main looper. */
package com.baidu.mobads.sdk.api;

public class MobadsPermissionSettings {

  private static boolean readDeviceID;
  private static boolean storage;
  private static boolean limitPersonalAds;

  public static void setPermissionReadDeviceID(boolean allow) {
    readDeviceID = allow;
  }

  public static void setPermissionStorage(boolean allow) {
    storage = allow;
  }

  public static void setLimitPersonalAds(boolean limit) {
    limitPersonalAds = limit;
  }

  public static boolean isLimitPersonalAds() {
    return limitPersonalAds;
  }
}
