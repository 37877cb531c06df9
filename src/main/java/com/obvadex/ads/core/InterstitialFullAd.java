/*
 * Loads and shows a full-screen interstitial ad through OptimizeAdLoadManager, then passes each
 * SDK callback to a caller-set InterstitialListener and reports it to the global event listener.
 * loadAndShow is gated by AdStateHolder, marks loading and uses primaryCallback, which also keeps
 * AdStateHolder's loading and showing flags. loadAndShowAlternate has no gate and uses
 * secondaryCallback, which only toggles the AdGlobals interstitial-showing flag. Both paths write
 * the shared adId field, which every callback reads when tracking. A later load therefore makes
 * callbacks from an earlier load report the newer id.
 */
package com.obvadex.ads.core;

import android.app.Activity;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.common.adsdk.config.AdType;
import com.common.adsdk.listener.InterstitialListener;
import com.dn.sdk.listener.OptimizeInterstitialFullListener;
import com.dn.sdk.loadAd.OptimizeAdLoadManager;
import com.dn.sdk.loadAd.RequestInfo;
import com.obvadex.ads.mediation.v2.api.ObvaDexAdManagerHolder;
import com.obvadex.appqmlfl.ads.AdSdkManager;
import com.obvadex.appqmlfl.config.AdGlobals;
import com.obvadex.appqmlfl.event.AdEvent;
import com.obvadex.appqmlfl.util.AdLogger;
import com.obvadex.appqmlfl.registry.Registry;
import com.obvadex.appqmlfl.request.AdRequest2;
import com.obvadex.appqmlfl.state.AdStateHolder;

/**
 * Each entry point calls the inherited applyConfig before it reads request.canLoad.
 */
public class InterstitialFullAd extends BaseAdLoader {
    /**
     * Gets the events from primaryCallback. While it is null, those events are still tracked and
     * still change state, but reach no caller.
     */
    public InterstitialListener primaryListener;
    /**
     * Gets the events from secondaryCallback. It is read when each callback fires, so it must be
     * set before the SDK calls back, not necessarily before the load.
     */
    public InterstitialListener secondaryListener;
    /**
     * Holds the id of the most recent load from either entry point. Both callback objects use it
     * as the tracking key.
     */
    public  String  adId;

    /**
     *  @param activity 容器
     *  @param request 统一的adRequest2请求对象
     */
    public void loadAndShow(Activity activity, AdRequest2 request) {
        // 状态门禁
        if (!AdStateHolder.getInstance().isAllowed("1")) {
            // A blocked state returns silently, with no tracking and no listener call, so the
            // caller gets no error callback.
            return;
        }
        // This runs after the state gate and before the canLoad check, so a request rejected by
        // the gate is never configured.
        super.applyConfig(request);
        if (!request.canLoad) {
            return;
        }
        // The activity check comes after applyConfig, so a null activity still leaves the request
        // configured but loads nothing.
        if (activity == null) {
            return;
        }
        AdLogger.log("DnInterstitialFull->setUserInfo=" + AdGlobals.userInfo + ",setRegisterTime=" + AdGlobals.registerTime);
        // User info is forwarded only when both values are non-empty. The alternate path forwards
        // it unconditionally.
        if (!TextUtils.isEmpty(AdGlobals.userInfo) && !TextUtils.isEmpty(AdGlobals.registerTime)) {
            ObvaDexAdManagerHolder.setUserInfo(AdGlobals.userInfo, AdGlobals.registerTime);
        }
        this.adId = request.adId;

        // onAdRequest is tracked only after every gate has passed, so rejected calls leave no
        // request event.
        if (AdSdkManager.getInstance().getEventListener() != null){
            AdSdkManager.getInstance().getEventListener().track(this.adId, AdType.INTERSTITIALFULL,"onAdRequest");
        }

        // Each side defaults to 360 on its own, and the caller's request object is changed in
        // place. For example, width 720 with height 0 becomes 720x360.
        if (request.height == 0) {
            request.height = 360;
        }
        if (request.width == 0) {
            request.width = 360;
        }
        AdLogger.log("DnInterstitiall DelayInadhelper:loadAndShowInterstitialFull");

        RequestInfo requestInfo = new RequestInfo(this.adId, request.width, request.height);
        // Only this path fixes portrait orientation. The alternate path keeps whatever orientation
        // RequestInfo starts with.
        requestInfo.setOrientation(Configuration.ORIENTATION_PORTRAIT);
        // Loading is set before the load starts. primaryCallback clears it on show, close, error,
        // show failure or video error. If none of these fires, the flag stays true.
        AdStateHolder.getInstance().setLoading(true);
        // Both entry points make this call with false right before starting a load.
        OptimizeAdLoadManager.getInstance().breakInterstitialFullAd(false);
        OptimizeAdLoadManager.getInstance().loadAndShowInterstitialFullAd(activity, requestInfo, this.primaryCallback);
    }

