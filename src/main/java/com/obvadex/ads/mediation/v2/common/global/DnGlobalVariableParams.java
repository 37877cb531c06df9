/*
 * Mutable values shared across the mediation layer in one eager singleton;
 * ObvaDexAdManagerHolder's setters write them, and the ad classes read them at each load through
 * initGroMoreData.
 */
package com.obvadex.ads.mediation.v2.common.global;

import android.os.Handler;
import android.os.Looper;

/**
 * Values the mediation layer learns while it runs: ids set by the app, the custom-ADN names and
 * the main-thread handler.
 */
public class DnGlobalVariableParams {

  private static final DnGlobalVariableParams INSTANCE = new DnGlobalVariableParams();

  public static DnGlobalVariableParams getInstance() {
    return INSTANCE;
  }

  /**
   * Built on the main looper, so anything posted through it runs on the UI thread whichever thread
   * posts it.
   */
  public Handler dnGlobalHandler = new Handler(Looper.getMainLooper());

  /** GroMore app id. */
  public String appId;
  /**
   * Passed to GroMore as the app name when GMAdManagerHolder starts it.
   */
  public String appName;
  public String channel;
  public String WXAppId;
  public String userId;
  public String registerTime;
  public boolean optInitSuccess = false;
  /** How reward videos load: "2" straight through GroMore, "3" through ADSDK. */
  public String rewardVideoPlatFormType = "2";

  /** Custom-ADN names as GroMore reports them. */
  public String ylhAdnPlatFormId;
  public String zkAdnPlatFormId;
  public String bdAdnPlatFormId;
  public String sigmobAdnPlatFormId;
  public String ksNewAdnPlatFormId;
  public String bdFullAdnPlatFormId;
  public String bdInterstitialAdnPlatFormId;
}
