/*
 * Single entry point for splash, banner, reward video, full-screen interstitial and feed template
 * ads. init stores the app's identity, restores cached ids and config, and tracks the top and main
 * activities through lifecycle callbacks. The load methods fall back on those activities when the
 * caller passes none. Splash, banner and feed templates go to the com.bytedance.msdk classes
 * directly, reward videos to PreloadRewardVideoAd, and interstitials to
 * OptimizeInterstitialFullAd. Two flags set by the break methods suspend interstitial showing and
 * feed template delivery. templateCache holds rendered templates for each position until a later
 * load takes them.
 */
package com.dn.sdk.loadAd;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;

import com.dn.optimize.DownloadTipsCounter;
import com.dn.sdk.ad.OptimizeInterstitialFullAd;
import com.dn.sdk.listener.DnOptimizeBannerAdListener;
import com.dn.sdk.listener.DnOptimizeFeedTemplateAdListener;
import com.dn.sdk.listener.DnOptimizeOnDestroyListener;
import com.dn.sdk.listener.DnOptimizeRewardVideoListener;
import com.dn.sdk.listener.DnOptimizeSplashAdListener;
import com.dn.sdk.listener.OptimizeInterstitialFullListener;
import com.dn.sdk.optimize.preload.PreloadRewardVideoAd;
import com.dn.sdk.optimize.util.MainHandlerHolder;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;
import com.obvadex.ads.mediation.v2.common.utils.CacheStore;
import com.obvadex.ads.mediation.v2.common.utils.InitConfigParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The ad SDK facade: every load hands on to the mediation layer, and every load ends in one final
 * callback posted on mHandler.
 */
public class OptimizeAdLoadManager {
    private static final OptimizeAdLoadManager INSTANCE = new OptimizeAdLoadManager();

    /**
     * Set in onActivityCreated when the activity's simple class name equals mainActivityName, and
     * cleared when that same activity is destroyed.
     */
    public Activity mainActivity;
    /**
     * The activity last resumed. Pausing does not clear it; only destroying that same instance
     * does, so it can point at an activity in the background.
     */
    public Activity topActivity;
    public Handler mHandler = MainHandlerHolder.handler;

    public Application application;
    public String mainActivityName;
    public boolean openFeedTemplateCache;
    /**
     * Read by OptimizeInterstitialFullAd.isReady and onAdCached; while true, cached interstitials
     * do not show.
     */
    public boolean interstitialFullBreak;
    /**
     * Checked in TemplateBatch.deliver at delivery time; while true, finished templates are
     * withheld without onAdLoad.
     */
    public boolean feedTemplateBreak;
    /**
     * Only one listener is kept, and registering again replaces it; it runs when a hot-boot splash
     * ends.
     */
    public DnOptimizeOnDestroyListener assistDestroyListener;
    /**
     * Maps a position id to its finished batch. A second cached batch for the same position
     * replaces the first, and loadFeedTemplateAd removes a batch when it serves it, so each batch
     * is delivered once.
     */
    public final Map<String, TemplateBatch> templateCache = new HashMap<>();

    public static OptimizeAdLoadManager getInstance() {
        return INSTANCE;
    }

