/*
 * Keeps one rewarded-video ad cached and plays it on demand, with a shared instance exposed
 * through the nested SingletonHolder. loadRewardAd does one of three things: it waits on a load in
 * progress, plays a ready ad, or starts a new SDK load whose callbacks arrive in
 * rewardVideoCacheListener. Those callbacks update the shared flags cacheSuccess,
 * playNowRequested, rewardVideoShown and errorOccurred. They also forward events to the caller's
 * listener and, after a show, start preloading the next ad. Playback goes through
 * showRewardVideoAd, which marks the cached ad consumed and arms a timer that reports error 90001
 * if no show-type or error callback arrives in time. All paths share one loading dialog, closed by
 * errors, cache cleanup, a delayed status-100 task or that timer.
 */
package com.dn.sdk.optimize.preload;

import android.app.Activity;
import android.content.res.Configuration;

import androidx.fragment.app.FragmentActivity;

import com.dn.sdk.OptimizeLoadingDialog;
import com.dn.sdk.ad.OptimizeRewardVideoAd;
import com.dn.sdk.listener.DnOptimizeRewardVideoListener;
import com.dn.sdk.loadAd.OptimizeAdLoadManager;
import com.dn.sdk.loadAd.RequestInfo;
import com.dn.sdk.optimize.util.MainHandlerHolder;
import com.dn.sdk.optimize.util.OptimizeLogger;
import com.obvadex.ads.mediation.v2.api.ObvaDexAdManagerHolder;
import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalConfigParams;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;

public class PreloadRewardVideoAd {

    /**
     * Set by a status-100 callback and cleared by cleanRewardVideoCache; while true, a ready ad
     * skips replaying onAdLoad/onVideoCached and onCacheSuccess schedules no autoplay.
     */
    public boolean cacheSuccess = false;
    public boolean rewardVideoShowing = false;
    /**
     * Reset to false when playback starts; the show, click, reward and close callbacks set it, and
     * the show timer treats any of them as proof the ad played.
     */
    public boolean rewardVideoShown = false;
    /**
     * Set by onAdError and reset at playback start; it stops the show timer from also reporting
     * 90001 after an SDK error.
     */
    public boolean errorOccurred = false;
    public RequestInfo requestInfo;
    /**
     * Loader from the latest load; wrapped into a new OptimizeRewardVideoAd when caching succeeds
     * while the current wrapper is not ready.
     */
    public ObvaDexAdNative nativeAd;

    public OptimizeRewardVideoAd rewardVideoAd;
    /**
     * Created lazily in showLoadingDialog and reused across requests.
     */
    public OptimizeLoadingDialog loadingDialog = null;

    /**
     * Only replaced by play-now calls with a non-null listener, so background preloads keep
     * reporting to the last play-now caller.
     */
    public DnOptimizeRewardVideoListener listener;

    /**
     * Wall-clock millis of the last forwarded close; onAdClose drops closes within 5000 ms of it.
     */
    public long lastCloseTime = 0L;
    public static final class SingletonHolder {
        public static final PreloadRewardVideoAd instance = new PreloadRewardVideoAd();
    }

    /**
     * Activity of the last started load; used to rebuild the wrapper on cache success and as
     * fallback when preloading the next ad.
     */
    public Activity activity;


    /**
     * Whether the pending load should play when cached; gates forwarding of onAdLoad and
     * onVideoCached and the autoplay in onCacheSuccess.
     */
    public boolean playNowRequested = false;

