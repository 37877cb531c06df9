/*
 * Guards GroMore initialisation with a static flag and builds the config from the given app id
 * plus the app name and debug switch the global params hold at that moment.
 */
package com.obvadex.ads.mediation.v2.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalConfigParams;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;

/**
 * Starts the GroMore SDK once per process.
 */
public class GMAdManagerHolder {

  private static boolean sInit;

  public static void init(Context context, String appId) {
    // Without an app id there is nothing to start; a later call with one still can.
    if (sInit || TextUtils.isEmpty(appId)) {
      return;
    }
    // The flag is set before the SDK call, so the guard holds from here on, even while initialize
    // is still running.
    sInit = true;
    GMMediationAdSdk.initialize(context.getApplicationContext(), new GMAdConfig.Builder()
        .setAppId(appId)
        .setAppName(DnGlobalVariableParams.getInstance().appName)
        .setDebug(DnGlobalConfigParams.getInstance().isOpenGroMoreDebug)
        .build());
  }
}
