/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk): plain, no network; callbacks are posted to the main looper. */
package com.bytedance.msdk.api.v2.slot;

public class GMAdOptionUtil {

  public static GMAdSlotGDTOption.Builder getGMAdSlotGDTOption() {
    return new GMAdSlotGDTOption.Builder();
  }

  public static GMAdSlotBaiduOption.Builder getGMAdSlotBaiduOption() {
    return new GMAdSlotBaiduOption.Builder();
  }
}
