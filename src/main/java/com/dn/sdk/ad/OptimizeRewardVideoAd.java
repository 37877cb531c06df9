/*
 * Holds one preloaded reward video's native ad and activity, plus two flags that outside code sets
 * through the setters. isReady is true only once loaded is set, loading is cleared and the native
 * ad is still present.
 */
package com.dn.sdk.ad;

import android.app.Activity;

import com.dn.sdk.loadAd.RequestInfo;
import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;

/**
 * One reward video held by the preload cache, with its loading and loaded flags.
 */
public class OptimizeRewardVideoAd {
    public Activity activity;
    public RequestInfo requestInfo;
    public ObvaDexAdNative nativeAd;
    public boolean loading;
    public boolean loaded;

    public OptimizeRewardVideoAd(Activity activity, RequestInfo requestInfo, ObvaDexAdNative nativeAd) {
        this.activity = activity;
        this.requestInfo = requestInfo;
        this.nativeAd = nativeAd;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * After destroy, nativeAd is null, so isReady turns false and showAd does nothing.
     */
    public boolean isReady() {
        return loaded && !loading && nativeAd != null;
    }

    public void setRewardVideoAdLoading(boolean loading) {
        this.loading = loading;
    }

    public void setRewardVideoLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    /**
     * Replaces the activity kept with the video; nothing here reads it except getActivity.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public void showAd() {
        if (nativeAd != null) {
            nativeAd.showRewardVideoAd();
        }
    }

    /**
     * Drops the native only: a video still playing keeps sending its callbacks.
     */
    public void destroy() {
        nativeAd = null;
    }
}
