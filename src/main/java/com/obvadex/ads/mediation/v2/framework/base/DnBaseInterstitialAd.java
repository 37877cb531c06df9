/*
 * Base for a plain interstitial ad class: a subclass implements loading and show, calls
 * initGroMoreData first to record the activity, ids, size and a fresh request id, and then reports
 * through the helpers here. The platform helpers only log, except for a load error that ends the
 * request, while each interstitial helper forwards exactly one event to the proxy listener.
 */
package com.obvadex.ads.mediation.v2.framework.base;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnInterstitialProxyListener;

import java.util.UUID;

/**
 * Shared state and callback helpers of the plain interstitial class. Each helper accepts a null
 * listener.
 */
public abstract class DnBaseInterstitialAd {

  public Activity mActivity;
  public ObvaDexAD mObvaDexAd;
  public String mAppId;
  public String mPositionId;
  public String mCodeId;
  public String mReqid;
  public Object mAggregate;
  /**
   * Copied from the ObvaDexAD at each initGroMoreData, so the size follows the latest load.
   */
  public int mAdWidth;
  public int mAdHeight;
  public int mLoadType;
  public boolean mLoadAdSuccess;
  public boolean mIsHaveError;
  public boolean mIsHaveShow;
  public boolean mIsReportDisPlayData;
  public String mCurrentEcpm;
  public String mCurrentUnionPositionId;
  public String mCurrentPlatFormName;
  public int mCurrentPlatFormId;

  public abstract void loadInterstitialAd(Activity activity, ObvaDexAD obvaDexAD, Object posBean,
      int loadType, DnInterstitialProxyListener listener);

  public abstract void show();

  public void initGroMoreData(Activity activity, ObvaDexAD obvaDexAD, Object posBean) {
    mActivity = activity;
    mObvaDexAd = obvaDexAD;
    // Both ids come from the same getPositionId value here.
    mCodeId = obvaDexAD.getPositionId();
    mPositionId = obvaDexAD.getPositionId();
    mAppId = DnGlobalVariableParams.getInstance().appId;
    // A new random id per load keeps each request apart from earlier ones made on the same object.
    mReqid = UUID.randomUUID().toString();
    mAdWidth = obvaDexAD.getWidth();
    mAdHeight = obvaDexAD.getHeight();
    // May be null when the caller has no waterfall to pass.
    mAggregate = posBean;
  }

  public void platFormAdStart(DnInterstitialProxyListener listener, Object aggregate, int type) {
    // Logs only; listener and aggregate are ignored, and mCodeId prints as "null" if
    // initGroMoreData has not run yet.
    DnLogUtils.dBase("Interstitial platform request start, positionId: " + mCodeId + ", type: " + type);
  }

  public void platFormAdSuccess(DnInterstitialProxyListener listener, Object aggregate, int type) {
    DnLogUtils.dBase("Interstitial platform request success, positionId: " + mCodeId + ", type: " + type);
  }

  /**
   * errType 1 is a load failure that ends the request, so the caller hears it here; errType 2 is
   * only reported, because the caller also gets interstitialError.
   */
  public void platFormAdError(DnInterstitialProxyListener listener, Object aggregate, int type,
      int errType, int code, String msg) {
    DnLogUtils.dBase("Interstitial platform error, errType: " + errType + ", code: " + code + ", msg: " + msg);
    if (errType == 1 && listener != null) {
      listener.onAdError(code, msg);
    }
  }

  public void interstitialAdLoad(DnInterstitialProxyListener listener) {
    if (listener != null) {
      listener.onAdLoad();
    }
  }

  public void interstitialShow(DnInterstitialProxyListener listener) {
    if (listener != null) {
      listener.onAdShow();
    }
  }

  public void interstitialExposure(DnInterstitialProxyListener listener) {
    if (listener != null) {
      listener.onAdExposure();
    }
  }

  public void interstitialClick(DnInterstitialProxyListener listener) {
    if (listener != null) {
      listener.onAdClicked();
    }
  }

  public void interstitialClosed(DnInterstitialProxyListener listener) {
    if (listener != null) {
      // The listener method here is onAdClosed, unlike onAdClose in the full-screen and reward
      // listeners.
      listener.onAdClosed();
    }
  }

  public void interstitialError(DnInterstitialProxyListener listener, int code, String msg) {
    if (listener != null) {
      listener.onAdError(code, msg);
    }
  }

  public void interstitialStatus(DnInterstitialProxyListener listener, DnUnionBean bean, int code) {
    if (listener != null) {
      // The helper takes the bean before the code, while the listener receives the code first.
      listener.onAdStatus(code, bean);
    }
  }
}
