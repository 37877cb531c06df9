/*
 * Base for the full-screen interstitial class that ObvaDexAdNative drives. initGroMoreData records
 * activity, ids, size and a fresh request id before the platform helpers log progress; each
 * interstitialFull helper forwards exactly one event to the proxy listener, and load, show and
 * video failures use three separate listener methods.
 */
package com.obvadex.ads.mediation.v2.framework.base;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnInterstitialFullProxyListener;

import java.util.UUID;

/**
 * Shared state and callback helpers of the interstitial-full class. Each helper accepts a null
 * listener.
 */
public abstract class DnBaseInterstitialFullAd {

  public Activity mActivity;
  public ObvaDexAD mObvaDexAd;
  public String mAppId;
  public String mPositionId;
  public String mCodeId;
  public String mReqid;
  public Object mAggregate;
  public int mAdWidth;
  public int mAdHeight;
  public boolean mIsHaveError;
  public boolean mIsLoadSuccess;
  public boolean mIsReportDisPlayData;
  public String mCurrentEcpm;
  public String mCurrentUnionPositionId;
  public int mCurrentPlatFormId;

  public abstract void loadInterstitialFullAd(Activity activity, ObvaDexAD obvaDexAD, Object posBean,
      DnInterstitialFullProxyListener listener);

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
    mAggregate = posBean;
  }

  /**
   * Logs only, as do the success and cache helpers below; none of them informs the listener.
   */
  public void platFormAdStart(DnInterstitialFullProxyListener listener, Object aggregate, int type) {
    DnLogUtils.dBase("InterstitialFull platform request start, positionId: " + mCodeId + ", type: " + type);
  }

  public void platFormAdSuccess(DnInterstitialFullProxyListener listener, Object aggregate, int type) {
    DnLogUtils.dBase("InterstitialFull platform request success, positionId: " + mCodeId + ", type: " + type);
  }

  /**
   * The listener learns of caching only through interstitialFullAdCached.
   */
  public void platFormAdCacheSuccess(DnInterstitialFullProxyListener listener, Object aggregate, int type) {
    DnLogUtils.dBase("InterstitialFull platform cache success, positionId: " + mCodeId + ", type: " + type);
  }

  /** Only reports: every caller also calls one of the error helpers below. */
  public void platFormAdError(DnInterstitialFullProxyListener listener, Object aggregate, int type,
      int errType, int code, String msg) {
    // Unlike the reward and plain interstitial bases, no errType ends the request here, so a load
    // failure reaches the app only through interstitialFullAdLoadError.
    DnLogUtils.dBase("InterstitialFull platform error, errType: " + errType + ", code: " + code + ", msg: " + msg);
  }

  public void interstitialFullAdLoad(DnInterstitialFullProxyListener listener) {
    if (listener != null) {
      listener.onAdLoad();
    }
  }

  public void interstitialFullAdCached(DnInterstitialFullProxyListener listener) {
    if (listener != null) {
      listener.onAdCached();
    }
  }

  public void interstitialFullAdShow(DnInterstitialFullProxyListener listener) {
    if (listener != null) {
      listener.onAdShow();
    }
  }

  public void interstitialFullAdClick(DnInterstitialFullProxyListener listener) {
    if (listener != null) {
      listener.onAdClicked();
    }
  }

  public void interstitialFullClose(DnInterstitialFullProxyListener listener) {
    if (listener != null) {
      listener.onAdClose();
    }
  }

  public void interstitialFullComplete(DnInterstitialFullProxyListener listener) {
    if (listener != null) {
      listener.onAdComplete();
    }
  }

  public void interstitialFullSkipVideo(DnInterstitialFullProxyListener listener) {
    if (listener != null) {
      listener.onSkippedVideo();
    }
  }

  /**
   * Maps to onAdError, which ObvaDexAdNative forwards to the app as its load error.
   */
  public void interstitialFullAdLoadError(DnInterstitialFullProxyListener listener, int code, String msg) {
    if (listener != null) {
      listener.onAdError(code, msg);
    }
  }

  /**
   * Maps to onAdShowFail, kept apart from load errors so a failed show can be told from a failed
   * load.
   */
  public void interstitialFullShowError(DnInterstitialFullProxyListener listener, int code, String msg) {
    if (listener != null) {
      listener.onAdShowFail(code, msg);
    }
  }

  /**
   * Maps to onAdVideoError, the third separate failure channel.
   */
  public void interstitialFullVideoError(DnInterstitialFullProxyListener listener, int code, String msg) {
    if (listener != null) {
      listener.onAdVideoError(code, msg);
    }
  }

  /**
   * Reward verification exists for this ad kind too and is forwarded unchanged.
   */
  public void interstitialFullRewardVerify(DnInterstitialFullProxyListener listener, boolean verify) {
    if (listener != null) {
      listener.onRewardVerify(verify);
    }
  }

  public void interstitialFullOnAdStatus(DnInterstitialFullProxyListener listener, DnUnionBean bean, int code) {
    // The bean goes in before the code and reaches the listener after it.
    if (listener != null) {
      listener.onAdStatus(code, bean);
    }
  }
}
