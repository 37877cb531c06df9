package com.dn.sdk.ad;

import android.app.Activity;

import com.dn.sdk.listener.OptimizeInterstitialFullListener;
import com.dn.sdk.loadAd.OptimizeAdLoadManager;
import com.dn.sdk.loadAd.RequestInfo;
import com.obvadex.ads.mediation.v2.api.ObvaDexAdManagerHolder;
import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;

/**
 * One interstitial-full ad: created at once by the facade, loaded through the mediation layer,
 * shown by showAd() once cached.
 */
public class OptimizeInterstitialFullAd {
    public Activity activity;
    public RequestInfo requestInfo;
    public OptimizeInterstitialFullListener listener;
    public boolean autoShow;
    public boolean loaded;
    public boolean shown;
    public ObvaDexAdNative nativeAd;

    public OptimizeInterstitialFullAd(Activity activity, RequestInfo requestInfo,
                                      OptimizeInterstitialFullListener listener, boolean autoShow) {
        this.activity = activity;
        this.requestInfo = requestInfo;
        this.listener = listener;
        this.autoShow = autoShow;
    }

    public void load() {
        ObvaDexAD obvaDexAD = new ObvaDexAD.Builder()
                .setPositionId(requestInfo.getPositionIdMain())
                .setWidth(requestInfo.getWidth())
                .setHeight(requestInfo.getHeight())
                .setOrientation(requestInfo.getOrientation())
                .build();
        nativeAd = ObvaDexAdManagerHolder.get().createObvaDexAdNative();
        nativeAd.loadInterstitialFullAd(activity, obvaDexAD, new ObvaDexAdNative.InterstitialFullADListener() {
            @Override
            public void onAdCached() {
                loaded = true;
                if (listener != null) {
                    listener.onAdCached();
                }
                if (autoShow && isReady()) {
                    showAd();
                }
            }

            @Override
            public void onAdLoad() {
                if (listener != null) {
                    listener.onAdLoad();
                }
            }

            @Override
            public void onAdShow() {
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onAdClicked() {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdClose() {
                if (listener != null) {
                    listener.onAdClose();
                }
            }

            @Override
            public void onAdComplete() {
                if (listener != null) {
                    listener.onAdComplete();
                }
            }

            @Override
            public void onSkippedVideo() {
                if (listener != null) {
                    listener.onSkippedVideo();
                }
            }

            @Override
            public void onAdError(int code, String msg) {
                if (listener != null) {
                    listener.onAdError(code, msg);
                }
            }

            @Override
            public void onAdShowFail(int code, String msg) {
                if (listener != null) {
                    listener.onAdShowFail(code, msg);
                }
            }

            @Override
            public void onAdVideoError(int code, String msg) {
                if (listener != null) {
                    listener.onAdVideoError(code, msg);
                }
            }

            @Override
            public void onRewardVerify(boolean rewardVerify) {
                if (listener != null) {
                    listener.onRewardVerify(rewardVerify);
                }
            }

            @Override
            public void onAdStatus(int code, Object object) {
                if (listener != null) {
                    listener.onAdStatus(code, object);
                }
            }
        });
    }

    public boolean isReady() {
        return loaded && !shown && !OptimizeAdLoadManager.getInstance().interstitialFullBreak;
    }

    public void showAd() {
        shown = true;
        if (nativeAd != null) {
            nativeAd.showInterstitialFullAd();
        }
    }
}
