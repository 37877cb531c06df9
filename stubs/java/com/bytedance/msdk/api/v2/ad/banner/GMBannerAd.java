/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk): plain, no network; callbacks are posted to the main looper. */
package com.bytedance.msdk.api.v2.ad.banner;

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
 * A banner that loads unless its unit id is empty. Its view reports a show when it is attached to
 * a window, a click when tapped, and a close when long-pressed (removing itself).
 */
public class GMBannerAd {

  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Activity activity;
  private final String adUnitId;
  private GMBannerAdListener listener;
  private View bannerView;

  public GMBannerAd(Activity activity, String adUnitId) {
    this.activity = activity;
    this.adUnitId = adUnitId;
  }

  public void setAdBannerListener(GMBannerAdListener listener) {
    this.listener = listener;
  }

  /**
   * @param width  width in dp
   * @param height height in dp
   */
  public void loadAd(final int width, final int height, final GMBannerAdLoadCallback callback) {
    handler.post(new Runnable() {
      @Override
      public void run() {
        if (TextUtils.isEmpty(adUnitId)) {
          callback.onAdFailedToLoad(40006, "ad unit id is empty");
          return;
        }
        float density = activity.getResources().getDisplayMetrics().density;
        final TextView view = new TextView(activity);
        view.setText("Banner ad " + adUnitId);
        view.setTextColor(Color.BLACK);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(0xFF, 0xC1, 0x07));
        view.setLayoutParams(new ViewGroup.LayoutParams(
            width > 0 ? (int) (width * density) : ViewGroup.LayoutParams.MATCH_PARENT,
            height > 0 ? (int) (height * density) : ViewGroup.LayoutParams.WRAP_CONTENT));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
          @Override
          public void onViewAttachedToWindow(View v) {
            if (listener != null) {
              listener.onAdShow();
            }
          }

          @Override
          public void onViewDetachedFromWindow(View v) {
          }
        });
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (listener != null) {
              listener.onAdClicked();
            }
          }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
          @Override
          public boolean onLongClick(View v) {
            if (v.getParent() instanceof ViewGroup) {
              ((ViewGroup) v.getParent()).removeView(v);
            }
            if (listener != null) {
              listener.onAdClosed();
            }
            return true;
          }
        });
        bannerView = view;
        callback.onAdLoaded();
      }
    });
  }

  public View getBannerView() {
    return bannerView;
  }
}
