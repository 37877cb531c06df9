/*
 * Facade the app uses for reward videos and full-screen interstitials. A load picks a concrete ad
 * class, keeps it in a field and gives it a proxy listener that forwards each callback to the
 * app's listener, except that the chosen network is stored in mCurrentAd and opt reports are only
 * logged. The matching show call then acts on whatever the last load stored, so load must come
 * first.
 */
package com.obvadex.ads.mediation.v2.api;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseInterstitialFullAd;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseRewardAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnGroMoreBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnInterstitialFullProxyListener;
import com.obvadex.ads.mediation.v2.framework.proxy.DnRewardVideoProxyListener;
import com.obvadex.ads.mediation.v2.gromore.reward.DnGroMoreRewardVideo;
import com.obvadex.ads.mediation.v2.opt.interstitial.DnOptGroMoreInterstitialFull;
import com.obvadex.ads.mediation.v2.opt.reward.DnOptGroMoreRewardVideo;

/**
 * Loads and shows one ad through the mediation layer. Each instance serves one load and one show.
 */
public class ObvaDexAdNative {

  /**
   * App-facing reward video callbacks; loadRewardVideo forwards each proxy callback of the same
   * name here with its arguments unchanged.
   */
  public interface RewardVideoADListener {

    void onAdLoad();

    void onVideoCached();

    void onAdVideoClick();

    void onAdError(int code, String msg);

    void onAdShow();

    void onRewardVerify(boolean rewardVerify);

    void onVideoComplete();

    void onAdClose();

    void onAdStatus(int code, Object object);
  }

  /**
   * App-facing full-screen interstitial callbacks, forwarded one-to-one by loadInterstitialFullAd;
   * load, show and video failures arrive on three separate methods.
   */
  public interface InterstitialFullADListener {

    void onAdLoad();

    void onAdCached();

    void onAdShow();

    void onAdClicked();

    void onAdClose();

    void onAdComplete();

    void onSkippedVideo();

    void onAdError(int code, String msg);

    void onAdShowFail(int code, String msg);

    void onAdVideoError(int code, String msg);

    void onRewardVerify(boolean rewardVerify);

    void onAdStatus(int code, Object object);
  }

  /**
   * Replaced by each loadRewardVideo call, so showRewardVideoAd acts on the latest load.
   */
  private DnBaseRewardAd mRewardAd;
  /**
   * Replaced by each loadInterstitialFullAd call, whatever the platform type setting says.
   */
  private DnBaseInterstitialFullAd mInterstitialFullAd;
  /** The network GroMore picked for the last ad shown. */
  public DnGroMoreBean mCurrentAd;

  /**
   * Platform type "3" loads through ADSDK, any other value straight through GroMore.
   */
  public void loadRewardVideo(Activity activity, ObvaDexAD obvaDexAD, final RewardVideoADListener listener) {
    // Read afresh at each load, so a change applies from the next load on; "3".equals also
    // tolerates a null setting, which takes the else branch like the default "2".
    if ("3".equals(DnGlobalVariableParams.getInstance().rewardVideoPlatFormType)) {
      mRewardAd = new DnOptGroMoreRewardVideo();
    } else {
      mRewardAd = new DnGroMoreRewardVideo();
    }
    // No waterfall object is passed; the app listener is captured by the proxy and called without
    // a null check, so a listener must be supplied.
    mRewardAd.loadRewardVideo(activity, obvaDexAD, null, new DnRewardVideoProxyListener() {
      @Override
      public void groMoreCurrentAd(DnGroMoreBean bean) {
        // Both ad kinds write this same field, so it reflects whichever ad reported its network
        // last on this instance.
        mCurrentAd = bean;
      }

      @Override
      public void optDataReport(String data, int type) {
        // Opt reports end here: they are logged and never reach the app listener.
        DnLogUtils.dProxy("RewardVideo optDataReport type: " + type + ", data: " + data);
      }

      @Override
      public void onAdLoad() {
        listener.onAdLoad();
      }

      @Override
      public void onVideoCached() {
        listener.onVideoCached();
      }

      @Override
      public void onAdVideoClick() {
        listener.onAdVideoClick();
      }

      @Override
      public void onAdError(int code, String msg) {
        listener.onAdError(code, msg);
      }

      @Override
      public void onAdShow() {
        listener.onAdShow();
      }

      @Override
      public void onRewardVerify(boolean rewardVerify) {
        listener.onRewardVerify(rewardVerify);
      }

      @Override
      public void onVideoComplete() {
        listener.onVideoComplete();
      }

      @Override
      public void onAdClose() {
        listener.onAdClose();
      }

      @Override
      public void onAdStatus(int code, Object object) {
        listener.onAdStatus(code, object);
      }
    });
  }

  public void showRewardVideoAd() {
    // Calling before any load does nothing; calling twice calls show on the same stored object
    // again.
    if (mRewardAd != null) {
      mRewardAd.show();
    }
  }

  public void loadInterstitialFullAd(Activity activity, ObvaDexAD obvaDexAD, final InterstitialFullADListener listener) {
    // Always the opt class, so rewardVideoPlatFormType has no effect on interstitials.
    mInterstitialFullAd = new DnOptGroMoreInterstitialFull();
    mInterstitialFullAd.loadInterstitialFullAd(activity, obvaDexAD, null, new DnInterstitialFullProxyListener() {
      @Override
      public void groMoreCurrentAd(DnGroMoreBean bean) {
        mCurrentAd = bean;
      }

      @Override
      public void optDataReport(String data, int type) {
        DnLogUtils.dProxy("InterstitialFull optDataReport type: " + type + ", data: " + data);
      }

      @Override
      public void onAdLoad() {
        listener.onAdLoad();
      }

      @Override
      public void onAdCached() {
        listener.onAdCached();
      }

      @Override
      public void onAdShow() {
        listener.onAdShow();
      }

      @Override
      public void onAdClicked() {
        listener.onAdClicked();
      }

      @Override
      public void onAdClose() {
        listener.onAdClose();
      }

      @Override
      public void onAdComplete() {
        listener.onAdComplete();
      }

      @Override
      public void onSkippedVideo() {
        listener.onSkippedVideo();
      }

      @Override
      public void onAdError(int code, String msg) {
        listener.onAdError(code, msg);
      }

      @Override
      public void onAdShowFail(int code, String msg) {
        listener.onAdShowFail(code, msg);
      }

      @Override
      public void onAdVideoError(int code, String msg) {
        listener.onAdVideoError(code, msg);
      }

      @Override
      public void onRewardVerify(boolean rewardVerify) {
        listener.onRewardVerify(rewardVerify);
      }

      @Override
      public void onAdStatus(int code, Object object) {
        listener.onAdStatus(code, object);
      }
    });
  }

  public void showInterstitialFullAd() {
    // As with reward video, a show before any load is ignored.
    if (mInterstitialFullAd != null) {
      mInterstitialFullAd.show();
    }
  }
}