    /**
     * 加载激励视频
     */
    public void loadRewardAd(Activity activity, RequestInfo requestInfo, boolean isPlayNow, DnOptimizeRewardVideoListener listener) {
        OptimizeLogger.log("********************************OptimizePreLoadRewardVideoAd*************************************");
        // Stored before any branch, so even a call that returns early changes the request used by
        // later callbacks and by the next-ad preload.
        this.requestInfo = requestInfo;
        OptimizeLogger.log("OptimizePreLoadRewardVideoAd loadRewardAd positionId: " + requestInfo.getPositionIdMain());
        OptimizeLogger.log("OptimizePreLoadRewardVideoAd loadRewardAd activity Name: " + activity);
        if (listener != null && isPlayNow) {
            this.listener = listener;
        }
        // The first call creates a wrapper with no native ad; a real one is built in
        // onCacheSuccess or onAdStatus.
        if (rewardVideoAd == null) {
            OptimizeLogger.log("OptimizePreLoadRewardVideoAd rewardVideoAd Object is null, OptimizeSdk need new object");
            rewardVideoAd = new OptimizeRewardVideoAd(activity, requestInfo,null);
        }

        //只有此次请求是预加载的,才设置超时时间
        if (!isPlayNow) {
            OptimizeLogger.log("OptimizePreLoadRewardVideoAd checkCache this request is not playNow ,so need set timeout");
            // This changes the caller's RequestInfo object, so the 15000 ms also applies if that
            // object is later reused for play-now; the SDK gets it plus 1000 ms.
            requestInfo.setTimeOut(15000);
        }

        //上次请求是立即播放且仍在加载时保留标志位,否则使用此次请求的isPlayNow
        if (playNowRequested && rewardVideoAd.isLoading()) {
            OptimizeLogger.log("OptimizePreLoadRewardVideoAd checkCache this request is playNow and loading,rewardCacheSuccessAndPlayNow : " + playNowRequested);
        } else {
            // Example: a preload arriving while a play-now load runs leaves the flag true, so the
            // ad still plays when cached; once that load ends, each call's isPlayNow wins.
            playNowRequested = isPlayNow;
        }
        OptimizeLogger.log("OptimizePreLoadRewardVideoAd checkCache rewardCacheSuccessAndPlayNow values is："+playNowRequested +"  isPlayNow values is: "+isPlayNow );


        boolean alreadyLoadingOrReady = false;
        // A running load is never restarted; a play-now caller gets the dialog and waits for
        // onVideoCached to play the ad.
        if (rewardVideoAd != null && rewardVideoAd.isLoading()) {
            alreadyLoadingOrReady = true;
            showLoadingDialog(requestInfo, isPlayNow);
            OptimizeLogger.log("OptimizePreLoadRewardVideoAd checkCache rewardVideo is loading ,positionId is:" + requestInfo.getPositionIdMain());

        } else if (rewardVideoAd != null && rewardVideoAd.isReady()) {
            alreadyLoadingOrReady = true;
            if (isPlayNow) {
                OptimizeLogger.log("OptimizePreLoadRewardVideoAd checkCache rewardVideo isReady and playNow");
                // The caller gets load and cache events only if no status-100 callback has set
                // cacheSuccess; otherwise play starts without them.
                if (this.listener != null && !cacheSuccess) {
                    this.listener.onAdLoad();
                    this.listener.onVideoCached();
                    OptimizeLogger.log("OptimizePreLoadRewardVideoAd checkCache rewardVideo callback onAdLoad onVideoCached");
                }
                showLoadingDialog(requestInfo, true);
                showRewardVideoAd();

            } else {
                OptimizeLogger.log("OptimizePreLoadRewardVideoAd checkCache rewardVideo not playNow,缓存中的激励视频还未消费, positionId: " + requestInfo.getPositionIdMain());
            }
        }
        // Both states return here, so a ready ad that a preload call does not play stays cached
        // for the next play-now call.
        if (alreadyLoadingOrReady) {
            OptimizeLogger.log("OptimizePreLoadRewardVideoAd check Cache,RewardVideo is loading so return and wait");
            return;
        }


        OptimizeLogger.log("OptimizePreLoadRewardVideoAd check Cache return false");
        // Shows the dialog only for play-now calls; preloads start silently.
        showLoadingDialog(requestInfo, isPlayNow);
        // SDK timeout is the request timeout plus 1000 ms, e.g. a preload's 15000 ms becomes 16000
        // ms.
        ObvaDexAD obvaDexAD = new ObvaDexAD.Builder()
                .setPositionId(requestInfo.getPositionIdMain()) // 广告id
                .setTimeOut(requestInfo.getTimeOut() + 1000)         // 超时时间
                .setRewardAmount(1) // 奖励次数
                .setOrientation(Configuration.ORIENTATION_PORTRAIT)     // 视频方向
                .setRewardName("金币")                        // 奖励名称
                .build();
        this.activity = activity;
        // Marked loading before the SDK call so another loadRewardAd during the fetch takes the
        // wait path instead of starting a second load.
        rewardVideoAd.setRewardVideoAdLoading(true);
        OptimizeLogger.log("OptimizePreLoadRewardVideoAd set rewardVideoAdLoading is true adn loadRewardVideo");
        rewardVideoAd.setActivity(activity);
        // A new loader per load replaces the previous one, and it is what later cache callbacks
        // wrap.
        nativeAd = ObvaDexAdManagerHolder.get().createObvaDexAdNative();
        nativeAd.loadRewardVideo(activity, obvaDexAD, rewardVideoCacheListener);

    }


