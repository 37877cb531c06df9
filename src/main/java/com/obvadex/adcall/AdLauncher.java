/*
 * Static entry points that turn an ad slot id into an AdRequest2 and pass it to the AdManager
 * singleton. Each method sets the id and ad type first. Interstitial and feed-template requests
 * then get a square size derived from the screen height, while banners take the caller's width and
 * height as given. Splash and reward-video requests carry no size. Overloads fill missing
 * arguments with null (or, for hot splash, a fixed timeout) and delegate. The screen lookups use
 * AdManager.getContext, which stays null until AdManager.init has run.
 */
package com.obvadex.adcall;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.common.adsdk.config.AdType;
import com.common.adsdk.listener.BannerListener;
import com.common.adsdk.listener.InterstitialListener;
import com.common.adsdk.listener.RewardVideoListener;
import com.common.adsdk.listener.SplashListener;
import com.common.adsdk.listener.TemplateListener;
import com.dn.sdk.loadAd.OptimizeAdLoadManager;
import com.obvadex.appqmlfl.util.Logger;
import com.obvadex.appqmlfl.request.AdRequest2;
import com.obvadex.appqmlfl.util.ScreenUtils;
import com.helper.adhelper.listener.VideoEventListener;

/**
 * 广告发射器，将需要请求广告的参数传递给广告管理中心发射广告出去
 */
public class AdLauncher {
    /**
     * 加载Banner广告，banner动态宽高
     *
     * @param activity                   当前展示广告的Activity对象
     * @param id                         广告位的ID
     * @param rootContainer              广告填充容器
     * @param expWidth                   广告展示的期望宽
     * @param expHeight                  广告展示的期望高
     */
    public static void loadBanner(Activity activity, String id,
                                  ViewGroup rootContainer, int expWidth, int expHeight) {
        // Delegates to the full overload with a null BannerListener.
        loadBanner(activity, id, rootContainer, expWidth, expHeight, null);
    }

    /**
     * Preloads a full-screen interstitial through AdManager.preloadInterstitialFull, which builds
     * a fresh InterstitialAdLoader for this call. Width and height both get the same value from
     * ScreenUtils.getAdWidth. For example, if it returns 960, the request is 960 by 960.
     */
    public static void preloadInterstitialFull(Activity activity, String id,
                                               InterstitialListener listener) {
        AdRequest2 adRequest2 = new AdRequest2();
        adRequest2.id = id;
        adRequest2.adType = AdType.INTERSTITIALFULL;
        // Any exception from the screen lookup is only logged. The request is still sent, with
        // width and height left as AdRequest2 initialises them.
        try{
            int screenHeight = ScreenUtils.getScreenHeight(AdManager.getInstance().getContext());
            int adSize = ScreenUtils.getAdWidth(AdManager.getInstance().getContext(), screenHeight);
            Logger.log("ScreenWidth:" + adSize);
            adRequest2.width = adSize;
            adRequest2.height = adSize;
        }catch (Exception e){
            Logger.log("ADCALL InterstitialFull:" + e.getMessage());
        }
        Logger.log("ADCALL \u9884\u52a0\u8f7d\u5e76\u4e14\u5b9e\u65f6\u5c55\u793a\uff1apreloadInterstitialFull");
        AdManager.getInstance().preloadInterstitialFull(activity, adRequest2, listener);
    }

    /**
     * Same request-building steps as preloadInterstitialFull, but routed to
     * AdManager.preloadInterstitialFullInList, which calls the loader's list variant instead.
     */
    public static void preloadInterstitialFullInList(Activity activity, String id,
                                               InterstitialListener listener) {
        AdRequest2 adRequest2 = new AdRequest2();
        adRequest2.id = id;
        adRequest2.adType = AdType.INTERSTITIALFULL;
        try{
            int screenHeight = ScreenUtils.getScreenHeight(AdManager.getInstance().getContext());
            int adSize = ScreenUtils.getAdWidth(AdManager.getInstance().getContext(), screenHeight);
            Logger.log("ScreenWidth:" + adSize);
            adRequest2.width = adSize;
            adRequest2.height = adSize;
        }catch (Exception e){
            Logger.log("ADCALL preloadInterstitialFullInList:" + e.getMessage());
        }
        Logger.log("ADCALL \u9884\u52a0\u8f7d\u5e76\u4e14\u5b9e\u65f6\u5c55\u793a \u8fdb\u961f\u5217\uff1apreloadInterstitialFullInList");
        AdManager.getInstance().preloadInterstitialFullInList(activity, adRequest2, listener);
    }