    /**
     * 请求并显示插全屏广告2
     *
     *  @param activity 容器
     *  @param request 统一的adRequest2请求对象
     */
    public void loadAndShowAlternate(Activity activity, AdRequest2 request) {
        // Unlike loadAndShow, there is no AdStateHolder gate, and the activity is checked before
        // canLoad. This path never sets the loading flag.
        super.applyConfig(request);
        if (activity == null) {
            return;
        }
        if (!request.canLoad) {
            // Only this path logs a refusal caused by canLoad being false.
            AdLogger.log("请求并显示插全屏广告 loadAndShowInterstitialFull2 adRequest.canLoad false:");
            return;
        }
        this.adId = request.adId;

        if (AdSdkManager.getInstance().getEventListener() != null){
            AdSdkManager.getInstance().getEventListener().track(this.adId, AdType.INTERSTITIALFULL,"onAdRequest");
        }

        if (request.height == 0) {
            request.height = 360;
        }
        if (request.width == 0) {
            request.width = 360;
        }
        AdLogger.log("DnInterstitialFull 插全屏轮询队列：loadAndShowInterstitialFull2");
        // This is called even when userInfo or registerTime is empty or null.
        ObvaDexAdManagerHolder.setUserInfo(AdGlobals.userInfo, AdGlobals.registerTime);
        RequestInfo requestInfo = new RequestInfo(this.adId, request.width, request.height);
        OptimizeAdLoadManager.getInstance().breakInterstitialFullAd(false);
        // Callbacks go to secondaryCallback, so AdStateHolder flags are never touched by this
        // load.
        OptimizeAdLoadManager.getInstance().loadAndShowInterstitialFullAd(activity, requestInfo, this.secondaryCallback);
    }

    /**
     * The listener can be replaced at any time. Callbacks already pending will reach the new one.
     */
    public void setSecondaryListener(InterstitialListener listener) {
        this.secondaryListener = listener;
    }

    public void setPrimaryListener(InterstitialListener listener) {
        this.primaryListener = listener;
    }