    private void playCachedAd() {
        showRewardVideoAd();
    }

    /**
     * One callback object serves every load and reads the instance's fields at callback time, so a
     * later call changing listener or playNowRequested affects a load already running.
     */
    public ObvaDexAdNative.RewardVideoADListener rewardVideoCacheListener = new ObvaDexAdNative.RewardVideoADListener() {
        @Override
        public void onAdLoad() {
            // Loads started as preloads stay silent to the caller unless a play-now request
            // arrived meanwhile.
            if (listener != null && playNowRequested) {
                listener.onAdLoad();
            }
            OptimizeLogger.log("OptimizePreLoadRewardVideoAd rewardVideoAdCacheListener onAdLoad,rewardCacheSuccessAndPlayNow: " + playNowRequested);
        }

        @Override
        public void onVideoCached() {
            OptimizeLogger.log("OptimizePreLoadRewardVideoAd rewardVideoAdCacheListener onVideoCached");
            onCacheSuccess(PreloadRewardVideoAd.this.activity, playNowRequested);
        }

        @Override
        public void onAdVideoClick() {
            OptimizeLogger.log("OptimizePreLoadRewardVideoAd rewardVideoAdCacheListener onAdVideoClick");
            // A click counts as shown, so the show timer will not report error 90001.
            rewardVideoShown = true;
            if (listener != null) {
                listener.onAdVideoClick();
            }
        }

        @Override
        public void onAdError(int errCode, String errMsg) {
            OptimizeLogger.log("OptimizePreLoadRewardVideoAd rewardVideoAdCacheListener onAdError,errCode: " + errCode + ", errMsg: " + errMsg);
            // Set before cleanup so an armed show timer does not report a second error.
            errorOccurred = true;
            if (PreloadRewardVideoAd.this.loadingDialog != null) {
                PreloadRewardVideoAd.this.loadingDialog.dismissCusDialog();
            }

            cleanRewardVideoCache(PreloadRewardVideoAd.this);

            if (listener != null) {
                listener.onAdError(errCode, errMsg);
            }
        }

        @Override
        public void onAdShow() {
            OptimizeLogger.log("OptimizePreLoadRewardVideoAd rewardVideoAdCacheListener onAdShow");
            if (listener != null) {
                listener.onAdShow();
            }
            rewardVideoShown = true;
            // The consumed wrapper is destroyed and its flags cleared before the next load begins.
            cleanRewardVideoCache(PreloadRewardVideoAd.this);

            //展示后预加载下一条广告,优先使用主Activity
            Activity lastLoadActivity = PreloadRewardVideoAd.this.activity;
            Activity mainActivity = OptimizeAdLoadManager.getInstance().mainActivity;
            OptimizeLogger.log("OptimizePreLoadRewardVideoAd call cacheNextAd method");
            // Preloads with a null listener, keeping the current caller's listener; uses the main
            // Activity unless it is null or finishing, else the last load's Activity.
            loadRewardAd(mainActivity == null || mainActivity.isFinishing() ? lastLoadActivity : OptimizeAdLoadManager.getInstance().mainActivity, requestInfo, false, null);

        }

        @Override
        public void onRewardVerify(boolean rewardVerify) {
            OptimizeLogger.log("OptimizePreLoadRewardVideoAd rewardVideoAdCacheListener onRewardVerify");
            rewardVideoShown = true;
            if (listener != null) {
                listener.onRewardVerify(rewardVerify);
            }
        }

        @Override
        public void onVideoComplete() {
            OptimizeLogger.log("OptimizePreLoadRewardVideoAd rewardVideoAdCacheListener onVideoComplete");
            if (listener != null) {
                listener.onVideoComplete();
            }
        }

        @Override
        public void onAdClose() {
            OptimizeLogger.log("OptimizePreLoadRewardVideoAd rewardVideoAdCacheListener onAdClose");
            rewardVideoShown = true;
            //5秒内重复的关闭回调不再通知
            if (System.currentTimeMillis() - lastCloseTime < 5 * 1000) {
                return;
            }
            // Only forwarded closes update the time; e.g. closes at 0 s, 3 s and 6 s forward the
            // first, drop the second (3000 < 5000) and forward the third.
            lastCloseTime = System.currentTimeMillis();
            if (listener != null) {
                listener.onAdClose();
            }

        }

        @Override
        public void onAdStatus(int resultCode, Object extra) {
            OptimizeLogger.log("OptimizePreLoadRewardVideoAd rewardVideoAdCacheListener onAdStatus code values is: " + resultCode);
            // Status 100 marks the cache apart from onVideoCached: the wrapper is rebuilt around
            // nativeAd if not ready and marked loaded, but no autoplay is scheduled here.
            if (resultCode == 100) {
                cacheSuccess =true;
                OptimizeLogger.log("OptimizePreLoadRewardVideoAd rewardVideoAdCacheListener 安全模块 resultCode is 100 and cacheSuccess,isPlayNow values is: " + playNowRequested);
                if(!rewardVideoAd.isReady()) {
                    OptimizeLogger.log("OptimizePreLoadRewardVideoAd rewardVideoAdCacheListener 安全模块 resultCode is 100 and cacheSuccess,rewardVideoAd isReady values is: " + rewardVideoAd.isReady());
                    rewardVideoAd = new OptimizeRewardVideoAd(activity, requestInfo, nativeAd);
                }
                rewardVideoAd.setRewardVideoAdLoading(false);
                rewardVideoAd.setRewardVideoLoaded(true);
                OptimizeLogger.log("OptimizePreLoadRewardVideoAd cacheSuccess 安全模块 resultCode is 100 set rewardVideoAdLoading is false and rewardVideoLoaded is true");
                MainHandlerHolder.handler.postDelayed(new CacheSuccessDismissTask(PreloadRewardVideoAd.this), 2000L);

            }

            // Only status 10 reaches the caller; other codes are logged or handled above.
            if (resultCode ==10){
                if(PreloadRewardVideoAd.this.listener !=null){
                    PreloadRewardVideoAd.this.listener.onAdStatus(resultCode,extra);
                }
            }
        }
    };

