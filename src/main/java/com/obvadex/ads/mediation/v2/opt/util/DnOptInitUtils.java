/*
 * Starts the mediation SDK with the global appId, then calls the callback once config is
 * available, either at once or later from a registered config callback.
 */
package com.obvadex.ads.mediation.v2.opt.util;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;
import com.obvadex.ads.mediation.v2.common.utils.GMAdManagerHolder;
import com.obvadex.ads.mediation.v2.framework.listener.DnOptInitCallBack;

/**
 * Starts GroMore for the ADSDK classes and answers once its config is there.
 */
public class DnOptInitUtils {

  public static void init(Activity activity, final DnOptInitCallBack callBack) {
    String appId = DnGlobalVariableParams.getInstance().appId;
    // A null or empty appId reports error 40001 and skips init entirely. This is the only path
    // that calls error.
    if (TextUtils.isEmpty(appId)) {
      callBack.error(40001, "GroMore appId is empty");
      return;
    }
    GMAdManagerHolder.init(activity, appId);
    if (GMMediationAdSdk.configLoadSuccess()) {
      callBack.success();
      return;
    }
    GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
      @Override
      public void configLoad() {
        // Unregistering before calling success keeps a later config load from calling success a
        // second time.
        GMMediationAdSdk.unregisterConfigCallback(this);
        callBack.success();
      }
    });
  }
}
