/*
 * A process-wide singleton that initialises the ad SDK once and then serves every ad request.
 * Nearly every load method follows the same path. It logs the request, lets
 * AdInterceptor.intercept rewrite it in place, logs it again with canLoad, then takes a loader
 * from AdSdkManager, sets the listener and hands the request over. The two preload methods differ:
 * they build their own InterstitialAdLoader instead of asking AdSdkManager. init must run first,
 * because it sets appContext, initialises the interceptor and creates globalListener. The last
 * loaders, listeners, reward id and activities are kept in public fields for other code to read.
 */
package com.obvadex.adcall;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.common.adsdk.config.AdType;
import com.common.adsdk.listener.BannerListener;
import com.common.adsdk.listener.InterstitialListener;
import com.common.adsdk.listener.RewardVideoListener;
import com.common.adsdk.listener.SplashListener;
import com.common.adsdk.listener.TemplateListener;
import com.obvadex.ads.mediation.v2.api.ObvaDexAdManagerHolder;
import com.obvadex.appqmlfl.ads.AdSdkManager;
import com.obvadex.appqmlfl.config.ConfigManager;
import com.obvadex.appqmlfl.config.AdGlobals;
import com.obvadex.appqmlfl.interceptor.AdInterceptor;
import com.obvadex.ads.core.BannerAdLoader;
import com.obvadex.ads.core.FeedTemplateAdLoader;
import com.obvadex.ads.core.InterstitialAdLoader;
import com.obvadex.ads.core.InterstitialFullAd;
import com.obvadex.ads.core.RewardVideoAdLoader;
import com.obvadex.ads.core.SplashAdLoader;
import com.obvadex.ads.core.SplashAdLoader2;
import com.obvadex.appqmlfl.util.Logger;
import com.obvadex.appqmlfl.loginit.LogInitializer;
import com.obvadex.appqmlfl.redpacket.RedPacketConfig;
import com.obvadex.appqmlfl.redpacket.TimedAdScheduler;
import com.obvadex.appqmlfl.request.AdRequest2;
import com.obvadex.appqmlfl.sdkinit.SdkInitializer;
import com.helper.adhelper.config.adidconfig.dto.AdConfigBean;
import com.helper.adhelper.config.delayInad.dto.RedPacketBean;
import com.helper.adhelper.config.report.DnDestroyListener;
import com.helper.adhelper.config.report.GlobalEventListener;
import com.helper.adhelper.config.skipvideo.ActivityLifecycleListener;
import com.helper.adhelper.listener.VideoEventListener;

import java.util.List;

public class AdManager {
    /**
     * Holder idiom: the JVM creates the instance when SingletonHolder is first initialised, on the
     * first getInstance call, and class initialisation runs only once.
     */
    public static final class SingletonHolder {
        public static final AdManager instance = new AdManager();

        public static AdManager get() {
            return instance;
        }
    }

    public static AdManager getInstance() {
        return SingletonHolder.get();
    }

    /**
     * Id of the most recent reward-video request. It is read after interception, so it holds any
     * id the interceptor wrote.
     */
    public String adId;
    /**
     * Set only through setLoadActivity and returned by getLoadActivity.
     */
    public Activity loadActivity;
    public Activity mainActivity;
    /**
     * Assigned only by loadSplash. showSplash does nothing while this is null.
     */
    public SplashAdLoader2 splashAd;
    public SplashAdLoader hotSplashAd;
    public RewardVideoAdLoader rewardVideoAd;
    public InterstitialFullAd interstitialAd;
    /**
     * Null until init runs. Reward loads with a VideoEventListener register with it only when it
     * is non-null.
     */
    public GlobalEventListener globalListener;//全局事件监听
    public BannerAdLoader bannerAd;
    /**
     * Guards init so that only the first call does any work.
     */
    public boolean initialized;
    /**
     * Listener of the most recent reward-video load from either loadRewardVideo overload.
     */
    public RewardVideoListener rewardListener;
    /**
     * Application context captured in init. AdLauncher uses it through getContext for screen
     * sizing.
     */
    public Context appContext;