    /**
     * 加载Banner广告，banner动态宽高
     *
     * @param activity                   当前展示广告的Activity对象
     * @param id                         广告位的ID
     * @param rootContainer              广告填充容器
     * @param expWidth                   广告展示的期望宽
     * @param expHeight                  广告展示的期望高
     * @param listener                   广告状态监听器（选传）
     */
    public static void loadBanner(Activity activity, String id,
                                  ViewGroup rootContainer, int expWidth, int expHeight,
                                  BannerListener listener) {
        // The banner uses the caller's expWidth and expHeight unchanged, with no screen-based
        // sizing.
        AdRequest2 adRequest2 = new AdRequest2();
        adRequest2.id = id;
        adRequest2.adType = AdType.BANNER;
        adRequest2.height = expHeight;
        adRequest2.width = expWidth;
        AdManager.getInstance().loadBanner(activity, adRequest2, rootContainer, listener);
    }

    /**
     * 加载激励视频广告
     *
     * @param id                 广告位ID
     * @param rewardVideoListener 广告状态监听器（选传）
     */
    public static void loadRewardVideo(String id, RewardVideoListener rewardVideoListener) {
        // Passes a null view to the three-argument RewardVideoListener overload.
        loadRewardVideo(id, null, rewardVideoListener);
    }

    /**
     * 加载并展示插全屏广告
     *
     * @param activity           当前展示广告的Activity对象
     * @param id                 广告位ID
     * @param interstitialListener 广告状态监听器（选传）
     */
    public static void loadAndShowInterstitialFull(Activity activity, String id,
                                                   InterstitialListener interstitialListener) {
        // Same sizing as the preload methods. It is routed to AdManager.loadAndShowInterstitial,
        // which attaches the listener as the secondary listener of the shared full-screen
        // interstitial loader.
        AdRequest2 adRequest2 = new AdRequest2();
        adRequest2.id = id;
        adRequest2.adType = AdType.INTERSTITIALFULL;
        try{
            int screenHeight = ScreenUtils.getScreenHeight(AdManager.getInstance().getContext());
            int adSize = ScreenUtils.getAdWidth(AdManager.getInstance().getContext(), screenHeight);
            Logger.log("ScreenWidth:" + adSize);
            adRequest2.width = adSize;
            adRequest2.height = adSize;
        }catch (Exception e){
            Logger.log("ADCALL InterstitialFull:" + e.getMessage());
        }
        // Reads activity.getClass(), so a null activity throws here before any request reaches
        // AdManager.
        Logger.log("ADCALL \u63d2\u5c4f\u8f6e\u8be2\u961f\u5217 \u4e0d\u8fdb\u961f\u5217 \u5b9e\u65f6\u5c55\u793a\uff1aloadAndShowInterstitialFull2: " + activity.getClass().getName());
        AdManager.getInstance().loadAndShowInterstitial(activity, adRequest2, interstitialListener);
    }

    /**
     * 加载并且展示插屏广告
     *
     * @param activity           当前展示广告的Activity对象
     * @param platformId         请求的广告ID
     * @param id                 请求的第二个广告ID（adid2）
     * @param interstitialListener 广告状态监听器（选传）
     */
    public static void loadAndShowSelectInterstitial(Activity activity, String platformId, String id,
                                                     InterstitialListener interstitialListener) {
        // The two ids are stored crosswise: platformId becomes id and id becomes adId2. The
        // INTERSTITIAL type set below is overwritten with INTERSTITIALFULL in
        // AdManager.loadNewInterstitial before the interceptor runs.
        AdRequest2 adRequest2 = new AdRequest2();
        adRequest2.id = platformId;
        adRequest2.adId2 = id;
        adRequest2.adType = AdType.INTERSTITIAL;
        Logger.log("loadAndShowSelectInterstitial:activity=" + activity);
        Logger.log("ADCALL 121 \u8fdb\u961f\u5217 loadAndShowSelectInterstitial");
        try{
            int screenHeight = ScreenUtils.getScreenHeight(AdManager.getInstance().getContext());
            int adSize = ScreenUtils.getAdWidth(AdManager.getInstance().getContext(), screenHeight);
            adRequest2.width = adSize;
            adRequest2.height = adSize;
        }catch (Exception e){
            Logger.log("ADCALL 127:" + e.getMessage());
        }
        AdManager.getInstance().loadNewInterstitial(activity, adRequest2, interstitialListener);
    }

    /**
     * 加载激励视频广告
     *
     * @param id                 广告位ID
     * @param view               传递接口传递的View
     * @param rewardVideoListener 广告状态监听器（选传）
     */
    public static void loadRewardVideo(String id, View view, RewardVideoListener rewardVideoListener) {
        // No size is computed for reward video. The view is carried on the request, and AdManager
        // hands the request to the reward loader through applyConfig.
        AdRequest2 adRequest2 = new AdRequest2();
        adRequest2.id = id;
        adRequest2.adType = AdType.REWARD_VIDEO;
        adRequest2.view = view;
        AdManager.getInstance().loadRewardVideo(adRequest2, rewardVideoListener);
    }

