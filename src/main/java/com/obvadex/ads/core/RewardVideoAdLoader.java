/*
 * Requests a reward video and relays the SDK's callbacks to the app event listener, the caller's
 * RewardVideoListener and the shared ad state. applyConfig is the entry point. When showAd is
 * false, it either shows tipMessage as a toast or, when there is no tip, grants the reward at once
 * by calling onRewardVerify(true) and then onAdClose on the listener. Otherwise it sets user info,
 * records adUnitId, reports the request and calls loadRewardVideoAd, which hands rewardListener to
 * OptimizeAdLoadManager. On error and close, rewardListener marks the reward video finished and
 * sets the interstitial break flag, shared with InterstitialAdLoader, back to false.
 */
package com.obvadex.ads.core;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.common.adsdk.config.AdType;
import com.common.adsdk.listener.RewardVideoListener;
import com.obvadex.appqmlfl.ads.AdSdkManager;
import com.obvadex.appqmlfl.config.AdGlobals;
import com.obvadex.appqmlfl.state.AdStateHolder;
import com.obvadex.appqmlfl.registry.Registry;
import com.obvadex.appqmlfl.request.AdRequest2;
import com.obvadex.appqmlfl.event.AdEvent;
import com.obvadex.appqmlfl.util.AdLogger;
import com.obvadex.appqmlfl.util.MessageHelper;
import com.dn.sdk.listener.DnOptimizeRewardVideoListener;
import com.dn.sdk.loadAd.OptimizeAdLoadManager;
import com.dn.sdk.loadAd.RequestInfo;
import com.obvadex.ads.mediation.v2.api.ObvaDexAdManagerHolder;

public class RewardVideoAdLoader extends BaseAdLoader {


    /**
     * Unlike the interstitial loader, nothing here clears this field, so it stays set across
     * requests until setListener replaces it.
     */
    public RewardVideoListener listener;
    public String adUnitId;

    public void clearAd() {
    }


    public void setListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    /**
     * Passes the flag straight to the manager's interstitial break setting. Both interstitial
     * entry methods reset it to false before loading, and this class resets it on reward error and
     * close.
     */
    public void setBreakAd(boolean breakAd) {
        OptimizeAdLoadManager.getInstance().breakInterstitialFullAd(breakAd);
    }

    public DnOptimizeRewardVideoListener rewardListener = new DnOptimizeRewardVideoListener() {
        @Override
        public void onAdShow() {
            // The showing flag is set before reporting or forwarding, so the caller's onAdShow
            // already sees it as true.
            AdGlobals.getInstance().setRewardVideoShowing(true);
            if (AdSdkManager.getInstance().getEventListener() != null) {
                AdSdkManager.getInstance().getEventListener().reportEvent(adUnitId, AdType.REWARD_VIDEO, "onAdShow");
            }
            if (listener != null) {
                listener.onAdShow();
            }
            AdEvent adEvent = new AdEvent();
            adEvent.eventName = "rewardvideo_onAdShow";
            Registry.getInstance().notifySections(adEvent);
        }

        @Override
        public void onAdError(int code, String msg) {
            // A failed load clears the break flag and marks the reward video finished before
            // reporting, so the shared state is reset even when no listener is set.
            OptimizeAdLoadManager.getInstance().breakInterstitialFullAd(false);
            AdStateHolder.getInstance().onRewardVideoFinished();
            if (AdSdkManager.getInstance().getEventListener() != null) {
                AdSdkManager.getInstance().getEventListener().reportEventWithStatus(adUnitId, AdType.REWARD_VIDEO, "onAdError", code, msg);
            }
            if (listener != null) {
                listener.onAdError(code, msg);
            }
        }

        @Override
        public void onAdLoad() {
            if (AdSdkManager.getInstance().getEventListener() != null) {
                AdSdkManager.getInstance().getEventListener().reportEvent(adUnitId, AdType.REWARD_VIDEO, "onAdLoaded");
            }
            if (listener != null) {
                listener.onAdLoad();
            }
            // AdStateHolder is told the video loaded only after the caller's onAdLoad has run.
            AdStateHolder.getInstance().onRewardVideoLoaded();
        }

        // Latest code and data from onAdStatus, kept so onRewardVerify can report them. They stay
        // 0 and null if no status arrived first.
        public int statusCode;
        public Object statusData;

        @Override
        public void onAdClose() {
            // Clears the showing flag and marks the reward video finished before the caller's
            // onAdClose runs.
            AdGlobals.getInstance().setRewardVideoShowing(false);
            AdStateHolder.getInstance().onRewardVideoFinished();
            if (AdSdkManager.getInstance().getEventListener() != null) {
                AdSdkManager.getInstance().getEventListener().reportEvent(adUnitId, AdType.REWARD_VIDEO, "onAdClose");
            }

            if (listener != null) {
                listener.onAdClose();
            }

            // Runs after the caller's onAdClose, so any break flag still set during that callback
            // is cleared here.
            OptimizeAdLoadManager.getInstance().breakInterstitialFullAd(false);

            AdEvent adEvent = new AdEvent();
            adEvent.eventName = "rewardvideo_onAdClose";
            // Close and completion go to Registry tabs, while onAdShow uses notifySections.
            Registry.getInstance().notifyTabs(adEvent);

        }

        @Override
        public void onAdVideoClick() {
            if (AdSdkManager.getInstance().getEventListener() != null) {
                AdSdkManager.getInstance().getEventListener().reportEvent(adUnitId, AdType.REWARD_VIDEO, "onAdVideoClick");
            }
            if (listener != null) {
                listener.onAdVideoClick();
            }
        }

        @Override
        public void onAdStatus(int code, Object data) {
            // The status is not reported to the app event listener here. It is only stored and
            // forwarded, and is reported later from onRewardVerify.
            this.statusData = data;
            this.statusCode = code;
            if (listener != null) {
                listener.onAdStatus(code, data);
            }
        }

        @Override
        public void onVideoComplete() {
            if (AdSdkManager.getInstance().getEventListener() != null) {
                AdSdkManager.getInstance().getEventListener().reportEvent(adUnitId, AdType.REWARD_VIDEO, "onVideoComplete");
            }
            if (listener != null) {
                listener.onVideoComplete();
            }
            AdEvent adEvent = new AdEvent();
            adEvent.eventName = "rewardvideo_onVideoComplete";
            Registry.getInstance().notifyTabs(adEvent);
        }

        @Override
        public void onRewardVerify(boolean rewardVerify) {
            // When rewardVerify is true, two events are reported: onAdStatus with the stored code
            // and data, then onRewardVerify. When it is false, only onRewardVerify is reported.
            if (AdSdkManager.getInstance().getEventListener() != null && rewardVerify) {
                AdSdkManager.getInstance().getEventListener().reportEventWithStatus(adUnitId, AdType.REWARD_VIDEO, "onAdStatus", statusCode, statusData);
            }
            if (AdSdkManager.getInstance().getEventListener() != null) {
                AdSdkManager.getInstance().getEventListener().reportEvent(adUnitId, AdType.REWARD_VIDEO, "onRewardVerify");
            }
            if (listener != null) {
                listener.onRewardVerify(rewardVerify);
            }
        }

        @Override
        public void onVideoCached() {
            if (AdSdkManager.getInstance().getEventListener() != null) {
                AdSdkManager.getInstance().getEventListener().reportEvent(adUnitId, AdType.REWARD_VIDEO, "onVideoCached");
            }
            if (listener != null) {
                listener.onVideoCached();
            }
        }
    };


