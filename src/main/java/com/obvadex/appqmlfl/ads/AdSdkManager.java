/*
 * Holds one process-wide set of ad loaders and an external event listener. init2 stores the
 * application context and configures the mediation holder and the OptimizeAdLoadManager singleton.
 * After that, each getter creates its loader on the first call and returns the same object
 * afterwards. release destroys the splash, banner, reward, placeholder and feed loaders that exist
 * and clears their fields, so a later getter call builds a fresh loader. Callers reach the
 * instance through getInstance, which always returns the single object kept in SingletonHolder.
 */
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

public  class AdSdkManager {

    /**
     * 全局获取Context
     */
    public Context appContext;
    /**
     * Loader fields start null and are filled lazily by their getters; the fields that release
     * handles go back to null after destroy.
     */
    public BannerAdLoader bannerManager;
    public RewardVideoAdLoader rewardVideoLoader;
    public InterstitialFullAd interstitialFullAd;
    public FeedTemplateAdLoader feedTemplateLoader;
    public SplashAdLoader hotSplashLoader;
    public SplashAdLoader2 splashLoader;
    /**
     * The class has no getter for this field, so it is only set from outside; release destroys it
     * when it is non-null.
     */
    public PlaceholderAdLoader placeholderLoader;
    /**
     * Supplied by setEventListener; getEventListener returns null until then.
     */
    public EventListener eventListener;

    /**
     * 单例
     */
    public static final class SingletonHolder {
        /**
         * Built once when SingletonHolder is first initialized, so every getInstance call returns
         * this same object.
         */
        public static final AdSdkManager INSTANCE = new AdSdkManager();

        public static AdSdkManager getInstance() {
            return SingletonHolder.INSTANCE;
        }
    }

    public static AdSdkManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Null until init2 has run; it holds the application context, not the Application object that
     * was passed in.
     */
    public Context getContext() {
        return appContext;
    }


    public EventListener getEventListener() {
        return eventListener;
    }


    /**
     * This lazy getter creates the loader on the first call, or again after release has nulled it,
     * and otherwise returns the existing one; the getters below follow the same pattern.
     */
    public SplashAdLoader getHotSplashLoader() {
        if (hotSplashLoader == null) {
            this.hotSplashLoader = new SplashAdLoader();
        }
        return hotSplashLoader;
    }

    public InterstitialFullAd getInterstitialFullAd() {
        if (this.interstitialFullAd == null) {
            this.interstitialFullAd = new InterstitialFullAd();
        }
        return interstitialFullAd;
    }

    public RewardVideoAdLoader getRewardVideoLoader() {
        if (this.rewardVideoLoader == null) {
            this.rewardVideoLoader = new RewardVideoAdLoader();
        }
        return rewardVideoLoader;
    }

    public SplashAdLoader2 getSplashLoader() {
        if (this.splashLoader == null) {
            this.splashLoader = new SplashAdLoader2();
        }
        return splashLoader;
    }

    public FeedTemplateAdLoader getFeedTemplateLoader() {
        if (this.feedTemplateLoader == null) {
            this.feedTemplateLoader = new FeedTemplateAdLoader();
        }
        return feedTemplateLoader;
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
     * A null application throws NullPointerException before any SDK setup and leaves appContext
     * unchanged; the ad unit ids are forwarded to the load manager without checks.
     */
    public void init2(Application application, String appId, String splashId, String rewardVideoId, String interstitialId, DnOptimizeOnDestroyListener onDestroyListener) {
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
        OptimizeAdLoadManager.getInstance().init(application, appId, false, splashId, rewardVideoId, interstitialId);
        OptimizeAdLoadManager.getInstance().setMainActivity("MainActivity");
        // Feed template caching is switched on for every init2 call.
        OptimizeAdLoadManager.getInstance().setOpenFeedTemplateCache(true);

        // onDestroyListener is registered as given; a null listener is passed on unchecked.
        OptimizeAdLoadManager.getInstance().registerAssistActivityOnDestroyListener(onDestroyListener);
    }

    public BannerAdLoader getBannerManager() {
        if (this.bannerManager == null) {
            this.bannerManager = new BannerAdLoader();
        }
        return bannerManager;
    }


    /**
     * Each of these loaders is destroyed before its field is cleared, so the matching getter
     * creates a new one on its next call; appContext and eventListener are kept.
     */
    public void release() {
        if (this.splashLoader != null) {
            this.splashLoader.destroy();
            this.splashLoader = null;
        }
        if (this.hotSplashLoader != null) {
            this.hotSplashLoader.destroy();
            this.hotSplashLoader = null;
        }
        if (this.bannerManager != null) {
            this.bannerManager.destroy();
            this.bannerManager = null;
        }
        if (this.rewardVideoLoader != null) {
            this.rewardVideoLoader.destroy();
            this.rewardVideoLoader = null;
        }
        if (this.placeholderLoader != null) {
            this.placeholderLoader.destroy();
            this.placeholderLoader = null;
        }

        if (this.feedTemplateLoader != null) {
            this.feedTemplateLoader.destroy();
            this.feedTemplateLoader = null;
        }
    }
}
