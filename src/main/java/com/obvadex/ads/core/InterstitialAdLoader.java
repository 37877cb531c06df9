/*
 * Loads a full-screen interstitial and shows it as soon as the SDK reports it cached. The caller
 * sets its InterstitialListener with setListener and then calls one of the two entry methods, each
 * of which builds a portrait RequestInfo and starts the load. The SDK then reports to one of two
 * callback objects: loadListener for the single path and loadListListener for the list path. Each
 * callback reports the event to the app event listener, forwards it to the caller, and on error,
 * show failure or close calls clearAd. Both paths share adUnitId, ad and listener, so a new
 * request replaces the values that callbacks of an earlier pending load will read.
 */
package com.obvadex.ads.core;

import android.app.Activity;
import android.content.res.Configuration;

import com.common.adsdk.config.AdType;
import com.common.adsdk.listener.InterstitialListener;
import com.obvadex.appqmlfl.ads.AdSdkManager;
import com.obvadex.appqmlfl.config.AdGlobals;
import com.obvadex.appqmlfl.state.AdStateHolder;
import com.obvadex.appqmlfl.registry.Registry;
import com.obvadex.appqmlfl.request.AdRequest2;
import com.obvadex.appqmlfl.event.AdEvent;
import com.obvadex.appqmlfl.util.AdLogger;
import com.dn.sdk.ad.OptimizeInterstitialFullAd;
import com.dn.sdk.listener.OptimizeInterstitialFullListener;
import com.dn.sdk.loadAd.OptimizeAdLoadManager;
import com.dn.sdk.loadAd.RequestInfo;
import com.obvadex.ads.mediation.v2.api.ObvaDexAdManagerHolder;

public class InterstitialAdLoader extends BaseAdLoader {


