/*
 * Adapts the ADSDK full-screen interstitial to the DnBaseInterstitialFullAd flow.
 * loadInterstitialFullAd stores the proxy listener and reports platform start. If the shared init
 * flag is not set, it runs DnOptInitUtils.init first, and loadAd runs only from the success
 * callback. loadAd builds one AdRequest and one listener, keeps both in fields and preloads them;
 * show later hands that same pair to ADSDK, so it does nothing until loadAd has run. Listener
 * callbacks turn SDK events into base-class report calls. onAdStatus captures the
 * GMInterstitialFullAd object, and obtainGroMoreParams reads it to fill the ecpm, union position
 * and platform id fields used by the click, reward, exposure and display reports.
 */
package com.obvadex.ads.mediation.v2.opt.interstitial;

import android.app.Activity;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.obvadex.ad.sdk.api.ADSDK;
import com.obvadex.ad.sdk.api.AdError;
import com.obvadex.ad.sdk.api.AdRequest;
import com.obvadex.ad.sdk.api.listener.InterstitialFullAdListener;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseInterstitialFullAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnGroMoreBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.DnOptInitCallBack;
import com.obvadex.ads.mediation.v2.framework.proxy.DnInterstitialFullProxyListener;
import com.obvadex.ads.mediation.v2.opt.util.DnOptInitUtils;
import com.obvadex.ads.mediation.v2.opt.util.DnOptReportUtils;

import org.json.JSONArray;

/**
 * 类描述：穿山甲插全屏类
 */
public class DnOptGroMoreInterstitialFull extends DnBaseInterstitialFullAd {
    /**
     * Assigned only in onAdStatus codes 10, 20 and 1000, and only when data is a
     * GMInterstitialFullAd; while it stays null, obtainGroMoreParams does nothing and onAdExposure
     * skips its status bean.
     */
    public GMInterstitialFullAd mGMInterstitialFullAd;
    /**
     * Set together with mAdRequest in loadAd; show needs both to be non-null, so calling it before
     * loading completes silently does nothing.
     */
    public InterstitialFullAdListener mInterstitialFullAdListener;
    public AdRequest mAdRequest;
    public DnInterstitialFullProxyListener mDnInterstitialFullProxyListener;
    /**
     * Built once, on the first obtainGroMoreParams call that has a listener; later calls never
     * rebuild it, so groMoreCurrentAd is reported at most once per instance.
     */
    public DnGroMoreBean mDnGroMoreBean;

    @Override
    public void loadInterstitialFullAd(Activity activity, ObvaDexAD obvaDexAd, Object posBean, DnInterstitialFullProxyListener listener) {
        // Stored first because the init callbacks and every listener callback read this field
        // rather than the parameter.
        this.mDnInterstitialFullProxyListener = listener;
        // Runs before platFormAdStart and loadAd, which read base fields such as mAggregate,
        // mActivity and mPositionId.
        initGroMoreData(activity, obvaDexAd, posBean);
        platFormAdStart(mDnInterstitialFullProxyListener, mAggregate, 2);
        // The flag lives in a process-wide singleton, so one successful init lets later loads go
        // straight to loadAd.
        if (!DnGlobalVariableParams.getInstance().optInitSuccess) {
            DnLogUtils.d("DnLogMsg_Interstitial", "OptGroMore InterstitialAd not init, need call init method again");
            // The load is deferred into the success callback, so it happens asynchronously and
            // only after init finishes.
            DnOptInitUtils.init(activity, new DnOptInitCallBack() {
                @Override
                public void success() {
                    DnLogUtils.d("DnLogMsg_Interstitial", "OptGroMore InterstitialAd initSuccess");
                    DnGlobalVariableParams.getInstance().optInitSuccess = true;
                    loadAd();
                }

                @Override
                public void error(int code, String msg) {
                    DnLogUtils.e("DnLogMsg_Interstitial", "OptGroMore InterstitialAd initFail:" + msg);
                    // Clearing the flag means the next loadInterstitialFullAd call tries init
                    // again; this failure is reported with the same flag value 1 that onAdError
                    // uses before any load success.
                    DnGlobalVariableParams.getInstance().optInitSuccess = false;
                    platFormAdError(mDnInterstitialFullProxyListener, mAggregate, 2, 1, code, msg);
                    interstitialFullAdLoadError(mDnInterstitialFullProxyListener, code, msg);
                }
            });
            // Without this return, loadAd would run at once before init completes, and then a
            // second time from success().
            return;
        }
        loadAd();
    }

