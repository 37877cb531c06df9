/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk): plain, no network; callbacks are posted to the main looper. */
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

import java.util.ArrayList;
import java.util.List;

/**
 * An interstitial-full ad that loads and caches unless its unit id is empty, then plays through:
 * show, complete, close.
 */
public class GMInterstitialFullAd {

  private final Handler handler = new Handler(Looper.getMainLooper());
  private final String adUnitId;
  private GMInterstitialFullAdListener listener;
  private boolean loaded;

  public GMInterstitialFullAd(Activity activity, String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void loadAd(GMAdSlotInterstitialFull slot, final GMInterstitialFullAdLoadCallback callback) {
    handler.post(new Runnable() {
      @Override
      public void run() {
        if (TextUtils.isEmpty(adUnitId)) {
          callback.onInterstitialFullLoadFail(new AdError(40006, "ad unit id is empty"));
          return;
        }
        loaded = true;
        callback.onInterstitialFullAdLoad();
        callback.onInterstitialFullCached();
      }
    });
  }

  public void setInterstitialFullAdListener(GMInterstitialFullAdListener listener) {
    this.listener = listener;
  }

  public void showInterstitialFullAd(Activity activity) {
    handler.post(new Runnable() {
      @Override
      public void run() {
        GMInterstitialFullAdListener l = listener;
        if (l == null) {
          return;
        }
        if (!loaded) {
          l.onInterstitialFullShowFail(new AdError(40007, "ad not ready"));
          return;
        }
        // Show, complete and close fire together here, where GroMore reports them as the ad plays
        // and is closed.
        l.onInterstitialFullShow();
        l.onVideoComplete();
        l.onInterstitialFullClosed();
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
