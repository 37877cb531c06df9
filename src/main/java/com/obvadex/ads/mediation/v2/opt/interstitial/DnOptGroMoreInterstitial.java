/*
 * Adapts one interstitial ad slot to the ADSDK mediation SDK and passes its events to a
 * DnInterstitialProxyListener through the reporting helpers inherited from DnBaseInterstitialAd.
 * loadInterstitialAd stores the listener and load type and reports the request start. Once the
 * shared init flag in DnGlobalVariableParams is set, it calls preloadInterstitial, which builds
 * the AdRequest and InterstitialAdListener and keeps both in fields. With load type 1 the ad is
 * shown as soon as it loads; otherwise onAdLoaded only sets mLoadAdSuccess, and a later show()
 * call displays it, which needs load type 2. Exposure, click and display callbacks call
 * obtainGroMoreParams to read the served network, position and eCPM from the GMInterstitialAd
 * captured in the status callback.
 */
package com.obvadex.ads.mediation.v2.opt.interstitial;

import android.app.Activity;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.obvadex.ad.sdk.api.ADSDK;
import com.obvadex.ad.sdk.api.AdError;
import com.obvadex.ad.sdk.api.AdRequest;
import com.obvadex.ad.sdk.api.listener.InterstitialAdListener;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseInterstitialAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnGroMoreBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.DnOptInitCallBack;
import com.obvadex.ads.mediation.v2.framework.proxy.DnInterstitialProxyListener;
import com.obvadex.ads.mediation.v2.opt.util.DnOptInitUtils;
import com.obvadex.ads.mediation.v2.opt.util.DnOptReportUtils;

import org.json.JSONArray;

/**
 * The fields declared here are filled by preloadInterstitial and the status callback, and read by
 * show() and obtainGroMoreParams; the other flags and ids used below are inherited.
 */
public class DnOptGroMoreInterstitial extends DnBaseInterstitialAd {

    /**
     * 广告请求参数封装类
     */
    public AdRequest mAdRequest;

    /**
     * GroMore 插页广告对象
     */
    public GMInterstitialAd mTTInterstitialAd;
    /**
     * 插页代理回调
     */
    public DnInterstitialProxyListener mDnInterstitialProxyListener;

    /**
     * 当前展示广告信息
     */
    public DnGroMoreBean mDnGroMoreBean;

    /**
     * 插页广告回调
     */
    public InterstitialAdListener mInterstitialAdListener;

    /**
     * The listener and load type are stored first because every later report and the branch in
     * onAdLoaded read them. The steps then run in order: set up data from the arguments, report
     * the start, initialise if the shared flag is false, and preload.
     */
    @Override
    public void loadInterstitialAd(Activity activity, ObvaDexAD obvaDexAD, Object posBean, int loadType, DnInterstitialProxyListener dnInterstitialProxyListener) {
        mDnInterstitialProxyListener = dnInterstitialProxyListener;
        mLoadType = loadType;
        //初始化数据
        initGroMoreData(activity, obvaDexAD, posBean);
        //上报广告开始请求
        platFormAdStart(mDnInterstitialProxyListener, mAggregate, 2);
        //gro 核心初始化
        if (!DnGlobalVariableParams.getInstance().optInitSuccess) {
            // When the shared flag is false, the SDK is initialised here and the preload only
            // happens in the success callback. On failure no request is made, and the error is
            // reported with kind 1, the same value used for a first load error.
            DnLogUtils.d("DnLogMsg_Interstitial", "OptGroMore InterstitialAd not init, need call init method again");
            //聚合核心初始化
            DnOptInitUtils.init(activity, new DnOptInitCallBack() {
                @Override
                public void success() {
                    DnLogUtils.d("DnLogMsg_Interstitial", "OptGroMore InterstitialAd initSuccess");
                    // Setting the shared flag lets later loads that check it skip this
                    // initialisation step.
                    DnGlobalVariableParams.getInstance().optInitSuccess = true;
                    preloadInterstitial();
                }

                @Override
                public void error(int code, String message) {
                    DnLogUtils.e("DnLogMsg_Interstitial", "OptGroMore InterstitialAd initFail:" + message);
                    DnGlobalVariableParams.getInstance().optInitSuccess = false;
                    platFormAdError(mDnInterstitialProxyListener, mAggregate, 2, 1, code, message);
                }
            });
        } else {
            //直接调用拉起广告
            preloadInterstitial();
        }
    }

