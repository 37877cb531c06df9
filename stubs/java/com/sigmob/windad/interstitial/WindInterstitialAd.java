/* Stand-in for the Sigmob ad SDK (com.sigmob.windad): plain, no network; callbacks are posted to the main looper. */
package com.sigmob.windad.interstitial;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sigmob.windad.WindAdError;

import java.util.HashMap;

/** Loads unless the placement id is empty; a show plays start, end and close. */
public class WindInterstitialAd {

  private final Handler handler = new Handler(Looper.getMainLooper());
  private final String placementId;
  private WindInterstitialAdListener listener;
  private boolean ready;

  public WindInterstitialAd(WindInterstitialAdRequest request) {
    this.placementId = request.getPlacementId();
  }

  public void setWindInterstitialAdListener(WindInterstitialAdListener listener) {
    this.listener = listener;
  }

  public void loadAd() {
    handler.post(new Runnable() {
      @Override
      public void run() {
        if (TextUtils.isEmpty(placementId)) {
          listener.onInterstitialAdLoadError(new WindAdError(600100, "placement id is empty"), placementId);
          return;
        }
        ready = true;
        listener.onInterstitialAdLoadSuccess(placementId);
      }
    });
  }

  public boolean isReady() {
    return ready;
  }

  public String getEcpm() {
    return "0";
  }

  public void show(HashMap<String, String> options) {
    ready = false;
    handler.post(new Runnable() {
      @Override
      public void run() {
        listener.onInterstitialAdPlayStart(placementId);
        listener.onInterstitialAdPlayEnd(placementId);
        listener.onInterstitialAdClosed(placementId);
      }
    });
  }

  /** The user taps the ad. */
  public void performClick() {
    handler.post(new Runnable() {
      @Override
      public void run() {
        listener.onInterstitialAdClicked(placementId);
      }
    });
  }

  public void destroy() {
    ready = false;
  }
}
