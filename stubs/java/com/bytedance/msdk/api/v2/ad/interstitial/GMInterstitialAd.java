/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk): plain, no network; callbacks are posted to the main looper. */
package com.bytedance.msdk.api.v2.ad.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

import java.util.ArrayList;
import java.util.List;

/** An interstitial that loads unless its unit id is empty; a show is followed by a close. */
public class GMInterstitialAd {

  private final Handler handler = new Handler(Looper.getMainLooper());
  private final String adUnitId;
  private GMInterstitialAdListener listener;
  private boolean loaded;

  public GMInterstitialAd(Activity activity, String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void loadAd(GMAdSlotInterstitial slot, final GMInterstitialAdLoadCallback callback) {
    handler.post(new Runnable() {
      @Override
      public void run() {
        if (TextUtils.isEmpty(adUnitId)) {
          callback.onInterstitialLoadFail(new AdError(40006, "ad unit id is empty"));
          return;
        }
        loaded = true;
        callback.onInterstitialLoad();
      }
    });
  }

  public void setAdInterstitialListener(GMInterstitialAdListener listener) {
    this.listener = listener;
  }

  public void showAd(Activity activity) {
    handler.post(new Runnable() {
      @Override
      public void run() {
        GMInterstitialAdListener l = listener;
        if (l == null) {
          return;
        }
        if (!loaded) {
          l.onInterstitialShowFail(new AdError(40007, "ad not ready"));
          return;
        }
        // Show and close fire together here; in GroMore the close comes when the user dismisses
        // the ad.
        l.onInterstitialShow();
        l.onInterstitialClosed();
      }
    });
  }

  /**
   * This gives a fixed network and eCPM, not those of the ad shown.
   */
  public GMAdEcpmInfo getShowEcpm() {
    return loaded ? new GMAdEcpmInfo("pangle", adUnitId, "0") : null;
  }

  public List<?> getAdLoadInfoList() {
    return new ArrayList<>();
  }
}