    @Override
    public void show() {
        // Both fields are set together in loadAd, so this only fails when no load has started on
        // this instance.
        if (mAdRequest != null && mInterstitialFullAdListener != null) {
            DnLogUtils.d("DnLogMsg_Interstitial", "DnSdk Call OptInterstitialFullAd show method!");
            ADSDK.showFullInterstitialAd(mAdRequest, mInterstitialFullAdListener);
        }
    }

    /**
     * 加载插全屏代码
     */
    private void loadAd() {
        // When adInfo is null, setAdData receives null.
        JSONArray adInfo = DnOptReportUtils.createOptAdInfo(mActivity, mAppId, mPositionId, 30, mReqid);
        // Stays null when createOptAdInfo returns null, and setAdData then receives null.
        String jsonData = null;
        if (adInfo != null) {
            jsonData = adInfo.toString();
        }
        DnLogUtils.d("DnLogMsg_Interstitial", "optGroMore interstitial jsonData: " + jsonData);

        // The reward name is concatenated with "", so a null name becomes the string "null" rather
        // than null.
        mAdRequest = new AdRequest.Builder(mActivity)
                .setAdData(jsonData)//穿山甲上传的数据
                .setCodeId(mPositionId)                    //广告id
                .setViewAcceptedWidth(mAdWidth)             //支持的宽高
                .setViewAcceptedHeight(mAdHeight)
                .setRewardName(mObvaDexAd.getRewardName() + "")          //奖励的名称
                .setRewardAmount(mObvaDexAd.getRewardAmount())   //奖励的数量
                .setRewardOrientation(mObvaDexAd.getOrientation())//横竖屏
                .setRewardExtra(mObvaDexAd.getExtendExtra())     //扩展参数
                .build();

        // Kept in a field so that show passes this exact instance to ADSDK and the show-time
        // callbacks land here too.
        mInterstitialFullAdListener = new InterstitialFullAdListener() {
            /**
             * 广告加载失败
             * @param adError 广告失败信息
             */
            @Override
            public void onAdError(AdError adError) {
                // Defaults used when adError is null: an empty message and code 0.
                String errMsg = "";
                int code = 0;
                if (adError != null) {
                    errMsg = adError.getErrorMessage();
                    code = adError.getErrorCode();
                }
                DnLogUtils.e("DnLogMsg_Interstitial", "OptGroMore 插全屏 errMsg:" + errMsg);
                // For the first error, the fourth platFormAdError argument is 2 if onAdLoaded or a
                // cache status already set mIsLoadSuccess, otherwise 1; every later error uses 2.
                // For example, an error before any load success sends (2, 1, code, msg), and a
                // second error sends (2, 2, code, msg). interstitialFullAdLoadError is called in
                // all three branches.
                if (!mIsHaveError) {
                    mIsHaveError = true;
                    if (mIsLoadSuccess) {
                        platFormAdError(mDnInterstitialFullProxyListener, mAggregate, 2, 2, code, errMsg);
                        interstitialFullAdLoadError(mDnInterstitialFullProxyListener, code, errMsg);
                    } else {
                        platFormAdError(mDnInterstitialFullProxyListener, mAggregate, 2, 1, code, errMsg);
                        interstitialFullAdLoadError(mDnInterstitialFullProxyListener, code, errMsg);
                    }
                } else {
                    platFormAdError(mDnInterstitialFullProxyListener, mAggregate, 2, 2, code, errMsg);
                    interstitialFullAdLoadError(mDnInterstitialFullProxyListener, code, errMsg);
                }
            }

            /**
             * 广告加载成功
             */
            @Override
            public void onAdLoaded() {
                DnLogUtils.d("DnLogMsg_Interstitial", "OptGroMore 插全屏 onAdLoaded");
                // Setting this changes how any later onAdError is reported.
                mIsLoadSuccess = true;
                interstitialFullAdLoad(mDnInterstitialFullProxyListener);
                platFormAdSuccess(mDnInterstitialFullProxyListener, mAggregate, 2);
            }

            /**
             *广告显示
             */
            @Override
            public void onAdShow() {
                DnLogUtils.d("DnLogMsg_Interstitial", "OptGroMore 插全屏 onAdShow");
            }

            /**
             * 广告被关闭
             */
            @Override
            public void onAdDismissed() {
                DnLogUtils.d("DnLogMsg_Interstitial", "OptGroMore 插全屏 onAdDismissed");
                // Only notifies the proxy; mAdRequest and the listener stay set, so show could
                // reuse them.
                interstitialFullClose(mDnInterstitialFullProxyListener);

            }

            /**
             * 广告被点击
             */
            @Override
            public void onAdClicked() {
                DnLogUtils.d("DnLogMsg_Interstitial", "OptGroMore 插全屏 onAdClicked");
                // Refreshes ecpm and platform fields from the shown ad before the click is
                // reported.
                obtainGroMoreParams();
                interstitialFullAdClick(mDnInterstitialFullProxyListener);
            }

            /**
             * 视频渲染失败
             */
            @Override
            public void onShowError() {
                DnLogUtils.e("DnLogMsg_Interstitial", "OptGroMore 插全屏 onShowError");
                // Uses the fixed code 10001 and a fixed message, and reports it both to the
                // show-error hook and through platFormAdError with flag 2.
                interstitialFullShowError(mDnInterstitialFullProxyListener, 10001,
                        "视频广告播放发生了错误！");
                platFormAdError(mDnInterstitialFullProxyListener, mAggregate, 2, 2,
                        10001, "视频广告播放发生了错误！");
            }

            /**
             * 播放完毕
             */
            @Override
            public void onAdVideoCompleted() {
                DnLogUtils.d("DnLogMsg_Interstitial", "OptGroMore 插全屏 onAdVideoCompleted");
                interstitialFullComplete(mDnInterstitialFullProxyListener);
            }

            /**
             * 视频播放错误
             */
            @Override
            public void onVideoError() {
                DnLogUtils.d("DnLogMsg_Interstitial", "OptGroMore 插全屏 onVideoError");
                // Same code, message and platFormAdError call as onShowError, but routed to
                // interstitialFullVideoError instead.
                interstitialFullVideoError(mDnInterstitialFullProxyListener, 10001,
                        "视频广告播放发生了错误！");
                platFormAdError(mDnInterstitialFullProxyListener, mAggregate, 2, 2,
                        10001, "视频广告播放发生了错误！");
            }

            /**
             * 跳过视频
             */
            @Override
            public void onSkippedVideo() {
                DnLogUtils.d("DnLogMsg_Interstitial", "OptGroMore 插全屏 onSkippedVideo");
                interstitialFullSkipVideo(mDnInterstitialFullProxyListener);
            }

            /**
             * 视频播放奖励
             */
            @Override
            public void onAdReward() {
                DnLogUtils.d("DnLogMsg_Interstitial", "OptGroMore 插全屏 onAdReward");
                obtainGroMoreParams();
                // Reward verification is always reported as true; the SDK gives no verify result
                // here.
                interstitialFullRewardVerify(mDnInterstitialFullProxyListener, true);
            }

            /**
             * 广告曝光
             */
            @Override
            public void onAdExposure() {
                DnLogUtils.d("DnLogMsg_Interstitial", "OptGroMore 插全屏 onAdExposure");
                // Runs first so the bean below carries the ecpm, union position and platform id of
                // the ad actually shown.
                obtainGroMoreParams();
                // The status bean, with platform type "3" and status 10, is sent only when the ad
                // object was captured, but interstitialFullAdShow fires either way.
                if (mGMInterstitialFullAd != null) {
                    DnUnionBean bean = new DnUnionBean();
                    bean.setPlatFormType("3");
                    bean.setUnionPlatFormId(String.valueOf(mCurrentPlatFormId));
                    // positionId takes mCodeId while groMorePositionId takes mPositionId; these
                    // are two separate base fields.
                    bean.setPositionId(mCodeId);
                    bean.setCurrentPositionId(mCurrentUnionPositionId);
                    bean.setGroMorePositionId(mPositionId);
                    bean.setCurrentEcpm(mCurrentEcpm);
                    bean.setReqId(mReqid);
                    bean.setAppId(mAppId);
                    interstitialFullOnAdStatus(mDnInterstitialFullProxyListener, bean, 10);
                }
                interstitialFullAdShow(mDnInterstitialFullProxyListener);
                DnLogUtils.d("DnLogMsg_Interstitial", "OptGroMore 插全屏 currentEcpm:" + mCurrentEcpm);
                DnLogUtils.d("DnLogMsg_Interstitial", "OptGroMore 插全屏 mCurrentPositionId:"
                        + mCurrentUnionPositionId);
            }

            /**
             * 广告状态回调
             * @param code 广告状态码
             * @param data 广告数据
             */
            @Override
            public void onAdStatus(int code, Object data) {
                // Only the five codes below are handled; any other code is ignored.
                switch (code) {
                    case 10:
                        DnLogUtils.d("DnLogMsg_Interstitial",
                                "OptGroMore InterstitialFullAd loadFail，code:" + code);
                        // The instanceof check already rejects null, so data is cast only when it
                        // really is a GMInterstitialFullAd.
                        if (data != null && data instanceof GMInterstitialFullAd) {
                            mGMInterstitialFullAd = (GMInterstitialFullAd) data;

                            DnOptReportUtils.interstitialFullFail(mGMInterstitialFullAd, mDnInterstitialFullProxyListener);
                            if (mGMInterstitialFullAd != null) {
                                DnLogUtils.e("DnLogMsg_Interstitial",
                                        "OptGroMore InterstitialFullAd load fail union Info: "
                                                + mGMInterstitialFullAd.getAdLoadInfoList());
                            }
                        }
                        break;
                    case 20:
                        DnLogUtils.d("DnLogMsg_Interstitial",
                                "OptGroMore InterstitialFullAd loadSuccess,code:" + code);
                        // Handled like code 10: both store the ad object, pass it to
                        // interstitialFullFail and log its load info list.
                        if (data != null && data instanceof GMInterstitialFullAd) {
                            mGMInterstitialFullAd = (GMInterstitialFullAd) data;
                            //保存广告请求失败的平台位置数据
                            DnOptReportUtils.interstitialFullFail(mGMInterstitialFullAd, mDnInterstitialFullProxyListener);
                            if (mGMInterstitialFullAd != null) {
                                DnLogUtils.e("DnLogMsg_Interstitial",
                                        "OptGroMore InterstitialFullAd load fail union Info: "
                                                + mGMInterstitialFullAd.getAdLoadInfoList());
                            }
                        }
                        break;
                    case 1000:
                        DnLogUtils.d("DnLogMsg_Interstitial",
                                "OptGroMore InterstitialFullAd cache success,code:" + code);
                        if (data != null && data instanceof GMInterstitialFullAd) {
                            DnLogUtils.d("DnLogMsg_Interstitial",
                                    "OptGroMore InterstitialFullAd cache success,get Object");
                            mGMInterstitialFullAd = (GMInterstitialFullAd) data;
                        }
                        // Marks load success even when data is not the ad object, and reports
                        // cache success with 3 where other platform calls pass 2.
                        mIsLoadSuccess = true;
                        interstitialFullAdCached(mDnInterstitialFullProxyListener);
                        platFormAdCacheSuccess(mDnInterstitialFullProxyListener, mAggregate, 3);
                        break;
                    case 100:
                        // Forwarded with tag 2 on every occurrence, with no once-only guard.
                        if (mDnInterstitialFullProxyListener != null && data != null) {
                            DnLogUtils.d("DnLogMsg_Interstitial",
                                    "OptGroMore InterstitialFullAd clickData,object: " + data.toString());
                            mDnInterstitialFullProxyListener.optDataReport(data.toString(), 2);
                        }
                        break;
                    case 90:
                        // mIsReportDisPlayData limits this forward, tagged 1, to once per
                        // instance, and obtainGroMoreParams refreshes the shared fields just
                        // before it.
                        if (!mIsReportDisPlayData && mDnInterstitialFullProxyListener != null && data != null) {
                            DnLogUtils.d("DnLogMsg_Interstitial",
                                    "OptGroMore InterstitialFullAd disPlayData,object: " + data.toString());
                            mIsReportDisPlayData = true;
                            obtainGroMoreParams();
                            mDnInterstitialFullProxyListener.optDataReport(data.toString(), 1);
                        }
                        break;
                }
            }
        };

        // Only preloads; the ad is shown later through show with the same request and listener.
        ADSDK.preloadFullInterstitialAd(mAdRequest, mInterstitialFullAdListener);
    }