    /**
     * Arguments by position: GroMore app id, debug, splash id, reward video id, interstitial id.
     */
    public void init(Application app, String appId, boolean debug, String splashId, String rewardVideoId,
                     String interstitialId) {
        this.application = app;
        DnGlobalVariableParams.getInstance().appId = appId;
        DnGlobalVariableParams.getInstance().appName = app.getApplicationInfo().loadLabel(app.getPackageManager()).toString();
        // Values set before init win; the stored values fill in only empty fields.
        if (TextUtils.isEmpty(DnGlobalVariableParams.getInstance().userId)) {
            DnGlobalVariableParams.getInstance().userId = CacheStore.get(app, "DN_USER_ID", "");
        }
        if (TextUtils.isEmpty(DnGlobalVariableParams.getInstance().registerTime)) {
            DnGlobalVariableParams.getInstance().registerTime = CacheStore.get(app, "DN_REGISTER_TIME", "");
        }
        InitConfigParser.loadCachedConfig(app);
        // Gives the download-tips counter its storage, so counts survive restarts from here on.
        DownloadTipsCounter.init(app);
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Matched at creation time, so setMainActivity must run before the main activity
                // is created. With no name set, equals(null) is false and mainActivity stays null.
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
                // Compared by identity, so destroying an older activity does not clear a newer one
                // that took its place.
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

    /**
     * Shows the splash in an overlay over the top activity; the overlay goes when the splash ends.
     */
    public void hotBootLoadSplash(RequestInfo info, DnOptimizeSplashAdListener listener) {
        // Captured once, so the overlay and its removal concern the same activity even if another
        // activity resumes meanwhile.
        final Activity host = topActivity;
        if (host == null) {
            // With no activity, splash posts onAdError(-1) and no overlay is added.
            splash(null, info, listener, null);
            return;
        }
        final FrameLayout overlay = new FrameLayout(host);
        // Clickable, so touches during the splash stop at the overlay instead of reaching the
        // activity beneath.
        overlay.setClickable(true);
        host.addContentView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The splash shows into this overlay, replacing any container the caller put in info.
        info.setAdContainer(overlay);
        // The end task runs before the listener's dismiss or error callback, so the caller finds
        // the overlay already gone; the assist listener fires for either outcome.
        splash(host, info, listener, new Runnable() {
            @Override
            public void run() {
                if (overlay.getParent() instanceof ViewGroup) {
                    ((ViewGroup) overlay.getParent()).removeView(overlay);
                }
                if (assistDestroyListener != null) {
                    assistDestroyListener.onDestroy();
                }
            }
        });
    }

    public void loadSplash(Activity activity, RequestInfo info, DnOptimizeSplashAdListener listener) {
        splash(activity, info, listener, null);
    }

    private void splash(Activity activity, final RequestInfo info, final DnOptimizeSplashAdListener listener,
                        final Runnable onEnd) {
        if (activity == null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdError(-1, "activity is null");
                }
            });
            return;
        }
        final GMSplashAd splashAd = new GMSplashAd(activity, info.getPositionIdMain());
        splashAd.setAdSplashListener(new GMSplashAdListener() {
            @Override
            public void onAdClicked() {
                listener.onAdClicked();
            }

            @Override
            public void onAdShow() {
                // onAdShow receives the main position id from info, and exposure follows at once.
                listener.onAdShow(info.getPositionIdMain());
                listener.onAdExposure();
            }

            @Override
            public void onAdShowFail(int code, String message) {
                // onEnd runs before the listener in each of the three ending paths: show failure,
                // dismissal and load failure.
                end(onEnd);
                listener.onAdError(code, message);
            }

            @Override
            public void onAdDismiss() {
                end(onEnd);
                listener.onAdDismissed();
            }
        });
        // The load timeout comes from info; on success the splash is shown at once into info's
        // container.
        splashAd.loadAd(info.getTimeOut(), new GMSplashAdLoadCallback() {
            @Override
            public void onSplashAdLoadSuccess() {
                listener.onAdLoad();
                splashAd.showAd(info.getAdContainer());
            }

            @Override
            public void onSplashAdLoadFail(int code, String message) {
                end(onEnd);
                listener.onAdError(code, message);
            }
        });
    }

    private static void end(Runnable onEnd) {
        if (onEnd != null) {
            onEnd.run();
        }
    }

    public void loadBanner(Activity activity, final RequestInfo info, final DnOptimizeBannerAdListener listener) {
        // As with the splash, no activity means a posted onAdError(-1) and no request.
        if (activity == null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdError(-1, "activity is null");
                }
            });
            return;
        }
        final GMBannerAd bannerAd = new GMBannerAd(activity, info.getPositionIdMain());
        bannerAd.setAdBannerListener(new GMBannerAdListener() {
            @Override
            public void onAdClicked() {
                listener.onAdClicked();
            }

            @Override
            public void onAdShow() {
                listener.onAdShow();
                listener.onAdExposure();
            }

            @Override
            public void onAdClosed() {
                listener.onAdClosed();
            }
        });
        bannerAd.loadAd(info.getWidth(), info.getHeight(), new GMBannerAdLoadCallback() {
            @Override
            public void onAdLoaded() {
                // The container is read when the banner arrives, not when loading starts, so it
                // may be set on info in between.
                ViewGroup container = info.getAdContainer();
                if (container == null) {
                    listener.onAdError(-1, "banner container is null");
                    return;
                }
                // Clears the container first, so a new banner replaces the old content instead of
                // stacking on it.
                container.removeAllViews();
                container.addView(bannerAd.getBannerView());
            }

            @Override
            public void onAdFailedToLoad(int code, String message) {
                listener.onAdError(code, message);
            }
        });
    }

    /**
     * @param preloadOnly true only fills the cache; false plays the video
     */
    public void loadRewardVideo(RequestInfo info, boolean preloadOnly, final DnOptimizeRewardVideoListener listener) {
        // Prefers the activity last resumed and falls back to the main one.
        Activity activity = topActivity != null ? topActivity : mainActivity;
        if (activity == null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdError(-1, "reward video: no activity to show on");
                }
            });
            return;
        }
        // The fourth argument is the play flag, so preloadOnly is passed negated.
        PreloadRewardVideoAd.SingletonHolder.instance.loadRewardAd(activity, info, !preloadOnly, listener);
    }

    /**
     * Returns the ad at once; it is shown by the caller through showAd() once cached.
     */
    public OptimizeInterstitialFullAd loadInterstitialFullAd(Activity activity, RequestInfo info,
                                                             OptimizeInterstitialFullListener listener) {
        // autoShow is false, so the ad waits for the caller to call showAd.
        OptimizeInterstitialFullAd ad = new OptimizeInterstitialFullAd(activity, info, listener, false);
        loadInterstitialFull(ad);
        return ad;
    }

    public void loadAndShowInterstitialFullAd(Activity activity, RequestInfo info,
                                              OptimizeInterstitialFullListener listener) {
        // autoShow is true, so the ad shows itself once cached, unless interstitials are
        // suspended.
        loadInterstitialFull(new OptimizeInterstitialFullAd(activity, info, listener, true));
    }

    /**
     * Starts the load from the main looper, so no callback arrives before the ad is returned.
     */
    private void loadInterstitialFull(final OptimizeInterstitialFullAd ad) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // A null activity is reported through the ad, which forwards onAdError to the
                // listener.
                if (ad.activity == null) {
                    ad.onAdError(-1, "activity is null");
                } else {
                    ad.load();
                }
            }
        });
    }

    /**
     * Serves the template cached for the position first, else loads one.
     */
    public void loadFeedTemplateAd(RequestInfo info, DnOptimizeFeedTemplateAdListener listener) {
        // remove, not get, so one cached batch is served to one caller only.
        final TemplateBatch cached = templateCache.remove(info.getPositionIdMain());
        if (cached != null) {
            // Later clicks and shows of these views go to the new listener, not to the one that
            // asked for the cache load.
            cached.listener = listener;
            // Posted, so onAdLoad never arrives before this method returns.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    cached.deliver();
                }
            });
            return;
        }
        // Uses the application context when no activity has resumed.
        Context context = topActivity != null ? topActivity : application;
        loadTemplates(context, info, listener, false);
    }

    /**
     * With cacheOnly (and the cache open), the loaded template is kept for the next listener load.
     */
    public void loadFeedTemplateAd(Activity activity, RequestInfo info, boolean cacheOnly,
                                   DnOptimizeFeedTemplateAdListener listener) {
        // Caching happens only when both flags are true. Example: cacheOnly true with
        // openFeedTemplateCache false gives toCache false, so the templates go straight to the
        // listener.
        loadTemplates(activity, info, listener, cacheOnly && openFeedTemplateCache);
    }

    private void loadTemplates(Context context, RequestInfo info, DnOptimizeFeedTemplateAdListener listener,
                               boolean toCache) {
        // The batch is created before the context check, so even that failure is reported through
        // the batch's posted onAdError.
        TemplateBatch batch = new TemplateBatch(info.getPositionIdMain(), listener, toCache);
        if (context == null) {
            batch.onAdLoadedFail(-1, "context is null");
            return;
        }
        // Asks for info's ad count at info's width and height; this batch receives both the load
        // result and each ad's render events.
        new GMUnifiedNativeAd(context, info.getPositionIdMain())
                .loadAd(info.getWidth(), info.getHeight(), info.getAdCount(), batch);
    }

    /**
     * The templates of one load; the listener may change while they wait in the cache.
     */
    public class TemplateBatch implements GMNativeAdLoadCallback, GMNativeExpressAdListener {
        public final String positionId;
        public final boolean toCache;
        public DnOptimizeFeedTemplateAdListener listener;
        /**
         * The number of ads in the load; delivery waits until that many renders have succeeded.
         */
        public int expected;
        public final List<View> views = new ArrayList<>();

        TemplateBatch(String positionId, DnOptimizeFeedTemplateAdListener listener, boolean toCache) {
            this.positionId = positionId;
            this.listener = listener;
            this.toCache = toCache;
        }

        @Override
        public void onAdLoaded(List<GMNativeAd> ads) {
            // Set before any render starts, so the count check sees the full total. Example: three
            // ads give expected 3; the first two onRenderSuccess calls return early, and the third
            // caches or delivers all three views.
            expected = ads.size();
            for (GMNativeAd ad : ads) {
                ad.setNativeAdListener(this);
                ad.render();
            }
        }

        @Override
        public void onAdLoadedFail(final int code, final String message) {
            if (listener != null) {
                // Copied, so the posted task reports to the listener that was set when the failure
                // happened.
                final DnOptimizeFeedTemplateAdListener l = listener;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        l.onAdError(code, message);
                    }
                });
            }
        }

        @Override
        public void onRenderSuccess(View view, float width, float height) {
            views.add(view);
            if (views.size() < expected) {
                return;
            }
            // A cached batch makes no callback now; its views wait until loadFeedTemplateAd takes
            // the batch and delivers them to the listener given then.
            if (toCache) {
                templateCache.put(positionId, this);
            } else {
                // Delivered directly on the thread of the render callback, not through mHandler.
                deliver();
            }
        }

        public void deliver() {
            // Suspension is checked at delivery time, so a batch that finished before
            // breakFeedTemplate(true) is still withheld.
            if (listener != null && !feedTemplateBreak) {
                listener.onAdLoad(views);
            }
        }

        @Override
        public void onAdClick() {
            // Goes to whichever listener the batch holds now, which for a cached batch is the one
            // that took it.
            if (listener != null) {
                listener.onAdClicked();
            }
        }

        @Override
        public void onAdShow() {
            // Show is followed at once by exposure, as for splash and banner ads.
            if (listener != null) {
                listener.onAdShow();
                listener.onAdExposure();
            }
        }
    }
}
