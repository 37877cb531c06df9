/*
 * Field initialisation captures the listener the superclass left in adListener, and the
 * constructor replaces adListener with a wrapper that forwards every callback to it. loadAd
 * validates the request, sets position and timeout, hands user info to the mediation layer, raises
 * an onAdRequest event and starts the load with the wrapper; release detaches the screen callback.
 */
package com.obvadex.ads.core;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.common.adsdk.config.AdType;
import com.dn.sdk.listener.DnOptimizeSplashAdListener;
import com.dn.sdk.loadAd.OptimizeAdLoadManager;
import com.dn.sdk.loadAd.RequestInfo;
import com.obvadex.ads.mediation.v2.api.ObvaDexAdManagerHolder;
import com.obvadex.appqmlfl.ads.AdSdkManager;
import com.obvadex.appqmlfl.config.AdGlobals;
import com.obvadex.appqmlfl.request.AdRequest2;
import com.obvadex.appqmlfl.util.AdLogger;

/**
 * Cold-start splash loader: AdManager.loadSplash configures it, AdManager.showSplash loads it
 * into the splash screen's container. It reports as the hot splash does, and after an error it
 * also moves the splash screen on, which does not leave on an error by itself.
 */
public class SplashAdLoader2 extends SplashAdLoader {

  /**
   * Field initialisers run after the superclass constructor and before this constructor's body, so
   * this holds the superclass's listener, not the wrapper assigned below.
   */
  private final DnOptimizeSplashAdListener splashListener = adListener;

  public SplashAdLoader2() {
    adListener = new DnOptimizeSplashAdListener() {
      @Override
      public void onAdClicked() {
        splashListener.onAdClicked();
      }

      @Override
      public void onAdDismissed() {
        splashListener.onAdDismissed();
      }

      @Override
      public void onAdLoad() {
        splashListener.onAdLoad();
      }

      @Override
      public void onAdShow(String id) {
        splashListener.onAdShow(id);
      }

      @Override
      public void onAdExposure() {
        splashListener.onAdExposure();
      }

      @Override
      public void onAdError(int type, String msg) {
        // The inherited listener reports the error first; only then is turnToNext called, and only
        // while release has not cleared listener.
        splashListener.onAdError(type, msg);
        if (listener != null) {
          listener.turnToNext();
        }
      }

      @Override
      public void onAdStatus(int type, Object data) {
        splashListener.onAdStatus(type, data);
      }
    };
  }

  @Override
  public void loadAd(Activity activity, AdRequest2 request, ViewGroup container) {
    // Without an activity or a request the method returns before any callback, so the caller hears
    // nothing at all.
    if (activity == null || request == null) {
      return;
    }
    // A disabled position ends the splash at once: the listener sees a dismissal followed by
    // turnToNext, and no request is made.
    if (!request.enabled) {
      if (listener != null) {
        listener.onAdDismissed();
        listener.turnToNext();
      }
      return;
    }
    positionId = request.positionId;
    adPosition = positionId;
    // Zero means no timeout was set, so 5000 is applied; any other value set earlier is kept.
    if (timeout == 0) {
      timeout = 5000;
    }
    AdLogger.log("DnSplash->setUserInfo=" + AdGlobals.userInfo + ",setRegisterTime=" + AdGlobals.registerTime);
    // User info reaches the mediation layer only when both the id and the registration time are
    // non-empty.
    if (!TextUtils.isEmpty(AdGlobals.userInfo) && !TextUtils.isEmpty(AdGlobals.registerTime)) {
      ObvaDexAdManagerHolder.setUserInfo(AdGlobals.userInfo, AdGlobals.registerTime);
    }
    if (AdSdkManager.getInstance().getEventListener() != null) {
      AdSdkManager.getInstance().getEventListener().onAdEvent(positionId, AdType.SPLASH, "onAdRequest");
    }
    RequestInfo requestInfo = new RequestInfo(positionId, timeout);
    requestInfo.setAdContainer(container);
    OptimizeAdLoadManager.getInstance().loadSplash(activity, requestInfo, adListener);
  }

  @Override
  public void release() {
    listener = null;
  }
}
