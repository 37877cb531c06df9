/*
 * Requests one feed template ad through OptimizeAdLoadManager and forwards its callbacks to the
 * global event listener from AdSdkManager, tagged with AdType.NEWS_FEED_TEMPLATE, and then to an
 * optional TemplateListener. Both entry points take positionId from the request and push user info
 * to ObvaDexAdManagerHolder when both globals are set. Both then report an onAdRequest event and
 * build a RequestInfo with width, height and an ad count of 1. applyConfig reports a disabled
 * switch to the listener as error -1, while loadAd returns silently.
 */
package com.obvadex.ads.core;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.common.adsdk.config.AdType;
import com.common.adsdk.listener.TemplateListener;
import com.dn.sdk.listener.DnOptimizeFeedTemplateAdListener;
import com.dn.sdk.loadAd.OptimizeAdLoadManager;
import com.dn.sdk.loadAd.RequestInfo;
import com.obvadex.ads.mediation.v2.api.ObvaDexAdManagerHolder;
import com.obvadex.appqmlfl.config.AdGlobals;
import com.obvadex.appqmlfl.ads.AdSdkManager;
import com.obvadex.appqmlfl.request.AdRequest2;
import com.obvadex.appqmlfl.util.AdLogger;

import java.util.List;

/**
 * Has two entry points, both honouring the enabled switch. applyConfig routes results through
 * adListener; loadAd passes no listener.
 */
public class FeedTemplateAdLoader extends BaseAdLoader {
  /**
   * May stay null; each callback checks it, so global events are still reported without it.
   */
  public TemplateListener listener;
  /**
   * Set by either entry point and read by every callback to tag events with the latest request's
   * position.
   */
  public String positionId;


  /**
   * Bridge passed to the SDK by applyConfig; each method reports globally first, then to the local
   * listener.
   */
  public DnOptimizeFeedTemplateAdListener adListener = new DnOptimizeFeedTemplateAdListener() {
    @Override
    public void onAdLoad(List<View> adViews) {
      // The loaded views reach the listener as given; without a listener they only produce an
      // onAdLoaded event.
      if (AdSdkManager.getInstance().getEventListener() != null) {
        AdSdkManager.getInstance().getEventListener()
                .onAdEvent(positionId, AdType.NEWS_FEED_TEMPLATE, "onAdLoaded");
      }
      if (listener != null) {
        listener.onAdLoad(adViews);
      }
    }

    @Override
    public void onAdError(int type, String msg) {
      if (AdSdkManager.getInstance().getEventListener() != null) {
        AdSdkManager.getInstance().getEventListener()
                .onAdEvent(positionId, AdType.NEWS_FEED_TEMPLATE, "onAdError", type, msg);
      }
      if (listener != null) {
        listener.onAdError(type, msg);
      }
    }

    @Override
    public void onAdExposure() {
      if (AdSdkManager.getInstance().getEventListener() != null) {
        AdSdkManager.getInstance().getEventListener()
                .onAdEvent(positionId, AdType.NEWS_FEED_TEMPLATE, "onAdExposure");
      }
      if (listener != null) {
        listener.onAdExposure();
      }
    }

    @Override
    public void onAdShow() {
      if (AdSdkManager.getInstance().getEventListener() != null) {
        AdSdkManager.getInstance().getEventListener()
                .onAdEvent(positionId, AdType.NEWS_FEED_TEMPLATE, "onAdShow");
      }
      if (listener != null) {
        listener.onAdShow();
      }
    }


    @Override
    public void onAdClicked() {
      if (AdSdkManager.getInstance().getEventListener() != null) {
        AdSdkManager.getInstance().getEventListener()
                .onAdEvent(positionId, AdType.NEWS_FEED_TEMPLATE, "onAdClicked");
      }
      if (listener != null) {
        listener.onAdClicked();
      }
    }

    @Override
    public void onAdStatus(int type, Object data) {
      if (AdSdkManager.getInstance().getEventListener() != null) {
        AdSdkManager.getInstance().getEventListener()
                .onAdEvent(positionId, AdType.NEWS_FEED_TEMPLATE, "onAdStatus", type, data);
      }
      if (listener != null) {
        listener.onAdStatus(type, data);
      }
    }

    @Override
    public void onAdClose() {
      if (AdSdkManager.getInstance().getEventListener() != null) {
        AdSdkManager.getInstance().getEventListener()
                .onAdEvent(positionId, AdType.NEWS_FEED_TEMPLATE, "onAdClose");
      }
      if (listener != null) {
        listener.onAdClose();
      }
    }
  };

  public void setListener(TemplateListener listener) {
    this.listener = listener;
  }

  @Override
  public void applyConfig(AdRequest2 request) {
    super.applyConfig(request);
    // A disabled request is reported as error -1 so a waiting listener still gets an outcome; no
    // load starts.
    if (!request.enabled) {
      if (listener != null) {
        listener.onAdError(-1, "广告开关关闭");
      }
      //  广告开关关闭
      return;
    }
    AdLogger.log("DnInfomationTempAD->setUserInfo=" + AdGlobals.userInfo + ",setRegisterTime=" + AdGlobals.registerTime);
    if (!TextUtils.isEmpty(AdGlobals.userInfo) && !TextUtils.isEmpty(AdGlobals.registerTime)) {
      ObvaDexAdManagerHolder.setUserInfo(AdGlobals.userInfo, AdGlobals.registerTime);
    }

    // Stored before the onAdRequest event so that event and later callbacks carry the new
    // position.
    positionId = request.positionId;
    if (AdSdkManager.getInstance().getEventListener() != null) {
      AdSdkManager.getInstance().getEventListener()
              .onAdEvent(positionId, AdType.NEWS_FEED_TEMPLATE, "onAdRequest");
    }
    RequestInfo requestInfo = new RequestInfo(positionId, request.width, request.height);
    // Only one template ad is asked for per call.
    requestInfo.setAdCount(1);
    // No activity is passed on this path, unlike loadAd.
    OptimizeAdLoadManager.getInstance().loadFeedTemplateAd(requestInfo, adListener);
  }

  public void loadAd(Activity context, AdRequest2 request) {
    // This calls the base applyConfig, not this class's, so no second load is started.
    super.applyConfig(request);
    // Unlike applyConfig, a disabled request here returns without telling the listener.
    if (!request.enabled) {
      //  广告开关关闭
      return;
    }

    AdLogger.log("DnInfomationTempAD->setUserInfo=" + AdGlobals.userInfo + ",setRegisterTime=" + AdGlobals.registerTime);
    if (!TextUtils.isEmpty(AdGlobals.userInfo) && !TextUtils.isEmpty(AdGlobals.registerTime)) {
      ObvaDexAdManagerHolder.setUserInfo(AdGlobals.userInfo, AdGlobals.registerTime);
    }

    positionId = request.positionId;
    if (AdSdkManager.getInstance().getEventListener() != null) {
      AdSdkManager.getInstance().getEventListener()
              .onAdEvent(positionId, AdType.NEWS_FEED_TEMPLATE, "onAdRequest");
    }
    RequestInfo requestInfo = new RequestInfo(positionId, request.width, request.height);
    requestInfo.setAdCount(1);
    // Passes the activity and a true flag; because no listener is given, this object's adListener
    // hears nothing from this request.
    OptimizeAdLoadManager.getInstance().loadFeedTemplateAd(context, requestInfo, true, null);
  }

  /**
   * Does nothing; BaseAdLoader.destroy reaches it.
   */
  public void release() {

  }
}
