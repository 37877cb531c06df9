/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk): plain, no network; callbacks are posted to the main looper. */
package com.bytedance.msdk.api.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/** The config counts as loaded once initialize ran with an app id; waiting callbacks then fire. */
public class GMMediationAdSdk {

  private static final Handler HANDLER = new Handler(Looper.getMainLooper());
  private static final List<GMSettingConfigCallback> CALLBACKS = new ArrayList<>();
  private static boolean configLoaded;

  public static void initialize(Context context, GMAdConfig config) {
    if (config == null || TextUtils.isEmpty(config.getAppId())) {
      return;
    }
    // Any non-empty app id counts as a loaded config here, with nothing fetched from GroMore.
    HANDLER.post(new Runnable() {
      @Override
      public void run() {
        configLoaded = true;
        for (GMSettingConfigCallback callback : new ArrayList<>(CALLBACKS)) {
          callback.configLoad();
        }
      }
    });
  }

  public static boolean configLoadSuccess() {
    return configLoaded;
  }

  public static void registerConfigCallback(final GMSettingConfigCallback callback) {
    if (configLoaded) {
      HANDLER.post(new Runnable() {
        @Override
        public void run() {
          callback.configLoad();
        }
      });
    } else if (!CALLBACKS.contains(callback)) {
      CALLBACKS.add(callback);
    }
  }

  public static void unregisterConfigCallback(GMSettingConfigCallback callback) {
    CALLBACKS.remove(callback);
  }
}