    /**
     * 加载激励视频广告
     *
     * @param id                 广告位ID
     * @param videoEventListener 广告状态监听器（选传）
     */
    public static void loadRewardVideo(String id, VideoEventListener videoEventListener) {
        // AdManager stores this listener in a RewardVideoListener field, so VideoEventListener is
        // assignable to RewardVideoListener. A call such as loadRewardVideo(id, null) therefore
        // resolves to this more specific overload.
        loadRewardVideo(id, null, videoEventListener);
    }

    /**
     * 加载激励视频广告
     *
     * @param id                 广告位ID
     * @param view               传递接口传递的View
     * @param videoEventListener 广告状态监听器（选传）
     */
    public static void loadRewardVideo(String id, View view, VideoEventListener videoEventListener) {
        AdRequest2 adRequest2 = new AdRequest2();
        adRequest2.id = id;
        adRequest2.adType = AdType.REWARD_VIDEO;
        adRequest2.view = view;
        // This AdManager overload differs from the RewardVideoListener one: it also hands the
        // listener to the global event listener, once AdManager.init has created it.
        AdManager.getInstance().loadRewardVideo(adRequest2, videoEventListener);
    }


    /**
     * Only records the activity in AdManager.mainActivity, where getMainActivity returns it.
     */
    public static void setMainActivity(Activity mainActivity) {
        AdManager.getInstance().setMainActivity(mainActivity);
    }

    /**
     * Unlike the overload that takes an Activity, this one first calls breakFeedTemplate(false).
     * AdManager then passes the request to the feed loader's applyConfig rather than loadAd.
     */
    public static void loadFeedTemplate(String id, TemplateListener adListener) {
        AdRequest2 adRequest2 = new AdRequest2();
        adRequest2.adType = AdType.NEWS_FEED_TEMPLATE;
        adRequest2.id = id;

        try{
            int screenHeight = ScreenUtils.getScreenHeight(AdManager.getInstance().getContext());
            int adSize = ScreenUtils.getAdWidth(AdManager.getInstance().getContext(), screenHeight);
            adRequest2.width = adSize;
            adRequest2.height = adSize;
        }catch (Exception e){
            Logger.log("ADCALL 157:" + e.getMessage());
        }
        OptimizeAdLoadManager.getInstance().breakFeedTemplate(false);

        AdManager.getInstance().loadFeedTemplate(adRequest2, adListener);
    }


    /**
     * Passes the activity through, so AdManager calls the feed loader's loadAd(activity, request).
     * This path does not call breakFeedTemplate.
     */
    public static void loadFeedTemplate(Activity activity, String id, TemplateListener adListener) {
        AdRequest2 adRequest2 = new AdRequest2();
        adRequest2.adType = AdType.NEWS_FEED_TEMPLATE;
        adRequest2.id = id;

        try{
            int screenHeight = ScreenUtils.getScreenHeight(AdManager.getInstance().getContext());
            int adSize = ScreenUtils.getAdWidth(AdManager.getInstance().getContext(), screenHeight);
            adRequest2.width = adSize;
            adRequest2.height = adSize;
        }catch (Exception e){
            Logger.log("ADCALL 233:" + e.getMessage());
        }

        AdManager.getInstance().loadFeedTemplate(activity, adRequest2, adListener);
    }


    /**
     * 作用：加载热启动开屏广告
     *
     * 类型：公共方法
     *
     * @param id 广告位ID
     *
     */
    public static void loadHotSplash(String id) {
        Logger.log("ADCALL", "loadHotSplash: \u5f00\u542f\u70ed\u542f:" + id);
        // Hot splash always uses a timeout of 7000 and no listener.
        loadSplash(id, 7000, null);
    }

    /**
     * 作用：拉取开屏广告
     *
     * 类型：公共方法
     *
     * @param id 广告位ID
     * @param timeout 超时时间
     * @param splashListener 监听器，不用传null
     */
    public static void loadSplash(String id, int timeout, SplashListener splashListener){
        // The request is routed to AdManager.loadHotSplash, not AdManager.loadSplash. The timeout
        // and listener are forwarded unchanged.
        AdRequest2 adRequest = new AdRequest2();
        adRequest.adType = AdType.SPLASH;
        adRequest.id = id;
        AdManager.getInstance().loadHotSplash(adRequest, timeout, splashListener);
    }
}
