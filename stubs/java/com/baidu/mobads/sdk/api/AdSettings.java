/* Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api): plain, no network; callbacks are posted to the main looper. */
package com.baidu.mobads.sdk.api;

public class AdSettings {

  public static String getSDKVersion() {
    // Always the same text, unlike the real SDK's version.
    return "stand-in";
  }
}