    /**
     * 插全屏接收回调
     */
    public OptimizeInterstitialFullListener primaryCallback = new OptimizeInterstitialFullListener() {
        // Every handler follows the same order: track the event if a global event listener exists,
        // then forward to primaryListener if it is set.
        @Override
        public void onAdCached() {
            // Without braces, the if guards only the track call, so forwarding to the listener
            // happens either way.
            if (AdSdkManager.getInstance().getEventListener() != null)
            AdSdkManager.getInstance().getEventListener().track(adId,AdType.INTERSTITIALFULL,"onAdcached");

            if (primaryListener != null){
                primaryListener.onAdCached();
            }
        }

        @Override
        public void onAdLoad() {
            if (AdSdkManager.getInstance().getEventListener() != null)
            AdSdkManager.getInstance().getEventListener().track(adId,AdType.INTERSTITIALFULL,"onAdLoaded");
            if (primaryListener != null){
                primaryListener.onAdLoad();
            }
        }

        @Override
        public void onAdShow() {
            if (AdSdkManager.getInstance().getEventListener() != null)
            AdSdkManager.getInstance().getEventListener().track(adId,AdType.INTERSTITIALFULL,"onAdShow");

            // Registered sections are told of the show before the caller's listener runs.
            AdEvent ev = new AdEvent();
            ev.eventName = "interstitial_onAdShow";
            Registry.getInstance().notifySections(ev);

            if (primaryListener != null){
                primaryListener.onAdShow();
            }
            // State is updated after the listener call, so code inside primaryListener.onAdShow
            // still sees loading as true and showing as false.
            AdStateHolder.getInstance().setShowing(true);
            AdStateHolder.getInstance().setLoading(false);
            AdGlobals.getInstance().setInterstitialShowing(true);
        }

        @Override
        public void onAdClose() {
            if (AdSdkManager.getInstance().getEventListener() != null)
            AdSdkManager.getInstance().getEventListener().track(adId,AdType.INTERSTITIALFULL,"onAdClose");
            if (primaryListener != null){
                primaryListener.onAdClose();
            }
            // Close clears both flags, then resets the holder and drops pending work, then clears
            // the global showing flag. It is the only handler here that calls reset.
            AdStateHolder.getInstance().setLoading(false);
            AdStateHolder.getInstance().setShowing(false);
            AdStateHolder.getInstance().reset();
            AdStateHolder.getInstance().clearPending();
            AdGlobals.getInstance().setInterstitialShowing(false);
        }

        @Override
        public void onAdError(int code, String error) {
            // Errors use trackError, which passes the code and the message. The other events pass
            // only a name.
            if (AdSdkManager.getInstance().getEventListener() != null)
            AdSdkManager.getInstance().getEventListener().trackError(adId,AdType.INTERSTITIALFULL,"onAdError", code, error);
            if (primaryListener != null){
                primaryListener.onAdError(code, error);
            }
            // Error clears loading, showing and pending, but does not call reset or change the
            // AdGlobals showing flag.
            AdStateHolder.getInstance().setLoading(false);
            AdStateHolder.getInstance().setShowing(false);
            AdStateHolder.getInstance().clearPending();
        }

        @Override
        public void onAdShowFail(int code, String error) {
            if (AdSdkManager.getInstance().getEventListener() != null)
            AdSdkManager.getInstance().getEventListener().track(adId,AdType.INTERSTITIALFULL,"onAdFailed");
            if (primaryListener != null){
                primaryListener.onAdShowFail(code, error);
            }
            // A show failure only clears loading. The showing flag and pending state stay as they
            // were.
            AdStateHolder.getInstance().setLoading(false);
        }

        @Override
        public void onAdClicked() {
            if (AdSdkManager.getInstance().getEventListener() != null)
            AdSdkManager.getInstance().getEventListener().track(adId,AdType.INTERSTITIALFULL,"onAdClicked");

            if (primaryListener != null){
                primaryListener.onAdClicked();
            }
        }


        @Override
        public void onAdVideoError(int code, String error) {
            // The event name tracked here matches the method. The real code and message go only to
            // the listener.
            if (AdSdkManager.getInstance().getEventListener() != null)
            AdSdkManager.getInstance().getEventListener().track(adId,AdType.INTERSTITIALFULL,"onAdVideoError");

            if (primaryListener != null){
                primaryListener.onAdVideoError(code, error);
            }
            // A video error clears only the loading flag, the same as onAdShowFail.
            AdStateHolder.getInstance().setLoading(false);
        }

        // The verification result is forwarded unchanged. It is tracked by name only.
        @Override
        public void onRewardVerify(boolean rewardVerify) {
            if (AdSdkManager.getInstance().getEventListener() != null)
            AdSdkManager.getInstance().getEventListener().track(adId,AdType.INTERSTITIALFULL,"onRewardVerify");

            if (primaryListener != null){
                primaryListener.onRewardVerify(rewardVerify);
            }
        }

        // A status code and payload are passed through untouched, with no change to state.
        @Override
        public void onAdStatus(int code, Object data) {
            if (AdSdkManager.getInstance().getEventListener() != null)
            AdSdkManager.getInstance().getEventListener().track(adId,AdType.INTERSTITIALFULL,"onAdStatus");

            if (primaryListener != null){
                primaryListener.onAdStatus(code, data);
            }
        }

        @Override
        public void onAdComplete() {
            // A completed ad is tracked and forwarded, with no state change.
            if (AdSdkManager.getInstance().getEventListener() != null)
            AdSdkManager.getInstance().getEventListener().track(adId,AdType.INTERSTITIALFULL,"onAdComplete");

            if (primaryListener != null){
                primaryListener.onAdComplete();
            }
        }

        @Override
        public void onSkippedVideo() {
            // The tracked name is "onSkipVideos", which differs from the method name. Anyone
            // grouping events by name must use this string.
            if (AdSdkManager.getInstance().getEventListener() != null)
            AdSdkManager.getInstance().getEventListener().track(adId,AdType.INTERSTITIALFULL,"onSkipVideos");

            if (primaryListener != null){
                primaryListener.onSkippedVideo();
            }
        }
    };