    @Override
    public void applyConfig(AdRequest2 adRequest) {
        if (adRequest == null) {
            // A null request throws instead of returning quietly, and neither the listener nor the
            // event listener is notified.
            throw new NullPointerException(MessageHelper.format(" adRequest is null!"));
        }
        // 判断是否展示广告,不展示广告时有提示就弹出提示,否则直接回调奖励成功
        if (!adRequest.showAd) {
            // A non-empty tip shows only the toast, and the listener gets no reward callbacks.
            // With an empty tip and a null listener, the method does nothing visible and returns.
            if (!TextUtils.isEmpty(adRequest.tipMessage)) {
                Toast.makeText(AdSdkManager.getInstance().getContext(), adRequest.tipMessage, Toast.LENGTH_SHORT).show();
            } else {
                if (listener != null) {
                    listener.onRewardVerify(true);
                    listener.onAdClose();
                }
            }
            return;
        }

        AdLogger.debug("RewardVideoAD->setUserInfo=" + AdGlobals.userInfo + ",setRegisterTime=" + AdGlobals.registerTime);
        // User info is passed on only when both values are non-empty. The interstitial paths call
        // setUserInfo without this check.
        if (!TextUtils.isEmpty(AdGlobals.userInfo) && !TextUtils.isEmpty(AdGlobals.registerTime)) {
            //设置广告请求参数
            ObvaDexAdManagerHolder.setUserInfo(AdGlobals.userInfo, AdGlobals.registerTime);
        }
        // Recorded before the onAdRequest report, so that report and all rewardListener events
        // carry this unit id.
        adUnitId = adRequest.adUnitId;
        if (AdSdkManager.getInstance().getEventListener() != null) {
            AdSdkManager.getInstance().getEventListener().reportEvent(adUnitId, AdType.REWARD_VIDEO, "onAdRequest");
        }
        loadRewardVideoAd(adRequest.dialogView);
    }

    /**
     * 拉去广告
     */
    public final void loadRewardVideoAd(View view) {
        // Unlike the interstitial request, no width, height or orientation is set. The dialog view
        // is attached only when one was given.
        RequestInfo request = new RequestInfo(adUnitId, 10000);
        if (view != null) {
            request.setDialogView(view);
        }
        // No handle is kept from this call. Every later event reaches the caller only through
        // rewardListener.
        OptimizeAdLoadManager.getInstance().loadRewardVideo(request, false, rewardListener);
    }
}