    /**
     * With load type 1 the ad was already shown from onAdLoaded and mLoadAdSuccess stays false, so
     * this call only logs. A load type such as 3 also lands in the not-loaded branch even after a
     * successful load, because mLoadAdSuccess alone is not enough.
     */
    @Override
    public void show() {
        DnLogUtils.d("DnLogMsg_Interstitial", "Opt groMore InterstitialAd show");
        // Showing needs loadType 2, a finished load, and the request and listener built in
        // preloadInterstitial. Otherwise it only logs the reason.
        if (mLoadType == 2 && mLoadAdSuccess && mAdRequest != null && mInterstitialAdListener != null) {
            ADSDK.showInterstitialAd(mAdRequest, mInterstitialAdListener);
        } else if (mAdRequest != null && mInterstitialAdListener != null) {
            DnLogUtils.d("DnLogMsg_Interstitial", "Opt groMore InterstitialAd show fail,reason is not load success ");
        } else {
            DnLogUtils.d("DnLogMsg_Interstitial", "Opt groMore InterstitialAd show fail,reason is  object is null");
        }
    }

    /**
     * 获取 GroMore 当前广告的相关信息
     */
    private void obtainGroMoreParams() {
        // Does nothing until a status callback has stored the ad object. Each call reads the
        // served ad's eCPM, network position id and network name again into the inherited fields,
        // so they hold the most recent values.
        if (mTTInterstitialAd != null) {
            GMAdEcpmInfo showEcpm = mTTInterstitialAd.getShowEcpm();
            mCurrentEcpm = showEcpm.getPreEcpm();
            mCurrentUnionPositionId = showEcpm.getAdNetworkRitId();
            mCurrentPlatFormName = showEcpm.getAdNetworkPlatformName();
            DnLogUtils.d("DnLogMsg_Interstitial", "OptGroMore Interstitial current ad "
                    + " mCurrentPlatFormName: " + mCurrentPlatFormName
                    + "   currentPositionId："
                    + mCurrentUnionPositionId
                    + "   currentECPM: " + mCurrentEcpm);
            // Maps the network name to a numeric platform id, for example "gdt" gives 3. An
            // unknown name leaves mCurrentPlatFormId at its previous value.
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
                default:
                    break;
            }
            // The configured names are checked after the switch, so a match here overrides it. For
            // example, if "ks" is also the configured ksNewAdnPlatFormId value, the id becomes 36
            // instead of 7.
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
            }
            DnLogUtils.d("DnLogMsg_Interstitial", "mCurrentPlatFormId: " + mCurrentPlatFormId);
            // The bean is built once per instance. Later calls update the fields but do not notify
            // the proxy listener again.
            if (mDnInterstitialProxyListener != null && mDnGroMoreBean == null) {
                mDnGroMoreBean = new DnGroMoreBean();
                mDnGroMoreBean.setPositionId(mCurrentUnionPositionId);
                mDnGroMoreBean.setEcpm(mCurrentEcpm);
                mDnGroMoreBean.setPlatform(mCurrentPlatFormId);
                mDnInterstitialProxyListener.groMoreCurrentAd(mDnGroMoreBean);
            }
        }
    }

    /**
     * Builds the request and the callback object and stores both in fields, because show() and
     * onAdLoaded reuse them, then starts the preload.
     */
    private void preloadInterstitial() {
        // If no ad info array comes back, jsonData stays null and is passed to setAdData as null.
        JSONArray adInfo = DnOptReportUtils.createOptAdInfo(mActivity, mAppId, mPositionId, 30, mReqid);
        String jsonData = null;
        if (adInfo != null) {
            jsonData = adInfo.toString();
        }
        DnLogUtils.d("DnLogMsg_Interstitial", "optGroMore interstitial jsonData: " + jsonData);
        //构建广告参数封装类
        mAdRequest = new AdRequest.Builder(mActivity)
                .setAdData(jsonData)
                .setCodeId(mObvaDexAd.getPositionId())
                .setViewAcceptedWidth(mAdWidth)
                .setViewAcceptedHeight(mAdHeight)
                .build();
        //插页广告请求回调
        mInterstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onAdShow() {
                DnLogUtils.d("DnLogMsg_Interstitial", "OptGroMore InterstitialAd show event");
                interstitialShow(mDnInterstitialProxyListener);
            }

            @Override
            public void onAdError(AdError adError) {
                // A null AdError is reported as code 0 with an empty message, here and in both
                // branches below.
                DnLogUtils.e("DnLogMsg_Interstitial", "OptGroMore InterstitialAd load fail，errMsg:" + (adError != null ? adError.getErrorMessage() : ""));
                // Only the first error before any exposure or click counts as a load failure (kind
                // 1). Any later error, or one after the ad was shown, is reported as kind 2 and
                // also forwarded as an interstitial error.
                if (!mIsHaveError && !mIsHaveShow) {
                    mIsHaveError = true;
                    platFormAdError(mDnInterstitialProxyListener, mAggregate, 2, 1,
                            adError != null ? adError.getErrorCode() : 0,
                            adError != null ? adError.getErrorMessage() : "");
                } else {
                    platFormAdError(mDnInterstitialProxyListener, mAggregate, 2, 2,
                            adError != null ? adError.getErrorCode() : 0,
                            adError != null ? adError.getErrorMessage() : "");
                    interstitialError(mDnInterstitialProxyListener, adError != null ? adError.getErrorCode() : 0, adError != null ? adError.getErrorMessage() : "");
                }
            }

            @Override
            public void onAdDismissed() {
                DnLogUtils.d("DnLogMsg_Interstitial", "OptGroMore InterstitialAd close event");
                interstitialClosed(mDnInterstitialProxyListener);
            }

            @Override
            public void onAdStatus(int code, Object object) {
                DnLogUtils.d("DnLogMsg_Interstitial", "OptGroMore InterstitialAd onAdStatus, code:" + code);
                switch (code) {
                    case 90:
                        // Code 90 carries display data, and mIsReportDisPlayData limits it to one
                        // report. obtainGroMoreParams runs before the report, so the proxy
                        // listener gets groMoreCurrentAd first when the ad object is already
                        // stored.
                        if (!mIsReportDisPlayData && mDnInterstitialProxyListener != null && object != null) {
                            DnLogUtils.d("DnLogMsg_Interstitial", "OptGroMore InterstitialAd disPlayData, object: " + object.toString());
                            mIsReportDisPlayData = true;
                            obtainGroMoreParams();
                            mDnInterstitialProxyListener.optDataReport(object.toString(), 1);
                        }
                        break;
                    case 100:
                        // Code 100 carries click data and is reported on every occurrence, with no
                        // once-only flag.
                        if (mDnInterstitialProxyListener != null && object != null) {
                            DnLogUtils.d("DnLogMsg_Interstitial", "OptGroMore InterstitialAd clickData,object: " + object.toString());
                            mDnInterstitialProxyListener.optDataReport(object.toString(), 2);
                        }
                        break;
                    case 20:
                        DnLogUtils.d("DnLogMsg_Interstitial", "OptGroMore InterstitialAd load success，code:" + code);
                        // Codes 20 and 10 both hand over the GMInterstitialAd and pass it to the
                        // same report helper. Keeping it in mTTInterstitialAd is what lets
                        // obtainGroMoreParams read eCPM and network info later.
                        if (object != null && object instanceof GMInterstitialAd) {
                            mTTInterstitialAd = (GMInterstitialAd) object;
                            DnOptReportUtils.interstitialLoadFail(mTTInterstitialAd, mDnInterstitialProxyListener);
                        }
                        break;
                    case 10:
                        DnLogUtils.d("DnLogMsg_Interstitial", "OptGroMore InterstitialAd loadFail, code:" + code);
                        if (object != null && object instanceof GMInterstitialAd) {
                            mTTInterstitialAd = (GMInterstitialAd) object;
                            DnOptReportUtils.interstitialLoadFail(mTTInterstitialAd, mDnInterstitialProxyListener);
                            // On code 10, the per-network load info list is also logged, to show
                            // which networks did not fill.
                            if (mTTInterstitialAd != null) {
                                DnLogUtils.e("DnLogMsg_Interstitial", "OptGroMore InterstitialAd load fail union Info: " + mTTInterstitialAd.getAdLoadInfoList());
                            }
                        }
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onAdLoaded() {
                DnLogUtils.d("DnLogMsg_Interstitial", "OptGroMore InterstitialAd AdLoaded");
                platFormAdSuccess(mDnInterstitialProxyListener, mAggregate, 2);
                // Load type 1 shows the ad right away, after reporting the load. Other types set
                // mLoadAdSuccess and wait for show(), which accepts only type 2.
                if (mLoadType == 1 && mAdRequest != null && mInterstitialAdListener != null) {
                    interstitialAdLoad(mDnInterstitialProxyListener);
                    ADSDK.showInterstitialAd(mAdRequest, mInterstitialAdListener);
                } else {
                    mLoadAdSuccess = true;
                    interstitialAdLoad(mDnInterstitialProxyListener);
                }
            }

            @Override
            public void onAdExposure() {
                DnLogUtils.d("DnLogMsg_Interstitial", "OptGroMore InterstitialAd exposure event");
                // Once the ad is marked as shown, any later onAdError takes the kind-2 path.
                mIsHaveShow = true;
                obtainGroMoreParams();
                // The union bean joins the slot ids with the values obtainGroMoreParams just read.
                // It is sent as status 10 before the exposure event is forwarded.
                DnUnionBean dnUnionBean = new DnUnionBean();
                dnUnionBean.setPositionId(mCodeId);
                dnUnionBean.setAppId(mAppId);
                dnUnionBean.setGroMorePositionId(mPositionId);
                dnUnionBean.setCurrentEcpm(mCurrentEcpm);
                dnUnionBean.setCurrentPositionId(mCurrentUnionPositionId);
                dnUnionBean.setReqId(mReqid);
                dnUnionBean.setPlatFormType("3");
                dnUnionBean.setUnionPlatFormId(String.valueOf(mCurrentPlatFormId));
                interstitialStatus(mDnInterstitialProxyListener, dnUnionBean, 10);
                DnLogUtils.d("DnLogMsg_Interstitial", "OptGroMore InterstitialAd mCurrentEcpm：" + mCurrentEcpm);
                DnLogUtils.d("DnLogMsg_Interstitial", "OptGroMore InterstitialAd mCurrentUnionPositionId：" + mCurrentUnionPositionId);
                DnLogUtils.d("DnLogMsg_Interstitial", "OptGroMore InterstitialAd mCurrentPlatFormId：" + mCurrentPlatFormId);
                interstitialExposure(mDnInterstitialProxyListener);
            }

            @Override
            public void onAdClicked() {
                DnLogUtils.d("DnLogMsg_Interstitial", "OptGroMore InterstitialAd click event");
                // A click also sets mIsHaveShow, so errors after a click take the kind-2 path even
                // if no exposure event came in.
                mIsHaveShow = true;
                obtainGroMoreParams();
                interstitialClick(mDnInterstitialProxyListener);
            }

        };
        //拉取广告逻辑
        ADSDK.preloadInterstitialAd(mAdRequest, mInterstitialAdListener);
    }
}
