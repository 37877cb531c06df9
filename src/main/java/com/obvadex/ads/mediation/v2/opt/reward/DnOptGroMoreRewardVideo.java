/*
 * Adapts one reward-video placement of a mediation SDK to the DnBaseRewardAd contract.
 * loadRewardVideo stores the proxy listener, records the start and, if needed, runs the SDK init
 * first; loadAd then builds one AdRequest and one RewardVideoAdListener, which show reuses later.
 * The status and lifecycle callbacks fill the loaded ad, the winning network's ecpm, position and
 * platform id, and inherited flags. Those flags make close, display data and the first error
 * report only once, and stop the 15-second watchdog that show schedules.
 */
package com.obvadex.ads.mediation.v2.opt.reward;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.obvadex.ad.sdk.api.ADSDK;
import com.obvadex.ad.sdk.api.AdError;
import com.obvadex.ad.sdk.api.AdRequest;
import com.obvadex.ad.sdk.api.listener.RewardVideoAdListener;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseRewardAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnGroMoreBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.DnOptInitCallBack;
import com.obvadex.ads.mediation.v2.framework.proxy.DnRewardVideoProxyListener;
import com.obvadex.ads.mediation.v2.opt.util.DnOptInitUtils;
import com.obvadex.ads.mediation.v2.opt.util.DnOptReportUtils;

import org.json.JSONArray;

/**
 * Holds per-load state for one load/show cycle, so each ad request is expected to use its own
 * instance.
 */
public class DnOptGroMoreRewardVideo extends DnBaseRewardAd {

    /**
     * Set from the object in status codes 10, 20 and 1000; show does nothing but log until it is
     * non-null.
     */
    public GMRewardAd mTTRewardAd;
    public DnRewardVideoProxyListener mDnRewardVideoProxyListener;
    /**
     * Built on the first obtainGroMoreParams call that sees a listener, then kept, so
     * groMoreCurrentAd fires at most once per instance.
     */
    public DnGroMoreBean mDnGroMoreBean;
    /**
     * Both built in loadAd and passed again to ADSDK.showRewardVideoAd, so the show call is tied
     * to the same callbacks as the load.
     */
    public AdRequest mAdRequest;
    public RewardVideoAdListener mRewardVideoAdListener;

    /**
     * Entry point from the mediation framework: keeps the listener, fills the inherited request
     * fields, reports the platform start, then loads now or after a successful SDK init.
     */
    @Override
    public void loadRewardVideo(Activity activity, ObvaDexAD obvaDexAD, Object posBean,
        DnRewardVideoProxyListener rewardVideoProxyListener) {
        mDnRewardVideoProxyListener = rewardVideoProxyListener;
        // Must run before loadAd, which reads the activity, ad, app, position and request ids it
        // sets.
        initGroMoreData(activity, obvaDexAD, posBean);
        platFormAdStart(mDnRewardVideoProxyListener, mAggregate, 2);
        // The global flag is shared by all ad types, so one successful init lets later loads skip
        // straight to loadAd.
        if (!DnGlobalVariableParams.getInstance().optInitSuccess) {
            DnLogUtils.d("DnLogMsg_RewardVideo",
                "OptGroMore RewardVideoAd not init, need call init method again");
            DnOptInitUtils.init(activity, new DnOptInitCallBack() {
                @Override
                public void error(int code, String msg) {
                    DnLogUtils.e("DnLogMsg_RewardVideo",
                        "OptGroMore RewardVideoAd initFail:" + msg);
                    // A failed init is reported as an error with 1 as the fourth argument and no
                    // load is attempted; the next load retries init because the flag stays false.
                    DnGlobalVariableParams.getInstance().optInitSuccess = false;
                    platFormAdError(mDnRewardVideoProxyListener, mAggregate, 2, 1, code, msg);
                }

                @Override
                public void success() {
                    DnLogUtils.d("DnLogMsg_RewardVideo",
                        "OptGroMore RewardVideoAd initSuccess");
                    DnGlobalVariableParams.getInstance().optInitSuccess = true;
                    loadAd();
                }
            });
        } else {
            loadAd();
        }
    }

