/*
 * Wraps a GroMore mediated reward video ad behind the DnBaseRewardAd contract, passing every ad
 * event on to a DnRewardVideoProxyListener. loadRewardVideo stores the listener, fills shared
 * fields through initGroMoreData and reports a start event. It then loads at once if the mediation
 * config is ready, or registers a config callback that loads later. show() attaches a fresh event
 * listener to the loaded ad; on exposure and click it reads the winning network's ecpm, position
 * id and platform into the shared current-ad fields. On load failure or close the ad is destroyed
 * and the config callback unregistered, so show() only works after a successful load and before
 * close.
 */
package com.obvadex.ads.mediation.v2.gromore.reward;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalConfigParams;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.common.utils.GMAdManagerHolder;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseRewardAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnGroMoreBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnRewardVideoProxyListener;
import com.obvadex.ads.mediation.v2.gromore.util.DnGroMoreReportUtils;

/**
 * @Description GroMore激励视频
 */
public class DnGroMoreRewardVideo extends DnBaseRewardAd {

    /**
     * Null before the first load and again after destroy(); show() checks it and only logs when it
     * is null.
     */
    public GMRewardAd mTtRewardAd;
    /**
     * 激励视频回调
     */
    public GMRewardedAdListener mGMRewardedAdListener;
    /**
     * 对外层暴露接口
     */
    public DnRewardVideoProxyListener mDnRewardVideoProxyListener;

