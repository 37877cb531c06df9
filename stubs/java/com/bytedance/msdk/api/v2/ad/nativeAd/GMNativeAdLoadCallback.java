/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk): plain, no network; callbacks are posted to the main looper. */
package com.bytedance.msdk.api.v2.ad.nativeAd;

import java.util.List;

public interface GMNativeAdLoadCallback {

  void onAdLoaded(List<GMNativeAd> ads);

  void onAdLoadedFail(int code, String message);
}