    /**
     * Caller callbacks for the current request. clearAd sets this to null after any error, show
     * failure or close, so setListener must be called again before the next request if the caller
     * wants events.
     */
    public InterstitialListener listener;
    /**
     * Handle returned by loadInterstitialFullAd. It is read only in onAdCached to show the ad, and
     * clearAd drops it when a load ends.
     */
    public OptimizeInterstitialFullAd ad;
    /**
     * Written at the start of each request, after the early-return checks pass. Every event
     * reported by either callback set is keyed by it.
     */
    public String adUnitId;
    /**
     * Callbacks for preLoadInterstitialFullListAndShow. Unlike loadListener, they also keep the
     * AdStateHolder loading and showing flags and its interstitial hooks in step with the ad's
     * lifecycle.
     */
    public OptimizeInterstitialFullListener loadListListener = new OptimizeInterstitialFullListener() {
        @Override
        public void onAdError(int code, String msg) {
            if (AdSdkManager.getInstance().getEventListener() != null) {
                AdSdkManager.getInstance().getEventListener().reportEventWithStatus(adUnitId, AdType.INTERSTITIALFULL, "onAdError", code, msg);
            }
            if (listener != null) {
                listener.onAdError(code, msg);
            }
            // The list path set loading to true before the load. On error, loading and showing are
            // both reset and onInterstitialEnded runs, so the shared state no longer reports an
            // interstitial in progress.
            AdStateHolder.getInstance().setLoading(false);
            AdStateHolder.getInstance().setShowing(false);
            AdStateHolder.getInstance().onInterstitialEnded();
            AdGlobals.getInstance().setInterstitialShowing(false);
            // clearAd runs last because it nulls listener, and the forwarding above still needs
            // it.
            clearAd();
        }

        @Override
        public void onAdLoad() {
            if (AdSdkManager.getInstance().getEventListener() != null) {
                AdSdkManager.getInstance().getEventListener().reportEvent(adUnitId, AdType.INTERSTITIALFULL, "onAdLoaded");
            }
            if (listener != null) {
                listener.onAdLoad();
            }
            AdLogger.debug("DnPrelaodInterstitialFull 插屏直接调用：onAdLoad");
        }

        @Override
        public void onAdShow() {

            if (AdSdkManager.getInstance().getEventListener() != null) {
                AdSdkManager.getInstance().getEventListener().reportEvent(adUnitId, AdType.INTERSTITIALFULL, "onAdShow");
            }
            AdEvent adEvent = new AdEvent();
            adEvent.eventName = "interstitial_onAdShow";
            // Other registered sections learn of the show through an event named
            // interstitial_onAdShow. This is sent before the caller's own onAdShow.
            Registry.getInstance().notifySections(adEvent);
            if (listener != null) {
                listener.onAdShow();
            }
            // The ad is now on screen, so showing becomes true and loading ends. AdGlobals keeps
            // its own copy of the showing flag, which is set as well.
            AdStateHolder.getInstance().setShowing(true);
            AdStateHolder.getInstance().setLoading(false);
            AdGlobals.getInstance().setInterstitialShowing(true);

        }

        @Override
        public void onAdShowFail(int code, String msg) {
            if (AdSdkManager.getInstance().getEventListener() != null) {
                AdSdkManager.getInstance().getEventListener().reportEvent(adUnitId, AdType.INTERSTITIALFULL, "onAdFailed");
            }
            if (listener != null) {
                listener.onAdShowFail(code, msg);
            }
            // A show failure resets only loading before clearing the ad and listener.
            AdStateHolder.getInstance().setLoading(false);
            clearAd();
        }

        @Override
        public void onAdClose() {
            if (AdSdkManager.getInstance().getEventListener() != null) {
                AdSdkManager.getInstance().getEventListener().reportEvent(adUnitId, AdType.INTERSTITIALFULL, "onAdClose");
            }
            if (listener != null) {
                listener.onAdClose();
            }
            AdStateHolder.getInstance().setLoading(false);
            AdStateHolder.getInstance().setShowing(false);
            // A close runs onInterstitialClosed and then onInterstitialEnded. The error path runs
            // only onInterstitialEnded.
            AdStateHolder.getInstance().onInterstitialClosed();
            AdStateHolder.getInstance().onInterstitialEnded();
            AdGlobals.getInstance().setInterstitialShowing(false);
            clearAd();
        }

        @Override
        public void onAdClicked() {
            if (AdSdkManager.getInstance().getEventListener() != null) {
                AdSdkManager.getInstance().getEventListener().reportEvent(adUnitId, AdType.INTERSTITIALFULL, "onAdClicked");
            }
            if (listener != null) {
                listener.onAdClicked();
            }
        }

        @Override
        public void onAdVideoError(int code, String msg) {
            if (AdSdkManager.getInstance().getEventListener() != null) {
                AdSdkManager.getInstance().getEventListener().reportEvent(adUnitId, AdType.INTERSTITIALFULL, "onAdVideoError");
            }
            if (listener != null) {
                listener.onAdVideoError(code, msg);
            }
            // A video error ends loading but does not call clearAd, so ad and listener stay set
            // and later callbacks are still forwarded.
            AdStateHolder.getInstance().setLoading(false);
        }

        @Override
        public void onAdComplete() {
            if (AdSdkManager.getInstance().getEventListener() != null) {
                AdSdkManager.getInstance().getEventListener().reportEvent(adUnitId, AdType.INTERSTITIALFULL, "onAdComplete");
            }
            if (listener != null) {
                listener.onAdComplete();
            }
        }

        @Override
        public void onSkippedVideo() {
            if (AdSdkManager.getInstance().getEventListener() != null) {
                AdSdkManager.getInstance().getEventListener().reportEvent(adUnitId, AdType.INTERSTITIALFULL, "onSkipVideos");
            }
            if (listener != null) {
                listener.onSkippedVideo();
            }
        }

        @Override
        public void onRewardVerify(boolean rewardVerify) {
            if (AdSdkManager.getInstance().getEventListener() != null) {
                AdSdkManager.getInstance().getEventListener().reportEvent(adUnitId, AdType.INTERSTITIALFULL, "onRewardVerify");
            }
            if (listener != null) {
                listener.onRewardVerify(rewardVerify);
            }
        }

        @Override
        public void onAdCached() {
            if (AdSdkManager.getInstance().getEventListener() != null) {
                AdSdkManager.getInstance().getEventListener().reportEvent(adUnitId, AdType.INTERSTITIALFULL, "onAdcached");
            }
            if (listener != null) {
                listener.onAdCached();
            }

            // This is what makes the "AndShow" methods show. It relies on ad already holding the
            // object returned by loadInterstitialFullAd. If ad is null or not ready, nothing is
            // shown here; the facade ends a suspended ad with onAdShowFail.
            if (ad != null && ad.isReady()) {
                ad.showAd();
            }

            AdLogger.debug("DnPrelaodInterstitialFull 插屏直接调用：onAdCached");
        }

        @Override
        public void onAdStatus(int code, Object data) {
            if (AdSdkManager.getInstance().getEventListener() != null) {
                AdSdkManager.getInstance().getEventListener().reportEvent(adUnitId, AdType.INTERSTITIALFULL, "onAdStatus");
            }
            if (listener != null) {
                listener.onAdStatus(code, data);
            }
        }
    };
    /**
     * Callbacks for preLoadInterstitialFullAndShow. They never touch AdStateHolder; the only
     * shared state they change is the AdGlobals interstitial-showing flag.
     */
    public OptimizeInterstitialFullListener loadListener = new OptimizeInterstitialFullListener() {
        @Override
        public void onAdError(int code, String msg) {
            if (AdSdkManager.getInstance().getEventListener() != null) {
                AdSdkManager.getInstance().getEventListener().reportEventWithStatus(adUnitId, AdType.INTERSTITIALFULL, "onAdError", code, msg);
            }
            if (listener != null) {
                listener.onAdError(code, msg);
            }
            // An error here clears the ad and the listener but changes no flags, because this path
            // never set any before loading.
            clearAd();
        }

        @Override
        public void onAdLoad() {
            if (AdSdkManager.getInstance().getEventListener() != null) {
                AdSdkManager.getInstance().getEventListener().reportEvent(adUnitId, AdType.INTERSTITIALFULL, "onAdLoaded");
            }
            if (listener != null) {
                listener.onAdLoad();
            }
            AdLogger.debug("DnPrelaodInterstitialFull 插屏直接调用：onAdLoad");
        }

        @Override
        public void onAdShow() {

            if (AdSdkManager.getInstance().getEventListener() != null) {
                AdSdkManager.getInstance().getEventListener().reportEvent(adUnitId, AdType.INTERSTITIALFULL, "onAdShow");
            }
            AdEvent adEvent = new AdEvent();
            adEvent.eventName = "interstitial_onAdShow";
            Registry.getInstance().notifySections(adEvent);
            if (listener != null) {
                listener.onAdShow();
            }
            // Only AdGlobals is marked as showing. The loading and showing flags in AdStateHolder
            // belong to the list path.
            AdGlobals.getInstance().setInterstitialShowing(true);

        }

        @Override
        public void onAdShowFail(int code, String msg) {
            if (AdSdkManager.getInstance().getEventListener() != null) {
                AdSdkManager.getInstance().getEventListener().reportEvent(adUnitId, AdType.INTERSTITIALFULL, "onAdFailed");
            }
            if (listener != null) {
                listener.onAdShowFail(code, msg);
            }
            clearAd();
        }

        @Override
        public void onAdClose() {
            if (AdSdkManager.getInstance().getEventListener() != null) {
                AdSdkManager.getInstance().getEventListener().reportEvent(adUnitId, AdType.INTERSTITIALFULL, "onAdClose");
            }
            if (listener != null) {
                listener.onAdClose();
            }
            // Clears the AdGlobals flag set in onAdShow, then drops the ad and listener.
            AdGlobals.getInstance().setInterstitialShowing(false);
            clearAd();
        }

        @Override
        public void onAdClicked() {
            if (AdSdkManager.getInstance().getEventListener() != null) {
                AdSdkManager.getInstance().getEventListener().reportEvent(adUnitId, AdType.INTERSTITIALFULL, "onAdClicked");
            }
            if (listener != null) {
                listener.onAdClicked();
            }
        }

        @Override
        public void onAdVideoError(int code, String msg) {
            if (AdSdkManager.getInstance().getEventListener() != null) {
                AdSdkManager.getInstance().getEventListener().reportEvent(adUnitId, AdType.INTERSTITIALFULL, "onAdVideoError");
            }
            if (listener != null) {
                listener.onAdVideoError(code, msg);
            }
        }

        @Override
        public void onAdComplete() {
            if (AdSdkManager.getInstance().getEventListener() != null) {
                AdSdkManager.getInstance().getEventListener().reportEvent(adUnitId, AdType.INTERSTITIALFULL, "onAdComplete");
            }
            if (listener != null) {
                listener.onAdComplete();
            }
        }

        @Override
        public void onSkippedVideo() {
            if (AdSdkManager.getInstance().getEventListener() != null) {
                AdSdkManager.getInstance().getEventListener().reportEvent(adUnitId, AdType.INTERSTITIALFULL, "onSkipVideos");
            }
            if (listener != null) {
                listener.onSkippedVideo();
            }
        }

        @Override
        public void onRewardVerify(boolean rewardVerify) {
            if (AdSdkManager.getInstance().getEventListener() != null) {
                AdSdkManager.getInstance().getEventListener().reportEvent(adUnitId, AdType.INTERSTITIALFULL, "onRewardVerify");
            }
            if (listener != null) {
                listener.onRewardVerify(rewardVerify);
            }
        }

        @Override
        public void onAdCached() {
            if (AdSdkManager.getInstance().getEventListener() != null) {
                AdSdkManager.getInstance().getEventListener().reportEvent(adUnitId, AdType.INTERSTITIALFULL, "onAdcached");
            }
            if (listener != null) {
                listener.onAdCached();
            }

            // Same auto-show step as the list callbacks. Because ad is assigned only after
            // loadInterstitialFullAd returns, a cached callback that arrives before that return
            // finds ad still null and shows nothing.
            if (ad != null && ad.isReady()) {
                ad.showAd();
            }

            AdLogger.debug("DnPrelaodInterstitialFull 插屏直接调用：onAdCached");
        }

        @Override
        public void onAdStatus(int code, Object data) {
            if (AdSdkManager.getInstance().getEventListener() != null) {
                AdSdkManager.getInstance().getEventListener().reportEvent(adUnitId, AdType.INTERSTITIALFULL, "onAdStatus");
            }
            if (listener != null) {
                listener.onAdStatus(code, data);
            }
        }
    };