    /**
     * Reads mActivity, mObvaDexAd and the id fields, so it must only run after initGroMoreData in
     * loadRewardVideo.
     */
    private void loadAd() {
        // A null ad-info array leaves adData as the empty string, so the request is still built.
        JSONArray adInfo = DnOptReportUtils.createOptAdInfo(mActivity, mAppId, mPositionId, 30, mReqid);
        String adData = "";
        if (adInfo != null) {
            adData = adInfo.toString();
        }
        // When the ad carries no user id, the global user id is used; concatenating with "" turns
        // it into a String.
        String userID = TextUtils.isEmpty(mObvaDexAd.getUserID()) ? ""
            + DnGlobalVariableParams.getInstance().userId : mObvaDexAd.getUserID();

        // Orientation is read from the activity's configuration at request time, so a rotation
        // after loading is not reflected.
        mAdRequest = new AdRequest.Builder(mActivity)
            .setAdData(adData)
            .setCodeId(mObvaDexAd.getPositionId())
            .setRewardAmount(mObvaDexAd.getRewardAmount())
            .setRewardName(mObvaDexAd.getRewardName() + "")
            .setRewardUserID(userID)
            .setRewardExtra("")
            .setRewardOrientation(mActivity.getResources().getConfiguration().orientation).build();

        // All SDK events for both load and show arrive through this one listener instance.
        mRewardVideoAdListener = new RewardVideoAdListener() {
            @Override
            public void onAdStatus(int code, Object object) {
                DnLogUtils.d("DnLogMsg_RewardVideo",
                    "OptGroMore RewardVideoAd onAdStatus code:" + code);
                // Codes not listed here are only logged.
                switch (code) {
                    case 10:
                        DnLogUtils.d("DnLogMsg_RewardVideo",
                            "OptGroMore RewardVideoAd load fail,code:" + code);
                        // The instanceof test also rejects null, so mTTRewardAd keeps its previous
                        // value when the object is not a GMRewardAd.
                        if (object != null && object instanceof GMRewardAd) {
                            mTTRewardAd = (GMRewardAd) object;
                            DnOptReportUtils.rewardVideoLoadFail(mTTRewardAd, mDnRewardVideoProxyListener);
                            if (mTTRewardAd != null) {
                                DnLogUtils.e("DnLogMsg_RewardVideo",
                                    "OptGroMore RewardVideoAd code10 load fail union Info: "
                                        + mTTRewardAd.getAdLoadInfoList());
                            }
                        }
                        break;
                    case 20:
                        DnLogUtils.d("DnLogMsg_RewardVideo",
                            "OptGroMore RewardVideoAd  load success\uff0ccode:" + code);
                        if (object != null && object instanceof GMRewardAd) {
                            mTTRewardAd = (GMRewardAd) object;
                            DnOptReportUtils.rewardVideoLoadFail(mTTRewardAd, mDnRewardVideoProxyListener);
                            if (mTTRewardAd != null) {
                                DnLogUtils.e("OptGroMore RewardVideoAd code20 load fail union Info: "
                                    + mTTRewardAd.getAdLoadInfoList());
                            }
                        }
                        break;
                    case 90:
                        // Display data is sent once per instance; obtainGroMoreParams runs first
                        // so the winning network's values are filled before the report.
                        if (!mIsReportDisPlayData && mDnRewardVideoProxyListener != null && object != null) {
                            DnLogUtils.d("DnLogMsg_RewardVideo",
                                "OptGroMore RewardVideoAd disPlayData,object: " + object.toString());
                            mIsReportDisPlayData = true;
                            obtainGroMoreParams();
                            mDnRewardVideoProxyListener.optDataReport(object.toString(), 1);
                        }
                        break;
                    case 100:
                        // Unlike display data, click data has no once-only flag and is reported
                        // for every code-100 status.
                        if (mDnRewardVideoProxyListener != null && object != null) {
                            DnLogUtils.d("DnLogMsg_RewardVideo",
                                "OptGroMore RewardVideoAd clickData,object: " + object.toString());
                            mDnRewardVideoProxyListener.optDataReport(object.toString(), 2);
                        }
                        break;
                    // Cache success is what the framework treats as load success:
                    // platFormAdSuccess is reported before rewardVideoCached, and mTTRewardAd is
                    // refreshed first so show can proceed.
                    case 1000:
                        DnLogUtils.d("DnLogMsg_RewardVideo",
                            "OptGroMore RewardVideoAd cache success");
                        if (object != null && object instanceof GMRewardAd) {
                            mTTRewardAd = (GMRewardAd) object;
                        }
                        platFormAdSuccess(mDnRewardVideoProxyListener, mAggregate, 2);
                        rewardVideoCached(mDnRewardVideoProxyListener);
                        if (mTTRewardAd != null) {
                            DnLogUtils.e("DnLogMsg_RewardVideo",
                                "OptGroMore RewardVideoAd code1000 load fail union Info: "
                                    + mTTRewardAd.getAdLoadInfoList());
                        }
                        break;
                }
            }

            @Override
            public void onAdLoaded() {
                DnLogUtils.d("DnLogMsg_RewardVideo",
                    "OptGroMore RewardVideoAd  AdLoaded");
                rewardVideoLoad(mDnRewardVideoProxyListener);
            }

            @Override
            public void onAdError(AdError adError) {
                // A null AdError is reported with code 0 and an empty message.
                int code = 0;
                String msg = "";
                if (adError != null) {
                    code = adError.getErrorCode();
                    msg = adError.getErrorMessage();
                }
                DnLogUtils.e("DnLogMsg_RewardVideo",
                    "OptGroMore RewardVideoAd  loadfail\uff0cerrMsg:" + msg);
                // The first error before any show only records a platform error with 1 as the
                // fourth argument and sets mIsHaveError. A later error, or one after a show event,
                // reports with 2 and also calls rewardVideoError, which reaches the app.
                if (mIsHaveError || mIsHaveShow) {
                    platFormAdError(mDnRewardVideoProxyListener, mAggregate, 2, 2, code, msg);
                    rewardVideoError(code, msg, mDnRewardVideoProxyListener);
                } else {
                    mIsHaveError = true;
                    platFormAdError(mDnRewardVideoProxyListener, mAggregate, 2, 1, code, msg);
                }
            }

            @Override
            public void onAdShow() {
                DnLogUtils.d("DnLogMsg_RewardVideo",
                    "OptGroMore RewardVideoAd  show event");
            }

            // Reward, click and exposure all set mIsHaveShow, which stops the show watchdog from
            // reporting a timeout and sends later errors down the second branch of onAdError.
            @Override
            public void onAdReward() {
                mIsHaveShow = true;
                DnLogUtils.d("DnLogMsg_RewardVideo",
                    "OptGroMore RewardVideoAd  reward event");
                rewardVideoRewardVerify(true, mDnRewardVideoProxyListener);
            }

            @Override
            public void onAdVideoCompleted() {
                DnLogUtils.d("DnLogMsg_RewardVideo",
                    "OptGroMore RewardVideoAd VideoCompleted");
                rewardVideoComplete(mDnRewardVideoProxyListener);
            }

            @Override
            public void onAdDismissed() {
                // Guards against repeated dismiss callbacks so the app gets only one close.
                if (!mIsHaveClose) {
                    DnLogUtils.d("DnLogMsg_RewardVideo",
                        "OptGroMore RewardVideoAd  close event");
                    mIsHaveClose = true;
                    rewardVideoClose(mDnRewardVideoProxyListener);
                }
            }

            @Override
            public void onAdClicked() {
                mIsHaveShow = true;
                DnLogUtils.d("DnLogMsg_RewardVideo",
                    "OptGroMore RewardVideoAd  click event");
                // Refreshes the winning network's values before the click is forwarded.
                obtainGroMoreParams();
                rewardVideoClick(mDnRewardVideoProxyListener);
            }

            @Override
            public void onAdExposure() {
                DnLogUtils.d("DnLogMsg_RewardVideo",
                    "OptGroMore RewardVideoAd  exposure event");
                mIsHaveShow = true;
                // The union bean below is filled from fields that obtainGroMoreParams has just
                // refreshed; if mTTRewardAd is still null, they keep whatever values they had
                // before.
                obtainGroMoreParams();
                DnUnionBean dnUnionBean = new DnUnionBean();
                dnUnionBean.setPositionId(mCodeId);
                dnUnionBean.setAppId(mAppId);
                dnUnionBean.setCurrentEcpm(mCurrentEcpm);
                dnUnionBean.setCurrentPositionId(mCurrentUnionPositionId);
                dnUnionBean.setGroMorePositionId(mPositionId);
                dnUnionBean.setReqId(mReqid);
                dnUnionBean.setPlatFormType("3");
                dnUnionBean.setUnionPlatFormId(String.valueOf(mCurrentPlatFormId));
                rewardVideoStatus(mDnRewardVideoProxyListener, dnUnionBean, 10);
                DnLogUtils.d("DnLogMsg_RewardVideo",
                    "OptGroMore RewardVideoAd mCurrentEcpm\uff1a" + mCurrentEcpm);
                DnLogUtils.d("DnLogMsg_RewardVideo",
                    "OptGroMore RewardVideoAd mCurrentUnionPositionId\uff1a" + mCurrentUnionPositionId);
                DnLogUtils.d("DnLogMsg_RewardVideo",
                    "OptGroMore RewardVideoAd mCurrentPlatFormId\uff1a" + mCurrentPlatFormId);
                rewardVideoShow(mDnRewardVideoProxyListener);
            }
        };

        // Starts the asynchronous load; results come back only through mRewardVideoAdListener.
        ADSDK.loadRewardVideoAdData(mAdRequest, mRewardVideoAdListener);

    }

