package com.dn.sdk.ad;

import android.app.Activity;

import com.dn.sdk.listener.OptimizeInterstitialFullListener;
import com.dn.sdk.loadAd.OptimizeAdLoadManager;
import com.dn.sdk.loadAd.RequestInfo;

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

    public OptimizeInterstitialFullAd(Activity activity, RequestInfo requestInfo,
                                      OptimizeInterstitialFullListener listener, boolean autoShow) {
        this.activity = activity;
        this.requestInfo = requestInfo;
        this.listener = listener;
        this.autoShow = autoShow;
    }

    public void load() {
        OptimizeAdLoadManager.getInstance().mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdError(-1, "interstitial full: no ad network");
                }
            }
        });
    }

    public boolean isReady() {
        return loaded && !shown && !OptimizeAdLoadManager.getInstance().interstitialFullBreak;
    }

    public void showAd() {
        shown = true;
    }
}