    /**
     * Starts from built-in splash, interstitial and video ids. Each id is replaced by the id of
     * the first entry of the matching config list when that list is non-empty. For example, a
     * spread list with two entries yields the first entry's id, while a null or empty video list
     * keeps the default. If the config itself is null, all three defaults are used.
     */
    public final void initAdSdk(Application application, String gromoreAppId) {
        AdConfigBean adConfigBean = ConfigManager.getInstance().getAdConfig();
        String splashID = "2599";
        Logger.log("SplashID=" + splashID);
        String interstitialID = "2604";
        Logger.log("interstitialID=" + interstitialID);
        String videoID = "2600";
        Logger.log("videoID=" + videoID);
        if (adConfigBean != null) {
            List<AdConfigBean.AdID> spreadIds = adConfigBean.spread;
            List<AdConfigBean.AdID> videoIds = adConfigBean.video;
            List<AdConfigBean.AdID> interstitialIds = adConfigBean.interstitial;
            if (spreadIds != null && spreadIds.size() != 0) {
                splashID = spreadIds.get(0).id;
            }
            if (interstitialIds != null && interstitialIds.size() != 0) {
                interstitialID = interstitialIds.get(0).id;
            }
            if (videoIds != null && videoIds.size() != 0) {
                videoID = videoIds.get(0).id;
            }
        }
        // Ids are passed in the order splash, video, interstitial, which differs from the order
        // they are declared above.
        AdSdkManager.getInstance().init2(application, gromoreAppId, splashID, videoID, interstitialID, new DnDestroyListener());
    }