    /**
     * Reads the shown ad's ecpm info into inherited fields and maps the network name to a numeric
     * platform id, for example "ks" gives 7.
     */
    private void obtainGroMoreParams() {
        if (mTTRewardAd != null) {
            //联盟ID
            GMAdEcpmInfo showEcpm = mTTRewardAd.getShowEcpm();
            // Writes the winning network's position id, ecpm and platform name into inherited
            // fields that the exposure report and the bean below read.
            mCurrentUnionPositionId = showEcpm.getAdNetworkRitId();
            mCurrentEcpm = showEcpm.getPreEcpm();
            mCurrentPlatFormName = showEcpm.getAdNetworkPlatformName();
            DnLogUtils.d("DnLogMsg_RewardVideo",
                "GroMore RewardVideoAd mCurrentPlatFormName:"
                    + mCurrentPlatFormName + "\uff0ccurrentECPM:"
                    + mCurrentEcpm + ", mCurrentUnionPositionId: " + mCurrentUnionPositionId);
            // A name that matches none of these cases leaves mCurrentPlatFormId unchanged.
            switch (mCurrentPlatFormName) {
                case "pangle":
                    mCurrentPlatFormId = 1;
                    break;
                case "baidu":
                    mCurrentPlatFormId = 2;
                    break;
                case "gdt":
                    mCurrentPlatFormId = 3;
                    break;
                case "ks":
                    mCurrentPlatFormId = 7;
                    break;
                case "sigmob":
                    mCurrentPlatFormId = 18;
                    break;
                case "mintegral":
                    mCurrentPlatFormId = 19;
                    break;
            }
            // These global ids are checked after the switch, so a match overrides it: a name of
            // "gdt" first gives 3, but becomes 30 if it also equals ylhAdnPlatFormId. Only the
            // first matching branch applies.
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
            DnLogUtils.d("DnLogMsg_RewardVideo", "mCurrentPlatFormId: " + mCurrentPlatFormId);
            // Requires a listener; if it is null the bean is not built and a later call can still
            // build it.
            if (mDnRewardVideoProxyListener != null && mDnGroMoreBean == null) {
                mDnGroMoreBean = new DnGroMoreBean();
                mDnGroMoreBean.setPositionId(mCurrentUnionPositionId);
                mDnGroMoreBean.setEcpm(mCurrentEcpm);
                mDnGroMoreBean.setPlatform(mCurrentPlatFormId);
                DnLogUtils.d("DnLogMsg_RewardVideo",
                    "OptGroMore RewardVideoAd groMoreCurrentAd listener before");
                mDnRewardVideoProxyListener.groMoreCurrentAd(mDnGroMoreBean);
                DnLogUtils.d("DnLogMsg_RewardVideo",
                    "OptGroMore RewardVideoAd groMoreCurrentAd listener after");
            }
        }
    }