    /**
     * 广告拉去接口。
     */
    public void preLoadInterstitialFullAndShow(Activity activity, AdRequest2 adRequest) {
        // A null activity returns before anything is reported or changed, and no callback reaches
        // the listener.
        if (activity == null) {
            return;
        }

        // This path does not call applyConfig, so showAd is exactly the value the caller put in
        // the request. When it is false, the method returns silently.
        if (!adRequest.showAd) {
            return;
        }
        AdLogger.debug(
                "DnPrelaodInterstitialFull preLoadInterstitialFullAndShow " + "->setUserInfo=" + AdGlobals.userInfo + ",setRegisterTime=" + AdGlobals.registerTime);

        // Stored before the onAdRequest report so that report, and every later callback, carries
        // this unit id.
        adUnitId = adRequest.adUnitId;

        if (AdSdkManager.getInstance().getEventListener() != null) {
            AdSdkManager.getInstance().getEventListener().reportEvent(adUnitId, AdType.INTERSTITIALFULL, "onAdRequest");
        }

        // Only an exact 0 is replaced, and the default is written back into the caller's request
        // object. For example, width 0 and height 640 become a request of 360 by 640.
        if (adRequest.height == 0) {
            adRequest.height = 360;
        }

        if (adRequest.width == 0) {
            adRequest.width = 360;
        }

        AdLogger.debug("DnPrelaodInterstitialFull :preLoadInterstitialFullAndShow");
        // 设置广告请求参数
        ObvaDexAdManagerHolder.setUserInfo(AdGlobals.userInfo, AdGlobals.registerTime);
        // The size comes from the request after defaulting. Orientation is always portrait,
        // whatever the device's current configuration.
        RequestInfo request = new RequestInfo(adUnitId, adRequest.width, adRequest.height);
        request.setOrientation(Configuration.ORIENTATION_PORTRAIT);

        // Resets the interstitial break flag to false before each load. RewardVideoAdLoader sets
        // this flag through setBreakAd and clears it on reward error or close.
        OptimizeAdLoadManager.getInstance().breakInterstitialFullAd(false);
        // The returned handle is kept so loadListener's onAdCached can show it.
        ad = OptimizeAdLoadManager.getInstance().loadInterstitialFullAd(activity, request, loadListener);

    }