    /**
     * Used by the error, show and timer paths: clears cacheSuccess, closes the dialog and destroys
     * the wrapper, but keeps the object with both flags false for the next load.
     */
    public static void cleanRewardVideoCache(PreloadRewardVideoAd preloadAd) {
        OptimizeLogger.log("OptimizePreLoadRewardVideoAd call cleanRewardVideoCache method");
        preloadAd.cacheSuccess = false;
        if (preloadAd.loadingDialog != null) {
            preloadAd.loadingDialog.dismissCusDialog();
        }
        if (preloadAd.rewardVideoAd != null) {
            OptimizeLogger.log("OptimizePreLoadRewardVideoAd call cleanRewardVideoCache rewardVideoAd is not null");
            preloadAd.rewardVideoAd.destroy();
            preloadAd.rewardVideoAd.setRewardVideoAdLoading(false);
            preloadAd.rewardVideoAd.setRewardVideoLoaded(false);
        }

    }

    /**
     * Forwards onVideoCached only for play-now loads, makes the wrapper hold the cached native ad,
     * then may schedule playback.
     */
    public final void onCacheSuccess(Activity activity, boolean isPlayNow) {

        if (listener != null && playNowRequested) {
            OptimizeLogger.log("OptimizePreLoadRewardVideoAd rewardVideoAdCacheListener cacheSuccess,isPlayNow values is: " + isPlayNow);
            listener.onVideoCached();
        }
        // A not-ready wrapper, such as the empty first one or one cleaned after a show, is
        // replaced by one around the current nativeAd.
        if(!rewardVideoAd.isReady()) {
            rewardVideoAd = new OptimizeRewardVideoAd(activity, requestInfo, nativeAd);
        }
        rewardVideoAd.setRewardVideoAdLoading(false);
        rewardVideoAd.setRewardVideoLoaded(true);
        OptimizeLogger.log("OptimizePreLoadRewardVideoAd cacheSuccess set rewardVideoAdLoading is false and rewardVideoLoaded is true");

        // Autoplay is scheduled only while cacheSuccess is still false, i.e. before any status-100
        // callback; it runs 500 ms later on the load manager's handler.
        if (isPlayNow&&!cacheSuccess) {
            OptimizeLogger.log("OptimizePreLoadRewardVideoAd cacheSuccess and playNow，so delayed 500 call showRewardVideo method");
            OptimizeAdLoadManager.getInstance().mHandler.postDelayed(() -> {
                        playCachedAd();
                    }
                    , 500);

        }
    }


