/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk): plain, no network; callbacks are posted to the main looper. */
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A splash ad that loads unless its unit id is empty, shows a placeholder in the given container
 * and dismisses itself after SHOW_TIME ms.
 */
public class GMSplashAd {

  public static final int SHOW_TIME = 3000;

  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Activity activity;
  private final String adUnitId;
  private GMSplashAdListener listener;
  private boolean loaded;
  private View adView;

  public GMSplashAd(Activity activity, String adUnitId) {
    this.activity = activity;
    this.adUnitId = adUnitId;
  }

  public void setAdSplashListener(GMSplashAdListener listener) {
    this.listener = listener;
  }

  /**
   * The timeOut argument is ignored and no network request is made. The load fails only when the
   * unit id is empty, and otherwise succeeds on the next main-loop turn, whereas the SDK fetches
   * an ad from its networks.
   */
  public void loadAd(int timeOut, final GMSplashAdLoadCallback callback) {
    handler.post(new Runnable() {
      @Override
      public void run() {
        if (TextUtils.isEmpty(adUnitId)) {
          callback.onSplashAdLoadFail(40006, "ad unit id is empty");
          return;
        }
        loaded = true;
        callback.onSplashAdLoadSuccess();
      }
    });
  }

  public void showAd(final ViewGroup container) {
    handler.post(new Runnable() {
      @Override
      public void run() {
        if (!loaded || container == null) {
          if (listener != null) {
            listener.onAdShowFail(40007, "ad not ready or no container");
          }
          return;
        }
        // A plain text view is drawn where the SDK would render a fetched ad.
        TextView view = new TextView(activity);
        view.setText("Splash ad " + adUnitId);
        view.setTextColor(Color.WHITE);
        view.setTextSize(24);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(0x3F, 0x51, 0xB5));
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (listener != null) {
              listener.onAdClicked();
            }
          }
        });
        adView = view;
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
          listener.onAdShow();
        }
        handler.postDelayed(dismiss, SHOW_TIME);
      }
    });
  }

  private final Runnable dismiss = new Runnable() {
    @Override
    public void run() {
      destroy();
      if (listener != null) {
        listener.onAdDismiss();
      }
    }
  };

  public void destroy() {
    handler.removeCallbacks(dismiss);
    if (adView != null && adView.getParent() instanceof ViewGroup) {
      ((ViewGroup) adView.getParent()).removeView(adView);
    }
    adView = null;
  }
}
