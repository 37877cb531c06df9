/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk): plain, no network; callbacks are posted to the main looper. */
package com.bytedance.msdk.api.v2.ad.splash;

public interface GMSplashAdListener {

  void onAdClicked();

  void onAdShow();

  void onAdShowFail(int code, String message);

  void onAdDismiss();
}
