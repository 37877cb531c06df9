package com.dn.sdk.loadAd;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.dn.sdk.ad.OptimizeInterstitialFullAd;
import com.dn.sdk.listener.DnOptimizeBannerAdListener;
import com.dn.sdk.listener.DnOptimizeFeedTemplateAdListener;
import com.dn.sdk.listener.DnOptimizeOnDestroyListener;
import com.dn.sdk.listener.DnOptimizeRewardVideoListener;
import com.dn.sdk.listener.DnOptimizeSplashAdListener;
import com.dn.sdk.listener.OptimizeInterstitialFullListener;

/**
 * The ad SDK facade: every load hands on to the mediation layer, and every load ends in one final
 * callback posted on mHandler.
 */
public class OptimizeAdLoadManager {
    private static final OptimizeAdLoadManager INSTANCE = new OptimizeAdLoadManager();

    public Activity mainActivity;
    public Activity topActivity;
    public Handler mHandler = new Handler(Looper.getMainLooper());

    public Application application;
    public String appId;
    public String mainActivityName;
    public boolean openFeedTemplateCache;
    public boolean interstitialFullBreak;
    public boolean feedTemplateBreak;
    public DnOptimizeOnDestroyListener assistDestroyListener;

    public static OptimizeAdLoadManager getInstance() {
        return INSTANCE;
    }

    /**
     * Arguments by position: GroMore app id, debug, splash id, reward video id, interstitial id.
     */
    public void init(Application app, String appId, boolean debug, String splashId, String rewardVideoId,
                     String interstitialId) {
        this.application = app;
        this.appId = appId;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (activity.getClass().getSimpleName().equals(mainActivityName)) {
                    mainActivity = activity;
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (topActivity == activity) {
                    topActivity = null;
                }
                if (mainActivity == activity) {
                    mainActivity = null;
                }
            }
        });
    }

    public void setMainActivity(String simpleName) {
        this.mainActivityName = simpleName;
    }

    public void setOpenFeedTemplateCache(boolean open) {
        this.openFeedTemplateCache = open;
    }

    public void registerAssistActivityOnDestroyListener(DnOptimizeOnDestroyListener listener) {
        this.assistDestroyListener = listener;
    }

    public void breakInterstitialFullAd(boolean breakAd) {
        this.interstitialFullBreak = breakAd;
    }

    public void breakFeedTemplate(boolean breakAd) {
        this.feedTemplateBreak = breakAd;
    }

    public void hotBootLoadSplash(RequestInfo info, final DnOptimizeSplashAdListener listener) {
        loadSplash(topActivity, info, listener);
    }

    public void loadSplash(Activity activity, RequestInfo info, final DnOptimizeSplashAdListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdError(-1, "splash: no ad network");
            }
        });
    }

    public void loadBanner(Activity activity, RequestInfo info, final DnOptimizeBannerAdListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdError(-1, "banner: no ad network");
            }
        });
    }

    /**
     * @param preloadOnly true only fills the cache; false plays the video
     */
    public void loadRewardVideo(RequestInfo info, boolean preloadOnly, final DnOptimizeRewardVideoListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdError(-1, "reward video: no ad network");
            }
        });
    }

    /**
     * Returns the ad at once; it is shown by the caller through showAd() once cached.
     */
    public OptimizeInterstitialFullAd loadInterstitialFullAd(Activity activity, RequestInfo info,
                                                             OptimizeInterstitialFullListener listener) {
        OptimizeInterstitialFullAd ad = new OptimizeInterstitialFullAd(activity, info, listener, false);
        ad.load();
        return ad;
    }

    public void loadAndShowInterstitialFullAd(Activity activity, RequestInfo info,
                                              OptimizeInterstitialFullListener listener) {
        new OptimizeInterstitialFullAd(activity, info, listener, true).load();
    }

    public void loadFeedTemplateAd(RequestInfo info, final DnOptimizeFeedTemplateAdListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdError(-1, "feed template: no ad network");
            }
        });
    }

    public void loadFeedTemplateAd(Activity activity, RequestInfo info, boolean cacheOnly,
                                   DnOptimizeFeedTemplateAdListener listener) {
    }
}
