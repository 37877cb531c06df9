/* Stand-in for the Sigmob ad SDK (com.sigmob.windad): plain, no network; callbacks are posted to the main looper. */
package com.sigmob.windad.rewardVideo;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sigmob.windad.WindAdError;

import java.util.HashMap;

/** Loads unless the placement id is empty; a show plays start, reward, end and close. */
public class WindRewardVideoAd {

  private final Handler handler = new Handler(Looper.getMainLooper());
  private final String placementId;
  private WindRewardVideoAdListener listener;
  private boolean ready;
  private String ecpm = "0";

  public WindRewardVideoAd(WindRewardAdRequest request) {
    this.placementId = request.getPlacementId();
  }

  public void setWindRewardVideoAdListener(WindRewardVideoAdListener listener) {
    this.listener = listener;
  }

  /** The price this placement bids. */
  public void setEcpm(String ecpm) {
    this.ecpm = ecpm;
  }

  public void loadAd() {
    handler.post(new Runnable() {
      @Override
      public void run() {
        if (TextUtils.isEmpty(placementId)) {
          listener.onRewardAdLoadError(new WindAdError(600100, "placement id is empty"), placementId);
          return;
        }
        ready = true;
        listener.onRewardAdLoadSuccess(placementId);
      }
    });
  }

  public boolean isReady() {
    return ready;
  }

  public String getEcpm() {
    return ecpm;
  }

  public void show(HashMap<String, String> options) {
    ready = false;
    handler.post(new Runnable() {
      @Override
      public void run() {
        listener.onRewardAdPlayStart(placementId);
        listener.onRewardAdRewarded(new WindRewardInfo(), placementId);
        listener.onRewardAdPlayEnd(placementId);
        listener.onRewardAdClosed(placementId);
      }
    });
  }

  /** The user taps the ad. */
  public void performClick() {
    handler.post(new Runnable() {
      @Override
      public void run() {
        listener.onRewardAdClicked(placementId);
      }
    });
  }

  public void destroy() {
    ready = false;
  }
}
