/*
 * Loads a banner ad into a caller-supplied container and relays each of its callbacks twice. Each
 * callback goes first to the global event listener from AdSdkManager, tagged with positionId and
 * AdType.BANNER, and then to the optional BannerListener. loadAd stores the position id and pushes
 * user info to ObvaDexAdManagerHolder when both globals are non-empty. It then reports an
 * onAdRequest event and hands OptimizeAdLoadManager a RequestInfo carrying width, height and
 * container, together with adListener. Callbacks read listener and positionId at the moment they
 * fire, so a listener set after an event has fired misses that event.
 */
package com.obvadex.ads.core;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.common.adsdk.config.AdType;
import com.common.adsdk.listener.BannerListener;
import com.dn.sdk.listener.DnOptimizeBannerAdListener;
import com.dn.sdk.loadAd.OptimizeAdLoadManager;
import com.dn.sdk.loadAd.RequestInfo;
import com.obvadex.ads.mediation.v2.api.ObvaDexAdManagerHolder;
import com.obvadex.appqmlfl.config.AdGlobals;
import com.obvadex.appqmlfl.ads.AdSdkManager;
import com.obvadex.appqmlfl.request.AdRequest2;
import com.obvadex.appqmlfl.util.AdLogger;

public class BannerAdLoader extends BaseAdLoader {

  /**
   * May stay null; every callback checks it before forwarding, so events are still reported
   * globally without it.
   */
  public BannerListener listener;
  /**
   * Written by loadAd and read by every callback, so events are tagged with the position of the
   * latest enabled request.
   */
  public String positionId;

  /**
   * Bridge handed to OptimizeAdLoadManager; each method reports to the global event listener
   * before the local one.
   */
  public DnOptimizeBannerAdListener adListener = new DnOptimizeBannerAdListener() {
    @Override
    public void onAdClicked() {
      if (AdSdkManager.getInstance().getEventListener() != null) {
        AdSdkManager.getInstance().getEventListener()
                .onAdEvent(positionId, AdType.BANNER, "onAdClicked");
      }
      if (listener != null) {
        listener.onADClicked();
      }
    }

    @Override
    public void onAdShow() {
      if (AdSdkManager.getInstance().getEventListener() != null) {
        AdSdkManager.getInstance().getEventListener()
                .onAdEvent(positionId, AdType.BANNER, "onAdShow");
      }
      if (listener != null) {
        listener.onAdShow();
      }
    }

    @Override
    public void onAdExposure() {
      if (AdSdkManager.getInstance().getEventListener() != null) {
        AdSdkManager.getInstance().getEventListener()
                .onAdEvent(positionId, AdType.BANNER, "onAdExposure");
      }
      if (listener != null) {
        listener.onADExposure();
      }
    }

    @Override
    public void onAdError(int type, String msg) {
      if (AdSdkManager.getInstance().getEventListener() != null) {
        AdSdkManager.getInstance().getEventListener()
                .onAdEvent(positionId, AdType.BANNER, "onAdError", type, msg);
      }
      if (listener != null) {
        listener.onAdError(type, msg);
      }
    }

    @Override
    public void onAdClosed() {
      if (AdSdkManager.getInstance().getEventListener() != null) {
        // The close event is reported under the name "onAdClose", while the local listener gets
        // onADClosed.
        AdSdkManager.getInstance().getEventListener()
                .onAdEvent(positionId, AdType.BANNER, "onAdClose");
      }
      if (listener != null) {
        listener.onADClosed();
      }
    }

    @Override
    public void onAdStatus(int type, Object data) {
      if (AdSdkManager.getInstance().getEventListener() != null) {
        AdSdkManager.getInstance().getEventListener()
                .onAdEvent(positionId, AdType.BANNER, "onAdStatus", type, data);
      }
      if (listener != null) {
        listener.onAdStatus(type, data);
      }
    }
  };

  @Override
  public void loadAd(Activity context, AdRequest2 adRequest, ViewGroup container) {
    super.loadAd(context, adRequest, container);

    // A disabled request returns before positionId is stored, so the field keeps its previous
    // value and neither listener hears anything.
    if (!adRequest.enabled) {
      //  广告开关关闭
      return;
    }
    positionId = adRequest.positionId;
    AdLogger.log("DnBanner->setUserInfo=" + AdGlobals.userInfo + ",setRegisterTime="
            + AdGlobals.registerTime);
    // Both values must be non-empty; otherwise setUserInfo is skipped and the holder keeps
    // whatever it already had.
    if (!TextUtils.isEmpty(AdGlobals.userInfo) && !TextUtils.isEmpty(AdGlobals.registerTime)) {
      ObvaDexAdManagerHolder.setUserInfo(AdGlobals.userInfo, AdGlobals.registerTime);
    }
    if (AdSdkManager.getInstance().getEventListener() != null) {
      AdSdkManager.getInstance().getEventListener()
              .onAdEvent(positionId, AdType.BANNER, "onAdRequest");
    }
    // Size comes straight from the request; the container is attached so the SDK can place the
    // banner in it.
    RequestInfo requestInfo = new RequestInfo(positionId, adRequest.width, adRequest.height);
    requestInfo.setAdContainer(container);
    OptimizeAdLoadManager.getInstance().loadBanner(context, requestInfo, adListener);
  }

  public void setListener(BannerListener listener) {
    this.listener = listener;
  }

  /**
   * Does nothing; BaseAdLoader.destroy reaches it.
   */
  public void release() {

  }
}
