package com.obvadex.appqmlfl.ads;

import android.app.Application;
import android.content.Context;

import com.common.adsdk.listener.EventListener;
import com.dn.sdk.listener.DnOptimizeOnDestroyListener;
import com.dn.sdk.loadAd.OptimizeAdLoadManager;
import com.obvadex.ads.mediation.v2.api.ObvaDexAdManagerHolder;
import com.obvadex.ads.core.BannerAdLoader;
import com.obvadex.ads.core.FeedTemplateAdLoader;
import com.obvadex.ads.core.InterstitialFullAd;
import com.obvadex.ads.core.PlaceholderAdLoader;
import com.obvadex.ads.core.RewardVideoAdLoader;
import com.obvadex.ads.core.SplashAdLoader;
import com.obvadex.ads.core.SplashAdLoader2;
import com.obvadex.appqmlfl.util.AppInfo;
import com.obvadex.appqmlfl.util.MessageHelper;

/**
 * Process-wide holder of the ad loaders. init2 must run first, because only init2 sets appContext,
 * which getContext returns.
 */
public  class AdSdkManager {

    /**
     * 全局获取Context
     */
    public Context appContext;
    public BannerAdLoader bannerManager;
    public RewardVideoAdLoader eventTracker;
    public InterstitialFullAd adConfigHolder;
    public FeedTemplateAdLoader adLoadHelper;
    public SplashAdLoader rewardController;
    public SplashAdLoader2 splashHandler;
    public PlaceholderAdLoader cacheStore;
    public EventListener eventListener;

    /**
     * 单例
     */
    public static final class SingletonHolder {
        /**
         * Holder-class idiom: INSTANCE is built on the first getInstance call, and JVM class
         * initialization guarantees it is created once.
         */
        public static final AdSdkManager INSTANCE = new AdSdkManager();

        public static AdSdkManager getInstance() {
            return SingletonHolder.INSTANCE;
        }
    }

    public static AdSdkManager getInstance() {
        return SingletonHolder.getInstance();
    }

    public Context getContext() {
        return appContext;
    }


    public EventListener getEventListener() {
        return eventListener;
    }


    /**
     * Loader getters create their object on first call and reuse it until release() nulls the
     * field. There is no locking.
     */
    public SplashAdLoader getRewardController() {
        if (rewardController == null) {
            this.rewardController = new SplashAdLoader();
        }
        return rewardController;
    }

    public InterstitialFullAd getAdConfigHolder() {
        if (this.adConfigHolder == null) {
            this.adConfigHolder = new InterstitialFullAd();
        }
        return adConfigHolder;
    }

    public RewardVideoAdLoader getEventTracker() {
        if (this.eventTracker == null) {
            this.eventTracker = new RewardVideoAdLoader();
        }
        return eventTracker;
    }

    public SplashAdLoader2 getSplashHandler() {
        if (this.splashHandler == null) {
            this.splashHandler = new SplashAdLoader2();
        }
        return splashHandler;
    }

    public FeedTemplateAdLoader getAdLoadHelper() {
        if (this.adLoadHelper == null) {
            this.adLoadHelper = new FeedTemplateAdLoader();
        }
        return adLoadHelper;
    }

    /**
     * 设置外部传入的事件监听
     *
     * @param listener
     */
    public void setEventListener(EventListener listener) {
        this.eventListener = listener;
    }


    /**
     * Throws NullPointerException for a null application before any SDK setup runs. The
     * application context is kept, not the caller's own context, so the singleton holds no
     * Activity.
     */
    public void init2(Application application, String media, String appId, String gdtAppID, String appName, DnOptimizeOnDestroyListener l) {
        if (application != null) {
            this.appContext = application.getApplicationContext();
        } else {
            throw new NullPointerException(MessageHelper.format("application is null"));
        }

        //穿山甲渠道号配置
        ObvaDexAdManagerHolder.setChannel(AppInfo.getChannel());

        //微信初始化注册
        ObvaDexAdManagerHolder.setWXAppId("YOUR_WECHAT_APP_ID");

        // Runs after the channel and WeChat app id are set on ObvaDexAdManagerHolder above. The
        // false argument is fixed for every caller.
        OptimizeAdLoadManager.getInstance().init(application, media, false, appId, gdtAppID, appName);
        OptimizeAdLoadManager.getInstance().setMainActivity("MainActivity");
        // Feed template caching is switched on for every caller of init2.
        OptimizeAdLoadManager.getInstance().setOpenFeedTemplateCache(true);

        // l is registered as given; a null listener is passed on unchecked.
        OptimizeAdLoadManager.getInstance().registerAssistActivityOnDestroyListener(l);
    }

    public BannerAdLoader getBannerManager() {
        if (this.bannerManager == null) {
            this.bannerManager = new BannerAdLoader();
        }
        return bannerManager;
    }


    /**
     * Each loader that was created is destroyed and its field nulled, so the matching getter
     * builds a fresh one afterwards. Loaders never created are skipped.
     */
    public void release() {
        if (this.splashHandler != null) {
            this.splashHandler.destroy();
            this.splashHandler = null;
        }
        if (this.rewardController != null) {
            this.rewardController.destroy();
            this.rewardController = null;
        }
        if (this.bannerManager != null) {
            this.bannerManager.destroy();
            this.bannerManager = null;
        }
        if (this.eventTracker != null) {
            this.eventTracker.destroy();
            this.eventTracker = null;
        }
        if (this.cacheStore != null) {
            this.cacheStore.destroy();
            this.cacheStore = null;
        }

        if (this.adLoadHelper != null) {
            this.adLoadHelper.destroy();
            this.adLoadHelper = null;
        }
    }
}
