/* Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api): plain, no network; callbacks are posted to the main looper. */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/** Loads and caches unless the ad place id is empty; a show is an exposure followed by a close. */
public class ExpressInterstitialAd {

  private final Handler handler = new Handler(Looper.getMainLooper());
  private final String adPlaceId;
  private ExpressInterstitialListener listener;
  private boolean ready;
  private String ecpmLevel = "0";

  public ExpressInterstitialAd(Context context, String adPlaceId) {
    this.adPlaceId = adPlaceId;
  }

  public void setLoadListener(ExpressInterstitialListener listener) {
    this.listener = listener;
  }

  public void setDialogFrame(boolean dialogFrame) {
  }

  /** The price level this ad place bids. */
  public void setECPMLevel(String ecpmLevel) {
    this.ecpmLevel = ecpmLevel;
  }

  public void load() {
    handler.post(new Runnable() {
      @Override
      public void run() {
        if (TextUtils.isEmpty(adPlaceId)) {
          listener.onNoAd(3040, "ad place id is empty");
          return;
        }
        ready = true;
        listener.onADLoaded();
        listener.onAdCacheSuccess();
      }
    });
  }

  public boolean isReady() {
    return ready;
  }

  public String getECPMLevel() {
    return ecpmLevel;
  }

  /**
   * Sends exposure and close back to back without displaying anything; a real interstitial stays
   * up until the user closes it.
   */
  public void show(Activity activity) {
    ready = false;
    handler.post(new Runnable() {
      @Override
      public void run() {
        listener.onADExposed();
        listener.onAdClose();
      }
    });
  }

  /** The user taps the ad. */
  public void performClick() {
    handler.post(new Runnable() {
      @Override
      public void run() {
        listener.onAdClick();
      }
    });
  }

  public void destroy() {
    ready = false;
  }
}
