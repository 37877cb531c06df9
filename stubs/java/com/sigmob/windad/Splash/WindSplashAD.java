/* Stand-in for the Sigmob ad SDK (com.sigmob.windad): plain, no network; callbacks are posted to the main looper. */
package com.sigmob.windad.Splash;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.sigmob.windad.WindAdError;

/**
 * Loads unless the placement id is empty; a show puts a plain view in the container, a tap on it
 * is a click, and it closes after SHOW_TIME ms.
 */
public class WindSplashAD {

  private static final int SHOW_TIME = 3000;

  private final Handler handler = new Handler(Looper.getMainLooper());
  private final String placementId;
  private final WindSplashADListener listener;
  private boolean ready;
  private String ecpm = "0";

  public WindSplashAD(WindSplashAdRequest request, WindSplashADListener listener) {
    this.placementId = request.getPlacementId();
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
          listener.onSplashAdLoadFail(new WindAdError(600100, "placement id is empty"), placementId);
          return;
        }
        ready = true;
        listener.onSplashAdLoadSuccess(placementId);
      }
    });
  }

  public boolean isReady() {
    return ready;
  }

  public String getEcpm() {
    return ecpm;
  }

  public void show(final ViewGroup container) {
    ready = false;
    final View view = new View(container.getContext());
    view.setBackgroundColor(0xFF3F51B5);
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        listener.onSplashAdClick(placementId);
      }
    });
    container.addView(view);
    handler.post(new Runnable() {
      @Override
      public void run() {
        listener.onSplashAdShow(placementId);
      }
    });
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        container.removeView(view);
        listener.onSplashAdClose(placementId);
      }
    }, SHOW_TIME);
  }
}