    public void init(Application application, String gromoreAppId) {
        // startLog runs before the guard, so repeated calls still start logging even though they
        // return straight away.
        Logger.startLog();
        if (initialized) {
            return;
        }
        initialized = true;
        // Captured before SDK setup so that getContext works for any code reached from the steps
        // below.
        appContext = application.getApplicationContext();
        new SdkInitializer().init();
        new LogInitializer().init();
        Logger.log("gromoreAppID=" + gromoreAppId);
        initAdSdk(application, gromoreAppId);
        Logger.endLog();
        // Runs after the SDK init. It initialises the interceptor that every load method calls.
        initCache();
        // The lifecycle listener is registered once per process because of the initialized guard.
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleListener());
        this.globalListener = new GlobalEventListener();
        // Kept in a field so that later reward loads can attach their VideoEventListener to it.
        AdSdkManager.getInstance().setEventListener(globalListener);
        Logger.endLog();
    }

    /**
     * A new InterstitialAdLoader is created for each call. It is not stored in interstitialAd, so
     * later calls cannot reach it through this class.
     */
    public void preloadInterstitialFull(Activity activity, AdRequest2 adRequest, InterstitialListener
            interstitialListener){
        Logger.log("preLoadAnInterstitialFull \u8bf7\u6c42\u5e76\u663e\u793a\u63d2\u5168\u5c4f\u5e7f\u544a");
        Logger.log("preLoadAnInterstitialFull \u8bf7\u6c42\u5e76\u663e\u793a\u63d2\u5168\u5c4f\u5e7f\u544a \u62e6\u622a\u5668\u5904\u7406\u524d\uff1aadrequest:id=" + adRequest.id + ",adid2=" + adRequest
                .adId2 + ",adType=" + adRequest.adType);
        // intercept mutates the request in place. The loader receives the same object, so any id
        // or canLoad change made here reaches it.
        AdInterceptor.getInstance().intercept(adRequest);
        Logger.log("preLoadAnInterstitialFull \u8bf7\u6c42\u5e76\u663e\u793a\u63d2\u5168\u5c4f\u5e7f\u544a \u62e6\u622a\u5668\u5904\u7406\u540e\uff1aadrequest:id=" + adRequest.id + ",adid2=" + adRequest
                .adId2 + ",adType=" + adRequest.adType + ",canload=" + adRequest.canLoad);
        InterstitialAdLoader loader = new InterstitialAdLoader();
        loader.setListener(interstitialListener);
        loader.preLoadInterstitialFullAndShow(activity, adRequest);
    }


    /**
     * Identical to preloadInterstitialFull, except that it calls
     * preLoadInterstitialFullListAndShow on the new loader.
     */
    public void preloadInterstitialFullInList(Activity activity, AdRequest2 adRequest, InterstitialListener
            interstitialListener){
        Logger.log("preLoadAnInterstitialFullInList \u8bf7\u6c42\u5e76\u663e\u793a\u63d2\u5168\u5c4f\u5e7f\u544a");
        Logger.log("preLoadAnInterstitialFullInList \u8bf7\u6c42\u5e76\u663e\u793a\u63d2\u5168\u5c4f\u5e7f\u544a \u62e6\u622a\u5668\u5904\u7406\u524d\uff1aadrequest:id=" + adRequest.id + ",adid2=" + adRequest
                .adId2 + ",adType=" + adRequest.adType);
        AdInterceptor.getInstance().intercept(adRequest);
        Logger.log("preLoadAnInterstitialFullInList \u8bf7\u6c42\u5e76\u663e\u793a\u63d2\u5168\u5c4f\u5e7f\u544a \u62e6\u622a\u5668\u5904\u7406\u540e\uff1aadrequest:id=" + adRequest.id + ",adid2=" + adRequest
                .adId2 + ",adType=" + adRequest.adType + ",canload=" + adRequest.canLoad);
        InterstitialAdLoader loader = new InterstitialAdLoader();
        loader.setListener(interstitialListener);
        loader.preLoadInterstitialFullListAndShow(activity, adRequest);
    }


    public Activity getLoadActivity(){
        Logger.log("getLoadActivity:" + loadActivity);
        return loadActivity;
    }

    public Activity getMainActivity(){
        Logger.log("getMainActivity:" + mainActivity);
        return mainActivity;
    }

    public void initCache() {
        AdInterceptor.getInstance().init();
    }

    public void releaseAds() {
        AdSdkManager.getInstance().release();
    }


    /**
     * Does nothing when RedPacketConfig.config is null. The configured interval appears only in
     * the log, and the scheduler is started without arguments.
     */
    public void startTimedInterstitial() {
        RedPacketBean redPacketBeanConfig = RedPacketConfig.config;
        if (redPacketBeanConfig != null) {
            Logger.log(String.format("\u5f00\u542f\u5b9a\u65f6\u5c55\u793a\u63d2\u5c4f\u5e7f\u544a\uff1a\u95f4\u9694\u65f6\u95f4\u4e3a=%s\u79d2", redPacketBeanConfig.getInterstitialTime()));
            TimedAdScheduler.getInstance().start();
        }
    }

    /**
     * Stops the scheduler unconditionally, whether or not it was started.
     */
    public void stopTimedInterstitial() {
        Logger.log("\u5173\u95ed\u5b9a\u65f6\u5c55\u793a\u63d2\u5c4f\u5e7f\u544a");
        TimedAdScheduler.getInstance().stop();
    }

    public String getAdId() {
        return adId;
    }

    public RewardVideoListener getRewardListener() {
        return rewardListener;
    }

    public void setUserId(String userId) {
        Logger.log("\u8bbe\u7f6eUSERID=" + userId);
        // A null or empty id leaves the previous AdGlobals.userInfo in place.
        if (!TextUtils.isEmpty(userId)) {
            AdGlobals.userInfo = userId;
        }
    }

    public Context getContext() {
        return appContext;
    }


    public SplashAdLoader2 getSplashAd() {
        return splashAd;
    }

    /**
     * Makes no request itself. It fetches the splash loader, sets the listener and timeout, and
     * stores it in splashAd, so it must run before showSplash.
     */
    public void loadSplash(int timeout, SplashListener splashListener){
        Logger.log("\u8bf7\u6c42\u5f00\u5c4f\u5e7f\u544a");
        splashAd = AdSdkManager.getInstance().getSplashLoader();
        splashAd.setListener(splashListener);
        splashAd.setTimeout(timeout);
    }

    public void loadNewInterstitial(Activity activity, AdRequest2 adRequest, InterstitialListener interstitialListener) {
        Logger.log("\u8bf7\u6c42\u5e76\u663e\u793a\u65b0\u7248\u7684\u63d2\u5168\u5c4f\u5e7f\u544a");

        Logger.log("\u65b0\u63d2\u5168\u5c4fAnd\u65e7\u63d2\u5c4f \u62e6\u622a\u5668\u5904\u7406\u524d\uff1aadrequest:id=" + adRequest.id + ",adid2=" + adRequest
                .adId2 + ",adType=" + adRequest.adType);
        // The type is forced to INTERSTITIALFULL before interception, so the interceptor sees a
        // full-screen type even when AdLauncher set INTERSTITIAL. The first log line still shows
        // the original type.
        adRequest.adType = AdType.INTERSTITIALFULL;
        AdInterceptor.getInstance().intercept(adRequest);
        Logger.log("\u65b0\u63d2\u5168\u5c4fAnd\u65e7\u63d2\u5c4f \u62e6\u622a\u5668\u5904\u7406\u540e\uff1aadrequest:id=" + adRequest.id + ",adid2=" + adRequest
                .adId2 + ",adType=" + adRequest.adType + ",canload=" + adRequest.canLoad);
        interstitialAd = AdSdkManager.getInstance().getInterstitialFullAd();
        // This path uses setPrimaryListener and loadAndShow. loadAndShowInterstitial uses
        // setSecondaryListener and loadAndShowAlternate on the loader taken from the same
        // AdSdkManager getter.
        interstitialAd.setPrimaryListener(interstitialListener);
        interstitialAd.loadAndShow(activity, adRequest);
    }


    /**
     * Does nothing, without any log, when loadSplash has not stored a splash loader.
     */
    public void showSplash(Activity activity, AdRequest2 adRequest, ViewGroup viewGroup) {
        if (splashAd != null) {
            Logger.log("\u5c55\u793a\u5f00\u5c4f\u5e7f\u544a");
            Logger.log("\u62e6\u622a\u5668\u5904\u7406\u524d\uff1aadrequest:id=" + adRequest.id + ",adid2=" + adRequest
                    .adId2 + ",adType=" + adRequest.adType);
            AdInterceptor.getInstance().intercept(adRequest);
            Logger.log("\u62e6\u622a\u5668\u5904\u7406\u540e\uff1aadrequest:id=" + adRequest.id + ",adid2=" + adRequest
                    .adId2 + ",adType=" + adRequest.adType + ",canload=" + adRequest.canLoad);
            splashAd.loadAd(activity, adRequest, viewGroup);
        }
    }


    public void setMainActivity(Activity activity){
        Logger.log("setMainActivity:" + activity);
        mainActivity = activity;
    }


    public void loadBanner(Activity activity, AdRequest2 adRequest, ViewGroup viewGroup, BannerListener bannerListener){
        Logger.log("\u8bf7\u6c42banner\u5e7f\u544a");
        Logger.log("\u62e6\u622a\u5668\u5904\u7406\u524d\uff1aadrequest:id=" + adRequest.id + ",adid2=" + adRequest
                .adId2 + ",adType=" + adRequest.adType);
        AdInterceptor.getInstance().intercept(adRequest);
        Logger.log("\u62e6\u622a\u5668\u5904\u7406\u540e\uff1aadrequest:id=" + adRequest.id + ",adid2=" + adRequest
                .adId2 + ",adType=" + adRequest.adType + ",canload=" + adRequest.canLoad);
        // The banner loader is kept in bannerAd, and the new listener is set before loadAd.
        bannerAd = AdSdkManager.getInstance().getBannerManager();
        bannerAd.setListener(bannerListener);
        bannerAd.loadAd(activity, adRequest, viewGroup);
    }

    public void setRegisterTime(String registerTime){
        Logger.log("\u8bbe\u7f6eRegisterTime="+registerTime);
        // A null or empty value leaves AdGlobals.registerTime unchanged.
        if(!TextUtils.isEmpty(registerTime)){
            AdGlobals.registerTime = registerTime;
        }
        Logger.endLog();
    }

    /**
     * This overload does not load or show an ad directly. It passes the request to the reward
     * loader's applyConfig with break mode on, then keeps the listener and the intercepted id for
     * getRewardListener and getAdId.
     */
    public void loadRewardVideo(AdRequest2 adRequest, RewardVideoListener rewardVideoListener) {
        Logger.log("\u8bf7\u6c42\u6fc0\u52b1\u89c6\u9891\u5e7f\u544a");
        Logger.log("\u62e6\u622a\u5668\u5904\u7406\u524d\uff1aadrequest:id=" + adRequest.id + ",adid2=" + adRequest
                .adId2 + ",adType=" + adRequest.adType);
        AdInterceptor.getInstance().intercept(adRequest);
        Logger.log("\u62e6\u622a\u5668\u5904\u7406\u540e\uff1aadrequest:id=" + adRequest.id + ",adid2=" + adRequest
                .adId2 + ",adType=" + adRequest.adType + ",canload=" + adRequest.canLoad);
        rewardVideoAd = AdSdkManager.getInstance().getRewardVideoLoader();
        rewardVideoAd.setListener(rewardVideoListener);
        rewardVideoAd.setBreakAd(true);
        rewardVideoAd.applyConfig(adRequest);
        rewardListener = rewardVideoListener;
        adId = adRequest.id;
    }


    public void loadRewardVideo(AdRequest2 adRequest2, VideoEventListener videoEventListener) {
        Logger.log("\u8bf7\u6c42\u6fc0\u52b1\u89c6\u9891\u5e7f\u544a");
        Logger.log("\u62e6\u622a\u5668\u5904\u7406\u524d\uff1aadrequest:id=" + adRequest2.id + ",adid2=" + adRequest2
                .adId2 + ",adType=" + adRequest2.adType);
        AdInterceptor.getInstance().intercept(adRequest2);
        Logger.log("\u62e6\u622a\u5668\u5904\u7406\u540e\uff1aadrequest:id=" + adRequest2.id + ",adid2=" + adRequest2
                .adId2 + ",adType=" + adRequest2.adType + ",canload=" + adRequest2.canLoad);
        rewardVideoAd = AdSdkManager.getInstance().getRewardVideoLoader();
        rewardVideoAd.setListener(videoEventListener);
        rewardVideoAd.setBreakAd(true);
        rewardVideoAd.applyConfig(adRequest2);
        rewardListener = videoEventListener;
        // globalListener is null before init, in which case the listener is only set on the
        // loader.
        if (globalListener != null) {
            globalListener.setVideoEventListener(videoEventListener);
        }
        adId = adRequest2.id;
    }


    public void loadAndShowInterstitial(Activity activity, AdRequest2 adRequest, InterstitialListener interstitialListener) {
        Logger.log("\u8bf7\u6c42\u5e76\u663e\u793a\u63d2\u5168\u5c4f\u5e7f\u544a");
        Logger.log("\u8bf7\u6c42\u5e76\u663e\u793a\u63d2\u5168\u5c4f\u5e7f\u544a \u62e6\u622a\u5668\u5904\u7406\u524d\uff1aadrequest:id=" + adRequest.id + ",adid2=" + adRequest
                .adId2 + ",adType=" + adRequest.adType);
        AdInterceptor.getInstance().intercept(adRequest);
        Logger.log("\u8bf7\u6c42\u5e76\u663e\u793a\u63d2\u5168\u5c4f\u5e7f\u544a \u62e6\u622a\u5668\u5904\u7406\u540e\uff1aadrequest:id=" + adRequest.id + ",adid2=" + adRequest
                .adId2 + ",adType=" + adRequest.adType + ",canload=" + adRequest.canLoad);
        interstitialAd = AdSdkManager.getInstance().getInterstitialFullAd();
        interstitialAd.setSecondaryListener(interstitialListener);
        interstitialAd.loadAndShowAlternate(activity, adRequest);
    }

    /**
     * Without an activity, the request goes to the feed loader's applyConfig. The overload below
     * calls loadAd with the activity instead.
     */
    public void loadFeedTemplate(AdRequest2 adRequest, TemplateListener adListener) {
        Logger.log("\u8bf7\u6c42\u4fe1\u606f\u6d41\u6a21\u677f\u5e7f\u544a");
        Logger.log("\u62e6\u622a\u5668\u5904\u7406\u524d\uff1aadrequest:id=" + adRequest.id + ",adid2=" + adRequest
                .adId2 + ",adType=" + adRequest.adType);
        AdInterceptor.getInstance().intercept(adRequest);
        Logger.log("\u62e6\u622a\u5668\u5904\u7406\u540e\uff1aadrequest:id=" + adRequest.id + ",adid2=" + adRequest
                .adId2 + ",adType=" + adRequest.adType + ",canload=" + adRequest.canLoad);
        FeedTemplateAdLoader feedTemplateLoader = AdSdkManager.getInstance().getFeedTemplateLoader();
        feedTemplateLoader.setListener(adListener);
        feedTemplateLoader.applyConfig(adRequest);
    }

    public void loadFeedTemplate(Activity activity, AdRequest2 adRequest, TemplateListener adListener) {
        Logger.log("\u8bf7\u6c42\u4fe1\u606f\u6d41\u6a21\u677f\u5e7f\u544a");
        Logger.log("\u62e6\u622a\u5668\u5904\u7406\u524d\uff1aadrequest:id=" + adRequest.id + ",adid2=" + adRequest
                .adId2 + ",adType=" + adRequest.adType);
        AdInterceptor.getInstance().intercept(adRequest);
        Logger.log("\u62e6\u622a\u5668\u5904\u7406\u540e\uff1aadrequest:id=" + adRequest.id + ",adid2=" + adRequest
                .adId2 + ",adType=" + adRequest.adType + ",canload=" + adRequest.canLoad);
        FeedTemplateAdLoader feedTemplateLoader = AdSdkManager.getInstance().getFeedTemplateLoader();
        feedTemplateLoader.setListener(adListener);
        feedTemplateLoader.loadAd(activity, adRequest);
    }

    /**
     * The timeout and listener are set on the hot splash loader before applyConfig, so both are in
     * place when the request is handed over. The loader is kept in hotSplashAd.
     */
    public void loadHotSplash(AdRequest2 adRequest, int timeout, SplashListener splashListener) {
        Logger.log("\u8bf7\u6c42\u70ed\u542f\u52a8\u5f00\u5c4f\u5e7f\u544a");
        Logger.log("\u62e6\u622a\u5668\u5904\u7406\u524d\uff1aadrequest:id=" + adRequest.id + ",adid2=" + adRequest
                .adId2 + ",adType=" + adRequest.adType);
        AdInterceptor.getInstance().intercept(adRequest);
        Logger.log("\u62e6\u622a\u5668\u5904\u7406\u540e\uff1aadrequest:id=" + adRequest.id + ",adid2=" + adRequest
                .adId2 + ",adType=" + adRequest.adType + ",canload=" + adRequest.canLoad);
        hotSplashAd = AdSdkManager.getInstance().getHotSplashLoader();
        hotSplashAd.setTimeout(timeout);
        hotSplashAd.setListener(splashListener);
        hotSplashAd.applyConfig(adRequest);
    }

    public void setLoadActivity(Activity activity){
        Logger.log("setLoadActivity:" + activity);
        loadActivity = activity;
    }

    /**
     * Forwards the channel to ObvaDexAdManagerHolder. It does not depend on the initialized flag.
     */
    public void setChannel(String channel){
        Logger.startLog();
        Logger.log("\u8bbe\u7f6echannel=" + channel);
        ObvaDexAdManagerHolder.setChannel(channel);
    }
}
