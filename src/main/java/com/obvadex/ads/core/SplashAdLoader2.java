package com.obvadex.ads.core;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.common.adsdk.config.AdType;
import com.common.adsdk.listener.SplashListener;
import com.dn.sdk.listener.DnOptimizeSplashAdListener;
import com.dn.sdk.loadAd.OptimizeAdLoadManager;
import com.dn.sdk.loadAd.RequestInfo;
import com.obvadex.ads.mediation.v2.api.ObvaDexAdManagerHolder;
import com.obvadex.appqmlfl.ads.AdSdkManager;
import com.obvadex.appqmlfl.config.AdGlobals;
import com.obvadex.appqmlfl.event.AdEvent;
import com.obvadex.appqmlfl.n5.Registry;
import com.obvadex.appqmlfl.request.AdRequest2;
import com.obvadex.appqmlfl.util.AdLogger;

/**
 * Cold-start splash loader: AdManager.loadSplash configures it, AdManager.showSplash loads it
 * into the splash screen's container.
 */
public class SplashAdLoader2 extends BaseAdLoader {

  public SplashListener listener;
  public String positionId;
  public int timeout;
  public String adPosition;

  public DnOptimizeSplashAdListener adListener = new DnOptimizeSplashAdListener() {
    @Override
    public void onAdClicked() {
      if (AdSdkManager.getInstance().getEventListener() != null) {
        AdSdkManager.getInstance().getEventListener().onAdEvent(adPosition, AdType.SPLASH, "onAdClicked");
      }
      if (listener != null) {
        listener.onAdClicked();
      }
    }

    @Override
    public void onAdDismissed() {
      if (AdSdkManager.getInstance().getEventListener() != null) {
        AdSdkManager.getInstance().getEventListener().onAdEvent(positionId, AdType.SPLASH, "onAdClose");
      }
      if (listener != null) {
        listener.onAdDismissed();
      }
    }

    @Override
    public void onAdLoad() {
      if (AdSdkManager.getInstance().getEventListener() != null) {
        AdSdkManager.getInstance().getEventListener().onAdEvent(adPosition, AdType.SPLASH, "onAdLoaded");
      }
      if (listener != null) {
        listener.onAdLoad();
      }
    }

    @Override
    public void onAdShow(String id) {
      adPosition = id;
      if (AdSdkManager.getInstance().getEventListener() != null) {
        AdSdkManager.getInstance().getEventListener().onAdEvent(adPosition, AdType.SPLASH, "onAdShow");
      }
      if (listener != null) {
        listener.onAdShow();
      }
      AdEvent adEvent = new AdEvent();
      adEvent.eventName = "splash_onAdShow";
      Registry.getInstance().notifyTabs(adEvent);
    }

    @Override
    public void onAdExposure() {
      if (AdSdkManager.getInstance().getEventListener() != null) {
        AdSdkManager.getInstance().getEventListener().onAdEvent(adPosition, AdType.SPLASH, "onAdExposure");
      }
      if (listener != null) {
        listener.onAdExposure();
      }
    }

    @Override
    public void onAdError(int type, String msg) {
      if (AdSdkManager.getInstance().getEventListener() != null) {
        AdSdkManager.getInstance().getEventListener().onAdEvent(adPosition, AdType.SPLASH, "onAdError", type, msg);
      }
      if (listener != null) {
        listener.onAdError(type, msg);
        // The splash screen does not move on from an error by itself.
        listener.turnToNext();
      }
    }

    @Override
    public void onAdStatus(int type, Object o) {
      if (AdSdkManager.getInstance().getEventListener() != null) {
        AdSdkManager.getInstance().getEventListener().onAdEvent(adPosition, AdType.SPLASH, "onAdStatus", type, o);
      }
      if (listener != null) {
        listener.onAdStatus(type, o);
      }
    }
  };

  public void setListener(SplashListener listener) {
    this.listener = listener;
  }

  public void setTimeout(int time) {
    this.timeout = time;
  }

  @Override
  public void loadAd(Activity activity, AdRequest2 request, ViewGroup container) {
    if (activity == null || request == null) {
      return;
    }
    if (!request.enabled) {
      if (listener != null) {
        listener.onAdDismissed();
        listener.turnToNext();
      }
      return;
    }
    positionId = request.positionId;
    adPosition = positionId;
    if (timeout == 0) {
      timeout = 5000;
    }
    AdLogger.log("DnSplash->setUserInfo=" + AdGlobals.userInfo + ",setRegisterTime=" + AdGlobals.registerTime);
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