    /**
     * Used only when the config was not ready at request time; the load is posted to the global
     * handler instead of running inside the SDK callback, so loadAd runs on that handler's thread.
     */
    public GMSettingConfigCallback mSettingConfigCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            DnLogUtils.d("DnLogMsg_RewardVideo", "DnSdk GroMore RewardVideoAd start load ad，load ad in config callback");
            DnGlobalVariableParams.getInstance().dnGlobalHandler.post(new Runnable() {
                @Override
                public void run() {
                    loadAd();
                }
            });
        }
    };

    /**
     * 销毁广告
     */
    private void destroy() {
        // The null check lets destroy() be reached more than once, for example after a failure and
        // again on close, without calling destroy on a released ad.
        if (mTtRewardAd != null) {
            mTtRewardAd.destroy();
            mTtRewardAd = null;
        }
    }


    /**
     * load 激励视频
     */
    private void loadAd() {
        // The request's own user id wins; otherwise the global userId is used, and string
        // concatenation turns it into text, so a null object becomes the text null.
        String userId = TextUtils.isEmpty(mObvaDexAd.getUserID()) ? DnGlobalVariableParams.getInstance().userId + "" : mObvaDexAd.getUserID();
        // Each load creates a new GMRewardAd bound to the activity and GroMore position id
        // prepared by initGroMoreData, replacing any earlier reference.
        mTtRewardAd = new GMRewardAd(mActivity, mPositionId);
        // Mute comes from global config, volume is fixed at half, and reward name, amount and
        // orientation come from the request and base-class fields.
        GMAdSlotRewardVideo gmAdSlot = new GMAdSlotRewardVideo.Builder()
                .setMuted(DnGlobalConfigParams.getInstance().gromoreVolue)
                .setVolume(0.5f)
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setRewardName(mObvaDexAd.getRewardName()) //奖励的名称
                .setRewardAmount(mObvaDexAd.getRewardAmount())   //奖励的数量
                .setUserID(userId)//用户id
                .setUseSurfaceView(true)
                .setOrientation(mOrientation)//期望视频的播放方向
                .build();

        // These callbacks arrive later and read mTtRewardAd from the field, so they see whatever
        // destroy() or a newer load has left there.
        mTtRewardAd.loadAd(gmAdSlot, new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoAdLoad() {
                // Success is reported to the platform first, then the listener is told the ad
                // loaded, then the ad and listener go to the report utility; the 2 passed here is
                // the same value every platForm call in this class uses.
                DnLogUtils.d("DnLogMsg_RewardVideo", "DnSdk GroMore RewardVideoAd load data success  onRewardVideoAdLoad");
                //广告请求成功回调
                platFormAdSuccess(mDnRewardVideoProxyListener, mAggregate, 2);
                rewardVideoLoad(mDnRewardVideoProxyListener);
                DnGroMoreReportUtils.rewardVideoLoadFail(mTtRewardAd, mDnRewardVideoProxyListener);
            }

            // 视频广告缓存成功
            @Override
            public void onRewardVideoCached() {
                DnLogUtils.d("DnLogMsg_RewardVideo", "DnSdk GroMore RewardVideoAd load local data success onRewardVideoCached");
                // Caching is signalled separately from loading, so a caller can wait for the
                // cached event before calling show().
                rewardVideoCached(mDnRewardVideoProxyListener);
            }

            @Override
            public void onRewardVideoLoadFail(AdError error) {
                int errorCode = error.code;
                String errorMsg = error.message;
                // error.code and error.message are read directly, so this callback expects a
                // non-null AdError.
                DnLogUtils.e("DnLogMsg_RewardVideo", "DnSdk GroMore RewardVideoAd load RewardVideo ad error : " + error.code + ", " + error.message);
                if (mTtRewardAd != null) {
                    DnLogUtils.d("DnLogMsg_RewardVideo", "DnSdk GroMore RewardVideoAd loadFail union info: " + mTtRewardAd.getAdLoadInfoList());
                }
                // The first failure is reported with stage 1 and handed to the report utility
                // without rewardVideoError; any later failure uses stage 2 and does reach the
                // listener through rewardVideoError. Nothing in this class clears mIsHaveError, so
                // once set it stays set for this object.
                if (!mIsHaveError) {
                    mIsHaveError = true;
                    platFormAdError(mDnRewardVideoProxyListener, mAggregate, 2, 1, errorCode, errorMsg);
                    DnGroMoreReportUtils.rewardVideoLoadFail(mTtRewardAd, mDnRewardVideoProxyListener);
                } else {
                    platFormAdError(mDnRewardVideoProxyListener, mAggregate, 2, 2, errorCode, errorMsg);
                    rewardVideoError(errorCode, errorMsg, mDnRewardVideoProxyListener);
                }

                // Every load failure drops the config callback and destroys the ad, so a later
                // show() only logs the null-ad message.
                unregisterConfigCallback();
                destroy();
            }
        });

    }


    /**
     * @Description 获取GroMore的参数
     */
    private void obtainGroMoreParams() {
        // Called from the exposure and click callbacks, so it reads the network that actually
        // served the shown ad; with no ad it changes nothing.
        if (mTtRewardAd != null) {
            //获取到具体展示广告的ecpm
            GMAdEcpmInfo showEcpmInfo = mTtRewardAd.getShowEcpm();
            mCurrentUnionPositionId = showEcpmInfo.getAdNetworkRitId();
            mCurrentEcpm = showEcpmInfo.getPreEcpm();
            //获取当前广告所属的广告平台名称
            mCurrentPlatFormName = showEcpmInfo.getAdNetworkPlatformName();
            DnLogUtils.d("DnLogMsg_RewardVideo", "DnSdk GroMore RewardVideoAd mCurrentPlatFormName:" + mCurrentPlatFormName + "，currentECPM:" + mCurrentEcpm +
                    ", mCurrentUnionPositionId: " + mCurrentUnionPositionId);

            //平台名称映射为平台id
            switch (mCurrentPlatFormName) {
                case "pangle"://穿山甲
                    mCurrentPlatFormId = 1;
                    break;
                case "baidu"://百度
                    mCurrentPlatFormId = 2;
                    break;
                case "gdt"://广点通
                    mCurrentPlatFormId = 3;
                    break;
                case "ks"://快手
                    mCurrentPlatFormId = 7;
                    break;
                case "sigmob":
                    mCurrentPlatFormId = 18;
                    break;
                case "mintegral":
                    mCurrentPlatFormId = 19;
                    break;
                case "klevin":
                    mCurrentPlatFormId = 22;
                    break;
                default:
                    break;
            }

            //自定义adn平台
            if (mCurrentPlatFormName.equals(DnGlobalVariableParams.getInstance().ylhAdnPlatFormId)) {
                mCurrentPlatFormId = 30;
            } else if (mCurrentPlatFormName.equals(DnGlobalVariableParams.getInstance().zkAdnPlatFormId)) {
                mCurrentPlatFormId = 0;
            } else if (mCurrentPlatFormName.equals(DnGlobalVariableParams.getInstance().bdAdnPlatFormId)) {
                mCurrentPlatFormId = 31;
            } else if (mCurrentPlatFormName.equals(DnGlobalVariableParams.getInstance().sigmobAdnPlatFormId)) {
                mCurrentPlatFormId = 35;
            } else if (mCurrentPlatFormName.equals(DnGlobalVariableParams.getInstance().ksNewAdnPlatFormId)) {
                mCurrentPlatFormId = 36;
            } else if (mCurrentPlatFormName.equals(DnGlobalVariableParams.getInstance().bdFullAdnPlatFormId)) {
                mCurrentPlatFormId = 37;
            } else if (mCurrentPlatFormName.equals(DnGlobalVariableParams.getInstance().bdInterstitialAdnPlatFormId)) {
                mCurrentPlatFormId = 38;
            }
            DnLogUtils.d("DnLogMsg_RewardVideo", "DnSdk GroMore RewardVideo mCurrentPlatFormId: " + mCurrentPlatFormId);
            // The summary bean is sent only when a listener exists; the fields above are updated
            // either way.
            if (mDnRewardVideoProxyListener != null) {
                DnGroMoreBean dnGroMoreBean = new DnGroMoreBean();
                dnGroMoreBean.setPositionId(mCurrentUnionPositionId);
                dnGroMoreBean.setEcpm(mCurrentEcpm);
                dnGroMoreBean.setPlatform(mCurrentPlatFormId);
                mDnRewardVideoProxyListener.groMoreCurrentAd(dnGroMoreBean);
            }
        }
    }

    /**
     * @Description 注销配置文件回调
     */
    private void unregisterConfigCallback() {
        // Unregistering is harmless when the callback was never registered because config was
        // already loaded.
        if (mSettingConfigCallback != null) {
            GMMediationAdSdk.unregisterConfigCallback(mSettingConfigCallback);
        }
    }

    @Override
    public void loadRewardVideo(Activity activity, ObvaDexAD obvaDexAD, Object posBean, DnRewardVideoProxyListener dnRewardVideoProxyListener) {
        // The listener is stored first because initGroMoreData's results and platFormAdStart both
        // feed events to it.
        mDnRewardVideoProxyListener = dnRewardVideoProxyListener;
        //初始化公用参数
        initGroMoreData(activity, obvaDexAD, posBean);
        //上报请求广告
        platFormAdStart(mDnRewardVideoProxyListener, mAggregate, 2);
        //初始化SDK
        GMAdManagerHolder.init(mActivity, mAppId);
        //判断config配置是否拉取成功，若成功，直接load广告
        if (GMMediationAdSdk.configLoadSuccess()) {
            // Config already loaded, so the callback is never registered on this path.
            DnLogUtils.d("DnLogMsg_RewardVideo", "DnSdk GroMore RewardVideoAd configLoadSuccess and load ad");
            loadAd();
        } else {
            //注册config回调
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }

    }

    @Override
    public void show() {
        // A new listener is built on every call, replacing the one set by an earlier show().
        DnLogUtils.d("DnLogMsg_RewardVideo", "DnSdk GroMore RewardVideoAd call show method");
        if (mTtRewardAd != null) {
            mGMRewardedAdListener = new GMRewardedAdListener() {

                @Override
                public void onRewardedAdShow() {
                    DnLogUtils.d("DnLogMsg_RewardVideo", "DnSdk GroMore RewardVideoAd exposure event");
                    // The current-ad fields are refreshed before the union bean is built, so the
                    // bean carries the winning network's ecpm, position id and platform id; status
                    // 10 is then sent before the show event.
                    obtainGroMoreParams();
                    DnUnionBean dnUnionBean = new DnUnionBean();
                    dnUnionBean.setPositionId(mCodeId);
                    dnUnionBean.setAppId(mAppId);
                    dnUnionBean.setCurrentEcpm(mCurrentEcpm);
                    dnUnionBean.setCurrentPositionId(mCurrentUnionPositionId);
                    dnUnionBean.setGroMorePositionId(mPositionId);
                    dnUnionBean.setUnionPlatFormId(mCurrentPlatFormId + "");
                    dnUnionBean.setReqId(mReqid);
                    dnUnionBean.setPlatFormType("2");
                    rewardVideoStatus(mDnRewardVideoProxyListener, dnUnionBean, 10);
                    rewardVideoShow(mDnRewardVideoProxyListener);
                }

                @Override
                public void onRewardClick() {
                    DnLogUtils.d("DnLogMsg_RewardVideo", "DnSdk GroMore RewardVideoAd click event");
                    // Click also refreshes the current-ad fields, in case no exposure event came
                    // first.
                    obtainGroMoreParams();
                    rewardVideoClick(mDnRewardVideoProxyListener);
                }

                @Override
                public void onRewardedAdShowFail(@NonNull AdError error) {
                    int errorCode = error.code;
                    String errorMsg = error.message;
                    DnLogUtils.d("DnLogMsg_RewardVideo", "DnSdk GroMore RewardVideoAd  showFail,errMsg:" + errorMsg);
                    // A show failure reports stage 2 and forwards the error but does not destroy
                    // the ad or unregister the callback.
                    platFormAdError(mDnRewardVideoProxyListener, mAggregate, 2, 2, errorCode, errorMsg);
                    rewardVideoError(errorCode, errorMsg, mDnRewardVideoProxyListener);
                }


                @Override
                public void onRewardVerify(@NonNull RewardItem rewardItem) {
                    DnLogUtils.d("DnLogMsg_RewardVideo", "DnSdk GroMore RewardVideoAd rewardVerify event：" + rewardItem.rewardVerify());
                    // The verify flag from the network is passed on unchanged, true or false.
                    rewardVideoRewardVerify(rewardItem.rewardVerify(), mDnRewardVideoProxyListener);
                }

                @Override
                public void onSkippedVideo() {
                    // Skipping is only logged; the listener gets no event for it.
                    DnLogUtils.d("DnLogMsg_RewardVideo", "DnSdk GroMore RewardVideoAd skippedVideo event");
                }

                @Override
                public void onVideoComplete() {
                    DnLogUtils.d("DnLogMsg_RewardVideo", "DnSdk GroMore RewardVideoAd videoComplete event");
                    rewardVideoComplete(mDnRewardVideoProxyListener);
                }

                @Override
                public void onRewardedAdClosed() {
                    DnLogUtils.d("DnLogMsg_RewardVideo", "DnSdk GroMore RewardVideoAd close event");
                    // The listener hears about the close before the ad is destroyed, so close
                    // handlers run while mTtRewardAd is still set.
                    rewardVideoClose(mDnRewardVideoProxyListener);
                    unregisterConfigCallback();
                    destroy();
                }

                @Override
                public void onVideoError() {
                    DnLogUtils.d("DnLogMsg_RewardVideo", "DnSdk GroMore RewardVideoAd videoError event");
                    // This callback carries no AdError, so the fixed code 10001 and message are
                    // used for both the platform report and the listener.
                    platFormAdError(mDnRewardVideoProxyListener, mAggregate, 2, 2, 10001, "GroMore激励视频播放出现了错误");
                    rewardVideoError(10001, "GroMore激励视频播放出现了错误", mDnRewardVideoProxyListener);
                }
            };
            // The listener is attached before showRewardAd so the exposure callback is not missed.
            mTtRewardAd.setRewardAdListener(mGMRewardedAdListener);
            //展示广告
            mTtRewardAd.showRewardAd(mActivity);
        } else {
            // Reached before a load succeeds or after failure or close; the proxy listener is not
            // told about it.
            DnLogUtils.d("DnLogMsg_RewardVideo", "DnSdk GroMore RewardVideoAd show error: mTTRewardAd is null, please wait preload success`");
        }
    }
}
