/*
 * Requests a splash ad through OptimizeAdLoadManager.hotBootLoadSplash. applyConfig checks the
 * switch and the position id, fills in positionId, a default timeout and adPosition, then calls
 * loadSplash. loadSplash pushes user info when both globals are set, reports onAdRequest and
 * builds a RequestInfo from position and timeout. Each callback goes to the global event listener
 * from AdSdkManager and then to an optional SplashListener. onAdShow replaces adPosition with the
 * id the SDK reports and broadcasts a splash_onAdShow AdEvent through Registry. setTimeout must
 * run before applyConfig to take effect.
 */
package com.obvadex.ads.core;

import android.text.TextUtils;

import com.common.adsdk.config.AdType;
import com.common.adsdk.listener.SplashListener;
import com.dn.sdk.listener.DnOptimizeSplashAdListener;
import com.dn.sdk.loadAd.OptimizeAdLoadManager;
import com.dn.sdk.loadAd.RequestInfo;
import com.obvadex.ads.mediation.v2.api.ObvaDexAdManagerHolder;
import com.obvadex.appqmlfl.config.AdGlobals;
import com.obvadex.appqmlfl.event.AdEvent;
import com.obvadex.appqmlfl.ads.AdSdkManager;
import com.obvadex.appqmlfl.registry.Registry;
import com.obvadex.appqmlfl.request.AdRequest2;
import com.obvadex.appqmlfl.util.AdLogger;
import com.obvadex.appqmlfl.util.MessageHelper;

public class SplashAdLoader extends BaseAdLoader {

  public SplashListener listener;
  public String positionId;
  /**
   * Zero means unset and becomes 5000 in applyConfig; any other value, negative included, is kept.
   */
  public int timeout;
  /**
   * Starts equal to positionId on each applyConfig and is replaced by onAdShow; most callbacks tag
   * their events with it.
   */
  public String adPosition;

  public DnOptimizeSplashAdListener adListener = new DnOptimizeSplashAdListener() {
    @Override
    public void onAdClicked() {
      if (AdSdkManager.getInstance().getEventListener() != null) {
        AdSdkManager.getInstance().getEventListener()
                .onAdEvent(adPosition, AdType.SPLASH, "onAdClicked");
      }
      if (listener != null) {
        listener.onAdClicked();
      }
    }

    @Override
    public void onAdDismissed() {
      if (AdSdkManager.getInstance().getEventListener() != null) {
        // Tagged with positionId rather than adPosition, so this event keeps the configured id
        // even after onAdShow changed adPosition.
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
    public void onAdShow(String positionId) {
      // Overwritten before reporting, so this and all later events that use adPosition carry the
      // SDK-supplied id.
      adPosition = positionId;
      if (AdSdkManager.getInstance().getEventListener() != null) {
        AdSdkManager.getInstance().getEventListener().onAdEvent(adPosition, AdType.SPLASH, "onAdShow");
      }
      if (listener != null) {
        listener.onAdShow();
      }

      // Broadcast after both listeners have been told, for any tabs registered with Registry.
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
      }
    }

    @Override
    public void onAdStatus(int type, Object data) {
      if (AdSdkManager.getInstance().getEventListener() != null) {
        AdSdkManager.getInstance().getEventListener().onAdEvent(adPosition, AdType.SPLASH, "onAdStatus", type, data);
      }
      if (listener != null) {
        listener.onAdStatus(type, data);
      }
    }
  };

  //  开屏广告
  public void loadSplash() {

    // Relies on positionId and timeout already being set; called directly on a fresh object, it
    // requests with a null position and timeout 0.
    AdLogger.log("DnHotSplash->setUserInfo=" + AdGlobals.userInfo + ",setRegisterTime=" + AdGlobals.registerTime);
    if (!TextUtils.isEmpty(AdGlobals.userInfo) && !TextUtils.isEmpty(AdGlobals.registerTime)) {
      ObvaDexAdManagerHolder.setUserInfo(AdGlobals.userInfo, AdGlobals.registerTime);
    }
    if (AdSdkManager.getInstance().getEventListener() != null) {
      AdSdkManager.getInstance().getEventListener()
              .onAdEvent(positionId, AdType.SPLASH, "onAdRequest");
    }
    // Only position and timeout are sent; splash requests carry no size or container.
    RequestInfo requestInfo = new RequestInfo(positionId, timeout);
    OptimizeAdLoadManager.getInstance().hotBootLoadSplash(requestInfo, adListener);
  }

  public void setListener(SplashListener listener) {
    this.listener = listener;
  }

  @Override
  public void applyConfig(AdRequest2 request) {

    // When the switch is off, the listener is told the ad was dismissed and to move on via
    // turnToNext; no request is made.
    if (!request.enabled) {
      if (listener != null) {
        listener.onAdDismissed();
        listener.turnToNext();
      }
      return;
    }

    // Checked only after the switch, so a disabled request with no id does not throw; an enabled
    // one with a null or empty id does.
    if (TextUtils.isEmpty(request.positionId)) {
      throw new NullPointerException(MessageHelper.format(" positionID is null!"));
    }
    positionId = request.positionId;
    // For example, setTimeout(3000) beforehand keeps 3000; with no call the field is 0 and becomes
    // 5000.
    if (timeout == 0) {
      timeout = 5000;
    }
    adPosition = positionId;
    loadSplash();
  }


  public void setTimeout(int time) {
    this.timeout = time;
  }

  /**
   * Does nothing; BaseAdLoader.destroy reaches it.
   */
  public void release() {

  }
}
