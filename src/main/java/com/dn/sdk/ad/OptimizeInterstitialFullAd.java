/*
 * Wraps one full-screen interstitial request. load builds the request from RequestInfo and
 * registers this object as the mediation callback, and each event is passed straight to the
 * caller's listener. loaded and shown track the ad's lifecycle. isReady also checks the manager's
 * interstitialFullBreak, so a suspension blocks showing even after caching. The only decisions
 * made here happen in onAdCached.
 */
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
 * shown by showAd() once cached (or by itself when autoShow is set).
 */
public class OptimizeInterstitialFullAd implements ObvaDexAdNative.InterstitialFullADListener {
    public Activity activity;
    public RequestInfo requestInfo;
    public OptimizeInterstitialFullListener listener;
    public boolean autoShow;
    /**
     * Set only by onAdCached, not by onAdLoad, so isReady waits until the media is cached.
     */
    public boolean loaded;
    /**
     * Set before the native show call and never cleared, so isReady lets one ad object show only
     * once.
     */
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
        // nativeAd exists only from this point on; calling showAd before load leaves it no native
        // to call.
        nativeAd = ObvaDexAdManagerHolder.get().createObvaDexAdNative();
        nativeAd.loadInterstitialFullAd(activity, obvaDexAD, this);
    }

    public boolean isReady() {
        return loaded && !shown && nativeAd != null && !OptimizeAdLoadManager.getInstance().interstitialFullBreak;
    }

    /**
     * Does not check isReady itself; callers are expected to check it, as onAdCached does.
     */
    public void showAd() {
        shown = true;
        nativeAd.showInterstitialFullAd();
    }

    @Override
    public void onAdLoad() {
        listener.onAdLoad();
    }

    @Override
    public void onAdCached() {
        // Order matters here. The caller's onAdCached runs first and may call showAd, which sets
        // shown and keeps the suspension notice from firing. Example: with autoShow true and no
        // break, the ad is shown here. With autoShow true and a break, isReady is false, so the
        // listener gets onAdShowFail(-1).
        loaded = true;
        listener.onAdCached();
        if (autoShow && isReady()) {
            showAd();
        }
        if (!shown && OptimizeAdLoadManager.getInstance().interstitialFullBreak) {
            // Interstitials are suspended (a reward video is on): this request ends here, whether
            // it was to show by itself or from the caller's onAdCached.
            listener.onAdShowFail(-1, "interstitial full suspended");
        }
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
    public void onAdStatus(int code, Object data) {
        listener.onAdStatus(code, data);
    }
}
