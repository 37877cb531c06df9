/*
 * Wraps a Baidu express interstitial ad so the mediation SDK can load, show and destroy it like
 * its own custom interstitial. load builds the Baidu ad only when given an Activity, attaches a
 * listener that forwards Baidu's load, exposure, click and close events to the base class
 * callbacks, and then starts the request. The ad object lives in one field that isReadyStatus,
 * showAd and onDestroy all read, so load must run first. After onDestroy the field is null, so
 * readiness reports not ready and showAd does nothing. Under client bidding, load success carries
 * a price parsed from Baidu's ECPM level.
 */
package com.obvadex.ads.mediation.adn.bd;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.interstitial.GMCustomInterstitialAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalConfigParams;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;

import java.util.Map;

/**
 * * @class describe 百度插屏自定义
 */

public class CustomerBDInterstitialAdapter extends GMCustomInterstitialAdapter {
    /**
     * Assigned only in load and cleared in onDestroy, so it is null before the first Activity load
     * and after destruction.
     */
    public ExpressInterstitialAd mExpressInterstitialAd;

    public CustomerBDInterstitialAdapter() {

    }

    /**
     * A bidding type of 1 counts as client bidding. Any other value takes the plain success path,
     * which reports no price.
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    @Override
    public GMAdConstant.AdIsReadyStatus isReadyStatus() {
        // Needs both a live object and Baidu's own ready flag. A loaded but unplayable ad still
        // reports not ready.
        if (mExpressInterstitialAd != null && mExpressInterstitialAd.isReady()) {
            return GMAdConstant.AdIsReadyStatus.AD_IS_READY;
        } else {
            return GMAdConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }

    @Override
    public void load(final Context context, GMAdSlotInterstitial adSlotInterstitial, GMCustomServiceConfig customServiceConfig) {
        // A non-Activity context fails at once with code 40000 and creates no Baidu object, so an
        // ad from an earlier load stays in the field.
        if (context instanceof Activity) {
            mExpressInterstitialAd = new ExpressInterstitialAd(context, customServiceConfig.getADNNetworkSlotId());
            mExpressInterstitialAd.setLoadListener(new ExpressInterstitialListener() {

                @Override
                public void onNoAd(int statusCode, String message) {
                    DnLogUtils.d("DnLogMsg_Interstitial_Adn"
                            , "DnSdk UserDefined BDAdn Interstitial Ad onNoAd: " + message);
                    // onNoAd and onAdFailed both end the load as a failure, passing Baidu's code
                    // and message through unchanged.
                    callLoadFail(new GMCustomAdError(statusCode, message));
                }

                @Override
                public void onADLoaded() {
                    DnLogUtils.d("DnLogMsg_Interstitial_Adn"
                            , "DnSdk UserDefined BdAdn Interstitial Ad onADReceive");
                    if (isClientBidding()) {
                        // The ECPM level arrives as a string. "350" gives a price of 350. An empty
                        // string, or a value such as "3.5" that makes parseInt throw, leaves the
                        // price at 0.
                        String ecpm = mExpressInterstitialAd.getECPMLevel();
                        int ecpmInt = 0;
                        if(!TextUtils.isEmpty(ecpm)) {
                            try {
                                ecpmInt = Integer.parseInt(ecpm);
                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        }
                        DnLogUtils.d("DnLogMsg_Interstitial_Adn"
                                , "DnSdk UserDefined BdAdn Interstitial onADLoaded,ecpm: " + ecpmInt);
                        callLoadSuccess(ecpmInt);
                    } else {
                        callLoadSuccess();
                    }
                }

                @Override
                public void onAdFailed(int code, String message) {
                    DnLogUtils.d("DnLogMsg_Interstitial_Adn"
                            , "DnSdk UserDefined BDAdn Interstitial Ad onAdFailed: " + message);
                    callLoadFail(new GMCustomAdError(code, message));
                }

                @Override
                public void onAdClick() {
                    DnLogUtils.d("DnLogMsg_Interstitial_Adn"
                            , "DnSdk UserDefined BDAdn Interstitial Ad onAdClick");
                    callInterstitialAdClick();
                }

                @Override
                public void onAdClose() {
                    DnLogUtils.d("DnLogMsg_Interstitial_Adn"
                            , "DnSdk UserDefined BDAdn Interstitial Ad onAdClose");
                    callInterstitialClosed();
                }

                @Override
                public void onAdCacheFailed() {
                    // The cache callbacks only log, because success was already reported in
                    // onADLoaded.
                    DnLogUtils.d("DnLogMsg_Interstitial_Adn"
                            , "DnSdk UserDefined BDAdn Interstitial Ad onAdCacheFailed");
                }

                @Override
                public void onAdCacheSuccess() {
                    DnLogUtils.d("DnLogMsg_Interstitial_Adn"
                            , "DnSdk UserDefined BDAdn Interstitial Ad onAdCacheSuccess");
                }

                @Override
                public void onLpClosed() {

                }

                @Override
                public void onADExposureFailed() {
                    // A failed exposure is only logged, so the base class hears of no show for
                    // that attempt.
                    DnLogUtils.d("DnLogMsg_Interstitial_Adn"
                            , "DnSdk UserDefined BDAdn Interstitial Ad onADExposureFailed");
                }

                @Override
                public void onADExposed() {
                    DnLogUtils.d("DnLogMsg_Interstitial_Adn"
                            , "DnSdk UserDefined BDAdn Interstitial Ad onADExposure");
                    // Show is reported on Baidu's exposure event rather than when showAd is
                    // called.
                    callInterstitialShow();
                }

                @Override
                public void onVideoDownloadSuccess() {
                }

                @Override
                public void onVideoDownloadFailed() {
                }
            });
            // The global download-dialog switch is applied before load so it takes effect for this
            // request.
            mExpressInterstitialAd.setDialogFrame(DnGlobalConfigParams.getInstance().bdShowDownLoadDialog);
            // The listener is attached before load, so every callback from this request reaches
            // it.
            mExpressInterstitialAd.load();
        } else {
            callLoadFail(new GMCustomAdError(40000, "ylh Interstitial Ad context is not Activity"));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The Baidu ad is destroyed and the field cleared after the base teardown. Later showAd
        // calls then do nothing.
        if (mExpressInterstitialAd != null) {
            mExpressInterstitialAd.destroy();
            mExpressInterstitialAd = null;
        }
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> adm) {
        // The bid outcome is handled by the base class and then logged. None of it is passed on to
        // the Baidu ad.
        super.receiveBidResult(win, winnerPrice, loseReason, adm);
        DnLogUtils.d("DnLogMsg_Interstitial_Adn"
                , "DnSdk UserDefined BdAdn Interstitial Ad  receiveBidResult，win: " + win + ", winnerPrice: " + winnerPrice + ",loseReason: " + loseReason);
    }

    @Override
    public void showAd(Activity activity) {
        DnLogUtils.d("DnLogMsg_Interstitial_Adn"
                , "DnSdk UserDefined BdAdn Interstitial Ad  Call showAdMethod");
        // Without a loaded ad the call is silently ignored and no error callback is raised.
        // Readiness is not rechecked here.
        if (mExpressInterstitialAd != null) {
            mExpressInterstitialAd.show(activity);
        }
    }
}
