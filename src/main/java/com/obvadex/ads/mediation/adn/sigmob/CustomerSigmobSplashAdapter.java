/*
 * Adapts a third-party splash ad to the mediation SDK's custom splash adapter contract. load
 * builds a WindSplashAdRequest for the configured slot, creates the WindSplashAD with a listener,
 * and starts loading. The listener maps load, show, click, skip and close events, and both kinds
 * of failure, to the mediation callbacks. Under client bidding, the loaded ad's eCPM string
 * becomes an int price. showAd renders into the container the caller supplies, but only once the
 * ad is ready.
 */
package com.obvadex.ads.mediation.adn.sigmob;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.splash.GMCustomSplashAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdError;

import java.util.Map;

public class CustomerSigmobSplashAdapter extends GMCustomSplashAdapter {

    public WindSplashADListener mWindSplashADListener;
    /**
     * Set in load and read by the load listener, isReadyStatus and showAd.
     */
    public WindSplashAD mSplashAd;

    /**
     * The load listener uses this to choose between the priced load-success callback and the
     * unpriced one.
     */
    public boolean isClientBidding() {
        int biddingType = getBiddingType();
        // 1: client bidding
        return biddingType == 1;
    }


    @Override
    public GMAdConstant.AdIsReadyStatus isReadyStatus() {
        // If load has not run yet, the field is null and the status is not ready.
        if (mSplashAd != null && mSplashAd.isReady()) {
            return GMAdConstant.AdIsReadyStatus.AD_IS_READY;
        }
        return GMAdConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public void load(Context context, GMAdSlotSplash gmAdSlotSplash, GMCustomServiceConfig gmCustomServiceConfig) {
        WindSplashAdRequest splashRequest = new WindSplashAdRequest(gmCustomServiceConfig.getADNNetworkSlotId(), null, null);
        // Auto-hide is set to not disabled, so the ad is allowed to hide itself.
        splashRequest.setDisableAutoHideAd(false);
        // The listener must exist before the WindSplashAD is built, because the ad takes the
        // listener in its constructor.
        mWindSplashADListener = new WindSplashADListener() {
            @Override
            public void onSplashAdSkip(String placementId) {
                DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk UserDefined SigMobAdn Splash ad  onSplashAdSkip: " + placementId);
                callSplashAdSkip();
            }

            @Override
            public void onSplashAdClick(String placementId) {
                //click
                DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk UserDefined SigMobAdn Splash ad  onSplashAdClick: " + placementId);
                callSplashAdClicked();
            }

            @Override
            public void onSplashAdLoadFail(WindAdError windAdError, String placementId) {
                // If the error object is null, the failure is reported as code 0 with an empty
                // message.
                int errCode = 0;
                String errMsg = "";
                if (windAdError != null) {
                    errCode = windAdError.getErrorCode();
                    errMsg = windAdError.getMessage();
                }
                DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk UserDefined SigMobAdn Splash ad  onSplashAdLoadFail:"
                        + ",errCode: " + errCode
                        + ",errMsg: " + errMsg
                        + ",positionId:" + placementId);
                callLoadFail(new GMCustomAdError(errCode, errMsg));
            }

            @Override
            public void onSplashAdLoadSuccess(String placementId) {
                DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk UserDefined SigMobAdn Splash ad  onADLoaded: " + placementId);
                // The price comes from mSplashAd, which is assigned before loadAd and is therefore
                // set by the time this callback fires. For example, an eCPM of "80" becomes 80,
                // while an empty or unparsable value stays 0.
                if (isClientBidding()) {
                    //RTB 开启
                    String ecpm = mSplashAd.getEcpm();
                    int price = 0;
                    if (!TextUtils.isEmpty(ecpm)) {
                        try {
                            price = Integer.parseInt(ecpm) ;
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                    DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk UserDefined SigMobAdn Splash onADLoaded,ecpm: "
                            + price);
                    callLoadSuccess(price);
                } else {
                    callLoadSuccess();
                }


            }

            @Override
            public void onSplashAdShow(String placementId) {
                DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk UserDefined SigMobAdn Splash ad  onSplashAdShow: " + placementId);
                callSplashAdShow();
            }

            @Override
            public void onSplashAdShowError(WindAdError windAdError, String placementId) {
                //开屏展示失败
                int errCode = 0;
                // A show error has no separate callback; it goes through callLoadFail with the
                // same code and message handling as a load failure.
                String errMsg = "";
                if (windAdError != null) {
                    errCode = windAdError.getErrorCode();
                    errMsg = windAdError.getMessage();
                }
                DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk UserDefined SigMobAdn Splash ad  onSplashAdShowError:"
                        + ",errCode: " + errCode
                        + ",errMsg: " + errMsg
                        + ",positionId:" + placementId);
                callLoadFail(new GMCustomAdError(errCode, errMsg));
            }

            @Override
            public void onSplashAdClose(String placementId) {
                //开屏关闭
                DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk UserDefined SigMobAdn Splash ad  onSplashAdClose: " + placementId);
                // The close event is reported as a splash dismiss.
                callSplashAdDismiss();
            }
        };
        // The ad is built with the listener already attached, and only then is loading started.
        mSplashAd = new WindSplashAD(splashRequest, mWindSplashADListener);
        mSplashAd.loadAd();
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
        // The bid result is only handed to the base class.
        super.receiveBidResult(win, winnerPrice, loseReason, extra);
    }

    @Override
    public void showAd(ViewGroup container) {
        DnLogUtils.d("DnLogMsg_Splash_Adn", "DnSdk UserDefined BdAdn Splash Ad  call showAdMethod");
        // Nothing happens unless both a loaded ad and a container exist. A call made before the ad
        // is ready is ignored and raises no callback.
        if (mSplashAd != null && container != null) {
            //拉取广告成功才展示广告
            if (mSplashAd.isReady()) {
                // Any existing views are removed from the container before the splash is shown, so
                // the ad replaces them.
                container.removeAllViews();
                mSplashAd.show(container);
            }
        }
    }


}