    /**
     * Uses the load manager's top Activity, not the load's; does nothing for preloads or when that
     * Activity is null, finishing or not a FragmentActivity.
     */
    public final void showLoadingDialog(RequestInfo requestInfo, boolean isPlayNow) {
        Activity activity = OptimizeAdLoadManager.getInstance().topActivity;
        if (activity != null && !activity.isFinishing() && isPlayNow && activity instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            if (loadingDialog == null) {
                loadingDialog = new OptimizeLoadingDialog();
            } else {
                // A reused dialog is dismissed before being added again; a failure here is printed
                // and ignored so the dialog is still shown.
                try {
                    loadingDialog.dismissCusDialog();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
            loadingDialog.setDismissOnBackPressed(false);
            loadingDialog.setLoadingTime(requestInfo.getDialogTimeout());
            loadingDialog.setContentView(requestInfo.getDialogView());
            loadingDialog.setLoadingContent(requestInfo.getLoadingContent());
            // commitAllowingStateLoss lets the dialog be added even after the Activity saved its
            // state.
            fragmentActivity.getSupportFragmentManager().beginTransaction().add(loadingDialog, "").commitAllowingStateLoss();
        }

    }

    /**
     * Does nothing until some wrapper exists; otherwise plays it and arms the timer.
     */
    public final void showRewardVideoAd() {
        OptimizeLogger.log("OptimizePreLoadRewardVideoAd call showRewardVideoAd method");
        if (rewardVideoAd != null) {
            rewardVideoShowing = true;
            // Resetting both flags opens a fresh window for the timer below.
            rewardVideoShown = false;
            errorOccurred = false;
            OptimizeLogger.log("OptimizePreLoadRewardVideoAd showRewardVideoAd activity is: " + rewardVideoAd.getActivity());
            rewardVideoAd.setRewardVideoAdLoading(false);
            // Clearing the flags and the Activity before showAd marks this cached ad as consumed.
            rewardVideoAd.setRewardVideoLoaded(false);
            rewardVideoAd.setActivity(null);
            OptimizeLogger.log("OptimizePreLoadRewardVideoAd call showRewardVideoAd set rewardVideoAdLoading is false and rewardVideoLoaded is fasle, activity is null");
            rewardVideoAd.showAd();

            //超时后仍未收到展示或错误回调,则清理缓存并通知错误
            MainHandlerHolder.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs after rewardVideoCallBackTimeOut times 1000 ms, e.g. 10 becomes 10000
                    // ms, and always closes the dialog.
                    if (loadingDialog != null) {
                        loadingDialog.dismissCusDialog();
                    }
                    // Any show-type callback or an SDK error cancels the report; otherwise the
                    // cache is cleaned and the caller gets error 90001.
                    if (!rewardVideoShown && !errorOccurred) {
                        OptimizeLogger.log("OptimizePreLoadRewardVideoAd call showRewardVideoAd rewardVideoAdIsShow is false, cleanRewardVideoCache");
                        cleanRewardVideoCache(PreloadRewardVideoAd.this);
                        if (listener != null) {
                            listener.onAdError(90001, "DnSdk not return nothingCallback after call showMethod,time is: " + DnGlobalConfigParams.getInstance().rewardVideoCallBackTimeOut * 1000);

                        }
                    }
                }
            }, DnGlobalConfigParams.getInstance().rewardVideoCallBackTimeOut * 1000);
        }
    }
}