    /**
     * Shows the cached ad, or only logs if loading has not produced a cached ad yet, and in both
     * cases starts a timeout check.
     */
    @Override
    public void show() {
        if (mAdRequest != null && mRewardVideoAdListener != null && mTTRewardAd != null) {
            DnLogUtils.d("DnLogMsg_RewardVideo",
                "OptGroMore RewardVideoAd call show method");
            ADSDK.showRewardVideoAd(mAdRequest, mRewardVideoAdListener);
        } else {
            DnLogUtils.e("DnLogMsg_RewardVideo",
                "OptGroMore RewardVideoAd show error: mTTRewardAd is null, please wait preload success`");
        }
        // The watchdog is scheduled on both branches, so a show call without a cached ad also ends
        // in a timeout error unless an error or show event already set a flag.
        DnGlobalVariableParams.getInstance().dnGlobalHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 15 * 1000 = 15000 ms later on the global handler; if no reward, click,
                // exposure or first error has arrived by then, it reports code 10001 with the
                // escaped message through both the platform error and the app error paths.
                if (!mIsHaveShow && !mIsHaveError) {
                    DnLogUtils.d("DnLogMsg_RewardVideo",
                        "OptGroMore RewardVideoAd Call Show method ,15 seconds later not get any callback, so  Sdk return error");
                    int code = 10001;
                    String msg = "\u8c03\u7528GroMore SDK Show\u65b9\u6cd5\u540e\uff0c\u5341\u4e94\u79d2\u4e4b\u5185SDK\u6ca1\u6709\u8fd4\u56de\u7ed9\u56de\u8c03!";
                    platFormAdError(mDnRewardVideoProxyListener, mAggregate, 2, 2, code, msg);
                    rewardVideoError(code, msg, mDnRewardVideoProxyListener);
                }
            }
        }, 15 * 1000);
    }
}