    /**
     * 插全屏接收回调
     */
    public OptimizeInterstitialFullListener secondaryCallback = new OptimizeInterstitialFullListener() {
        // This mirrors primaryCallback for the alternate path, but changes shared state only
        // through AdGlobals' interstitial-showing flag.
        @Override
        public void onAdCached() {
            if (AdSdkManager.getInstance().getEventListener() != null)
            AdSdkManager.getInstance().getEventListener().track(adId,AdType.INTERSTITIALFULL,"onAdcached");

            if (secondaryListener!= null){
                secondaryListener.onAdCached();
            }
        }

        @Override
        public void onAdLoad() {
            if (AdSdkManager.getInstance().getEventListener() != null)
            AdSdkManager.getInstance().getEventListener().track(adId,AdType.INTERSTITIALFULL,"onAdLoaded");
            if (secondaryListener!= null){
                secondaryListener.onAdLoad();
            }
        }

        @Override
        public void onAdShow() {
            if (AdSdkManager.getInstance().getEventListener() != null)
            AdSdkManager.getInstance().getEventListener().track(adId,AdType.INTERSTITIALFULL,"onAdShow");

            // The same "interstitial_onAdShow" section event is sent as in the primary path, so
            // sections cannot tell the two paths apart.
            AdEvent ev = new AdEvent();
            ev.eventName = "interstitial_onAdShow";
            Registry.getInstance().notifySections(ev);

            if (secondaryListener!= null){
                secondaryListener.onAdShow();
            }

            // Only the global showing flag is set. AdStateHolder's showing and loading stay as
            // they were.
            AdGlobals.getInstance().setInterstitialShowing(true);
        }

        @Override
        public void onAdClose() {
            if (AdSdkManager.getInstance().getEventListener() != null)
            AdSdkManager.getInstance().getEventListener().track(adId,AdType.INTERSTITIALFULL,"onAdClose");

            if (secondaryListener != null){
                secondaryListener.onAdClose();
            }
            // Close clears the global showing flag after the listener runs. It does no reset and
            // does not clear pending work.
            AdGlobals.getInstance().setInterstitialShowing(false);
        }

        @Override
        public void onAdError(int code, String error) {
            // Errors are tracked with their code and message and forwarded, with no state change
            // on this path.
            if (AdSdkManager.getInstance().getEventListener() != null)
            AdSdkManager.getInstance().getEventListener().trackError(adId,AdType.INTERSTITIALFULL,"onAdError", code, error);

            if (secondaryListener != null){
                secondaryListener.onAdError(code, error);
            }
        }

        @Override
        public void onAdShowFail(int code, String error) {
            // A show failure is tracked as "onAdFailed" and forwarded, without changing any flag.
            if (AdSdkManager.getInstance().getEventListener() != null)
            AdSdkManager.getInstance().getEventListener().track(adId,AdType.INTERSTITIALFULL,"onAdFailed");

            if (secondaryListener != null){
                secondaryListener.onAdShowFail(code, error);
            }
        }

        @Override
        public void onAdStatus(int code, Object data) {
            // A status code and payload are forwarded as is.
            if (AdSdkManager.getInstance().getEventListener() != null)
            AdSdkManager.getInstance().getEventListener().track(adId,AdType.INTERSTITIALFULL,"onAdStatus");

            if (secondaryListener != null){
                secondaryListener.onAdStatus(code, data);
            }
        }

        @Override
        public void onAdClicked() {
            if (AdSdkManager.getInstance().getEventListener() != null)
            AdSdkManager.getInstance().getEventListener().track(adId,AdType.INTERSTITIALFULL,"onAdClicked");

            if (secondaryListener != null){
                secondaryListener.onAdClicked();
            }
        }


        @Override
        public void onAdVideoError(int code, String error) {
            // A video error is forwarded without clearing any flag, unlike the primary path.
            if (AdSdkManager.getInstance().getEventListener() != null)
            AdSdkManager.getInstance().getEventListener().track(adId,AdType.INTERSTITIALFULL,"onAdVideoError");

            if (secondaryListener != null){
                secondaryListener.onAdVideoError(code, error);
            }
        }

        @Override
        public void onRewardVerify(boolean rewardVerify) {
            // The reward result goes to the listener unchanged.
            if (AdSdkManager.getInstance().getEventListener() != null)
            AdSdkManager.getInstance().getEventListener().track(adId,AdType.INTERSTITIALFULL,"onRewardVerify");
            if (secondaryListener != null){
                secondaryListener.onRewardVerify(rewardVerify);
            }
        }

        @Override
        public void onAdComplete() {
            // Completion is tracked and forwarded only.
            if (AdSdkManager.getInstance().getEventListener() != null)
            AdSdkManager.getInstance().getEventListener().track(adId,AdType.INTERSTITIALFULL,"onAdComplete");
            if (secondaryListener != null){
                secondaryListener.onAdComplete();
            }
        }

        @Override
        public void onSkippedVideo() {
            // This is tracked under "onSkipVideos", the same name the primary path uses.
            if (AdSdkManager.getInstance().getEventListener() != null)
            AdSdkManager.getInstance().getEventListener().track(adId,AdType.INTERSTITIALFULL,"onSkipVideos");
            if (secondaryListener != null){
                secondaryListener.onSkippedVideo();
            }
        }
    };


}
