/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk): plain, no network; callbacks are posted to the main looper. */
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads count express native ads for one unit id; an empty id fails.
 */
public class GMUnifiedNativeAd {

  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Context context;
  private final String adUnitId;

  public GMUnifiedNativeAd(Context context, String adUnitId) {
    this.context = context;
    this.adUnitId = adUnitId;
  }

  /**
   * @param width  width in dp
   * @param height height in dp
   */
  public void loadAd(final int width, final int height, final int count, final GMNativeAdLoadCallback callback) {
    handler.post(new Runnable() {
      @Override
      public void run() {
        if (TextUtils.isEmpty(adUnitId)) {
          callback.onAdLoadedFail(40006, "ad unit id is empty");
          return;
        }
        List<GMNativeAd> ads = new ArrayList<>();
        for (int i = 0; i < Math.max(count, 1); i++) {
          ads.add(new GMNativeAd(context, adUnitId, width, height));
        }
        callback.onAdLoaded(ads);
      }
    });
  }
}