    /**
     * 获取到插全屏对应的ADN数据
     */
    private void obtainGroMoreParams() {
        if (mGMInterstitialFullAd != null) {
            //获取实际返回的广告源信息
            GMAdEcpmInfo best = mGMInterstitialFullAd.getShowEcpm();
            mCurrentEcpm = best.getPreEcpm();
            mCurrentUnionPositionId = best.getAdNetworkRitId();
            // Appending "" turns a null platform name into "null", which keeps the string switch
            // below from throwing on null.
            String platFormName = best.getAdNetworkPlatformName() + "";
            DnLogUtils.d("DnLogMsg_Interstitial", "OptGroMore InterstitialFull current ad " +
                    " mCurrentPlatFormName: " + platFormName + "   currentPositionId：" + mCurrentUnionPositionId
                    + "   currentECPM: " + mCurrentEcpm);
            // Maps known names to ids; for example "gdt" gives 3 and "mintegral" gives 19. An
            // unknown name leaves mCurrentPlatFormId at its previous value.
            switch (platFormName) {
                case "pangle":
                    //穿山甲
                    mCurrentPlatFormId = 1;
                    break;
                case "gdt":
                    //优量汇
                    mCurrentPlatFormId = 3;
                    break;
                case "ks":
                    //快手
                    mCurrentPlatFormId = 7;
                    break;
                case "sigmob":
                    //sigmob
                    mCurrentPlatFormId = 18;
                    break;

                case "mintegral":
                    mCurrentPlatFormId = 19;
                    break;
                case "baidu":
                    //百度
                    mCurrentPlatFormId = 2;
                    break;
                default:
                    break;
            }

            // 自定义ADN的平台名称优先于上面的映射
            if (platFormName.equals(DnGlobalVariableParams.getInstance().ylhAdnPlatFormId)) {
                mCurrentPlatFormId = 30;

            } else if (platFormName.equals(DnGlobalVariableParams.getInstance().zkAdnPlatFormId)) {
                mCurrentPlatFormId = 0;
            } else if (platFormName.equals(DnGlobalVariableParams.getInstance().bdAdnPlatFormId)) {
                mCurrentPlatFormId = 31;
            } else if (platFormName.equals(DnGlobalVariableParams.getInstance().sigmobAdnPlatFormId)) {
                mCurrentPlatFormId = 35;
            } else if (platFormName.equals(DnGlobalVariableParams.getInstance().ksNewAdnPlatFormId)) {
                mCurrentPlatFormId = 36;

            }
            DnLogUtils.d("DnLogMsg_Interstitial", "mCurrentPlatFormId: " + mCurrentPlatFormId);
            // The null check on mDnGroMoreBean keeps later calls from re-reporting, even if ecpm
            // or platform have changed since.
            if (mDnInterstitialFullProxyListener != null && mDnGroMoreBean == null) {
                mDnGroMoreBean = new DnGroMoreBean();
                mDnGroMoreBean.setPositionId(mCurrentUnionPositionId);
                mDnGroMoreBean.setEcpm(mCurrentEcpm);
                mDnGroMoreBean.setPlatform(mCurrentPlatFormId);
                mDnInterstitialFullProxyListener.groMoreCurrentAd(mDnGroMoreBean);
            }
        }
    }
}