    /**
     * 广告拉去接口。
     */
    public void preLoadInterstitialFullListAndShow(Activity activity, AdRequest2 adRequest) {
        // List path. It is gated by isAllowed("1") and runs applyConfig before the showAd check,
        // so that check sees whatever applyConfig leaves in the request. Here showAd is checked
        // before activity, the reverse of the single path.
        if (!AdStateHolder.getInstance().isAllowed("1")) {
            // When the holder does not allow it, the method returns before any request is
            // reported, and no callback fires.
            return;
        }
        // applyConfig may modify adRequest, including showAd, which is checked next.
        super.applyConfig(adRequest);

        if (!adRequest.showAd) {
            return;
        }

        if (activity == null) {
            return;
        }

        AdLogger.debug(
                "DnPrelaodInterstitialFull preLoadInterstitialFullListAndShow " + "->setUserInfo=" + AdGlobals.userInfo + ",setRegisterTime=" + AdGlobals.registerTime);

        // Overwrites the unit id that callbacks of any earlier load still use.
        adUnitId = adRequest.adUnitId;

        if (AdSdkManager.getInstance().getEventListener() != null) {
            AdSdkManager.getInstance().getEventListener().reportEvent(adUnitId, AdType.INTERSTITIALFULL, "onAdRequest");
        }

        // Zero-size defaulting works the same way as on the single path: 0 becomes 360 and is
        // written back into the request.
        if (adRequest.height == 0) {
            adRequest.height = 360;
        }

        if (adRequest.width == 0) {
            adRequest.width = 360;
        }

        AdLogger.debug("DnPrelaodInterstitialFull :preLoadInterstitialFullListAndShow");
        // 设置广告请求参数
        ObvaDexAdManagerHolder.setUserInfo(AdGlobals.userInfo, AdGlobals.registerTime);
        RequestInfo request = new RequestInfo(adUnitId, adRequest.width, adRequest.height);
        request.setOrientation(Configuration.ORIENTATION_PORTRAIT);
        // Loading is set to true only on this path, just before the load starts. loadListListener
        // sets it back to false in onAdShow, onAdError, onAdShowFail, onAdClose and
        // onAdVideoError.
        AdStateHolder.getInstance().setLoading(true);

        OptimizeAdLoadManager.getInstance().breakInterstitialFullAd(false);
        // The handle is stored for the auto-show in loadListListener's onAdCached.
        ad = OptimizeAdLoadManager.getInstance().loadInterstitialFullAd(activity, request, loadListListener);

    }

    /**
     * Ends the current request. After this, onAdCached has nothing to show and no caller callbacks
     * fire until setListener and a new load call.
     */
    public void clearAd() {
        if (ad != null) {
            ad = null;
        }
        if (listener != null) {
            listener = null;
        }
    }

    /**
     * Must be called before each entry method, because any earlier error, show failure or close
     * has set the listener to null.
     */
    public void setListener(InterstitialListener listener) {
        this.listener = listener;
    }

}
