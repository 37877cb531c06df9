/*
 * Base for the two reward video classes ObvaDexAdNative chooses between. A subclass calls
 * initGroMoreData at the start of each load to record activity, ids, orientation, waterfall and a
 * fresh request id, then reports through the helpers: platform helpers log, a load error that ends
 * the request also reaches the listener, and each rewardVideo helper forwards one event.
 */
package com.obvadex.ads.mediation.v2.framework.base;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnRewardVideoProxyListener;

import java.util.UUID;

/**
 * Shared state and callback helpers of the reward video classes. Each helper accepts a null
 * listener.
 */
public abstract class DnBaseRewardAd {

  public Activity mActivity;
  public ObvaDexAD mObvaDexAd;
  public String mAppId;
  /** GroMore unit id. */
  public String mPositionId;
  /** The app's position id. */
  public String mCodeId;
  public String mReqid;
  public int mOrientation;
  /** The waterfall of this position, if the caller has one. */
  public Object mAggregate;
  public boolean mIsHaveError;
  public boolean mIsHaveShow;
  public boolean mIsHaveClose;
  public boolean mIsReportDisPlayData;
  public String mCurrentUnionPositionId;
  public String mCurrentEcpm;
  public String mCurrentPlatFormName;
  public int mCurrentPlatFormId;

  public abstract void loadRewardVideo(Activity activity, ObvaDexAD obvaDexAD, Object posBean,
      DnRewardVideoProxyListener listener);

  public abstract void show();

  public void initGroMoreData(Activity activity, ObvaDexAD obvaDexAD, Object posBean) {
    mActivity = activity;
    mObvaDexAd = obvaDexAD;
    // initGroMoreData fills mCodeId and mPositionId from the same getPositionId value.
    mCodeId = obvaDexAD.getPositionId();
    mPositionId = obvaDexAD.getPositionId();
    mAppId = DnGlobalVariableParams.getInstance().appId;
    // A new random id per load keeps each request apart from earlier ones on the same object.
    mReqid = UUID.randomUUID().toString();
    // Orientation is recorded here in place of the width and height the interstitial bases keep.
    mOrientation = obvaDexAD.getOrientation();
    mAggregate = posBean;
  }

  public void platFormAdStart(DnRewardVideoProxyListener listener, Object aggregate, int type) {
    // Logs only; listener and aggregate are ignored, and mCodeId prints as "null" before
    // initGroMoreData has run.
    DnLogUtils.dBase("RewardVideo platform request start, positionId: " + mCodeId + ", type: " + type);
  }

  public void platFormAdSuccess(DnRewardVideoProxyListener listener, Object aggregate, int type) {
    DnLogUtils.dBase("RewardVideo platform request success, positionId: " + mCodeId + ", type: " + type);
  }

  /**
   * errType 1 is a load failure that ends the request, so the caller hears it here; errType 2 is
   * only reported, because the caller also gets rewardVideoError.
   */
  public void platFormAdError(DnRewardVideoProxyListener listener, Object aggregate, int type,
      int errType, int code, String msg) {
    DnLogUtils.dBase("RewardVideo platform error, errType: " + errType + ", code: " + code + ", msg: " + msg);
    // With errType 1 and a listener, the error is logged and then passed on as onAdError(code,
    // msg); without a listener it is only logged.
    if (errType == 1 && listener != null) {
      listener.onAdError(code, msg);
    }
  }

  public void rewardVideoLoad(DnRewardVideoProxyListener listener) {
    if (listener != null) {
      listener.onAdLoad();
    }
  }

  public void rewardVideoCached(DnRewardVideoProxyListener listener) {
    if (listener != null) {
      listener.onVideoCached();
    }
  }

  public void rewardVideoShow(DnRewardVideoProxyListener listener) {
    if (listener != null) {
      listener.onAdShow();
    }
  }

  public void rewardVideoClick(DnRewardVideoProxyListener listener) {
    if (listener != null) {
      listener.onAdVideoClick();
    }
  }

  /**
   * The listener comes last in this method and in rewardVideoError, unlike the other helpers, so
   * argument order matters when adding calls.
   */
  public void rewardVideoRewardVerify(boolean verify, DnRewardVideoProxyListener listener) {
    if (listener != null) {
      listener.onRewardVerify(verify);
    }
  }

  public void rewardVideoComplete(DnRewardVideoProxyListener listener) {
    if (listener != null) {
      listener.onVideoComplete();
    }
  }

  public void rewardVideoClose(DnRewardVideoProxyListener listener) {
    if (listener != null) {
      listener.onAdClose();
    }
  }

  public void rewardVideoError(int code, String msg, DnRewardVideoProxyListener listener) {
    if (listener != null) {
      listener.onAdError(code, msg);
    }
  }

  public void rewardVideoStatus(DnRewardVideoProxyListener listener, DnUnionBean bean, int code) {
    // The bean goes in before the code and reaches the listener after it.
    if (listener != null) {
      listener.onAdStatus(code, bean);
    }
  }
}
