/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk): plain, no network; callbacks are posted to the main looper. */
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotNative {

  private final int width;
  private final int height;
  private final GMAdSlotBaiduOption baiduOption;

  public GMAdSlotNative(int width, int height, GMAdSlotBaiduOption baiduOption) {
    this.width = width;
    this.height = height;
    this.baiduOption = baiduOption;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  public GMAdSlotBaiduOption getGMAdSlotBaiduOption() {
    return baiduOption;
  }
}
