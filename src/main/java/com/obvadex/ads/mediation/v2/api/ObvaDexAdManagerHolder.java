/*
 * Eager singleton whose static setters write app ids and user info into the shared
 * DnGlobalVariableParams, where later loads read them.
 */
package com.obvadex.ads.mediation.v2.api;

import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;

/**
 * Entry of the mediation layer: takes the app's ids and hands out ad natives.
 */
public class ObvaDexAdManagerHolder {

  private static final ObvaDexAdManagerHolder INSTANCE = new ObvaDexAdManagerHolder();

  public static ObvaDexAdManagerHolder get() {
    return INSTANCE;
  }

  /**
   * A fresh ObvaDexAdNative on every call, so each load keeps its own ad objects.
   */
  public ObvaDexAdNative createObvaDexAdNative() {
    return new ObvaDexAdNative();
  }

  public static void setChannel(String channel) {
    DnGlobalVariableParams.getInstance().channel = channel;
  }

  public static void setWXAppId(String wxAppId) {
    DnGlobalVariableParams.getInstance().WXAppId = wxAppId;
  }

  /**
   * SplashAdLoader2 calls this before each splash request when both values are non-empty.
   */
  public static void setUserInfo(String userId, String registerTime) {
    DnGlobalVariableParams.getInstance().userId = userId;
    DnGlobalVariableParams.getInstance().registerTime = registerTime;
  }
}
