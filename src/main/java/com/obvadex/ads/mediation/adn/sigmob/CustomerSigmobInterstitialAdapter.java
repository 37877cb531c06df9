/*
 * Adapts a third-party interstitial ad to the mediation SDK's custom interstitial adapter
 * contract. load builds a WindInterstitialAd for the configured slot and registers a listener, and
 * that listener turns each ad event into the matching mediation callback (load success or fail,
 * show, click, close). isReadyStatus and showAd both read the same mWindInterstitialAd field.
 * onDestroy clears that field, so after destruction the ad reports not ready and showAd does
 * nothing. Under client bidding, the ad's eCPM string is parsed to an int and sent with the
 * load-success callback.
 */
package com.obvadex.ads.mediation.adn.sigmob;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.interstitial.GMCustomInterstitialAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.interstitial.WindInterstitialAd;
import com.sigmob.windad.interstitial.WindInterstitialAdListener;
import com.sigmob.windad.interstitial.WindInterstitialAdRequest;

import java.util.Map;

public class CustomerSigmobInterstitialAdapter extends GMCustomInterstitialAdapter {
    /**
     * Created anew on every load call and set to null in onDestroy; all readiness and show checks
     * go through this field.
     */
    public WindInterstitialAd mWindInterstitialAd;
    public WindInterstitialAdListener mWindInterstitialAdListener;

    /**
     * The result decides which callLoadSuccess overload the load listener uses: the priced one or
     * the plain one.
     */
    public boolean isClientBidding() {
        int biddingType = getBiddingType();
        // 1: client bidding
        return biddingType == 1;
    }


    @Override
    public GMAdConstant.AdIsReadyStatus isReadyStatus() {
        // The null check covers calls made before load or after onDestroy, and both of those cases
        // report not ready.
        if (mWindInterstitialAd != null && mWindInterstitialAd.isReady()) {
            return GMAdConstant.AdIsReadyStatus.AD_IS_READY;
        }
        return GMAdConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public void load(Context context, GMAdSlotInterstitial gmAdSlotInterstitial, GMCustomServiceConfig gmCustomServiceConfig) {
        // The two trailing constructor arguments are passed as null; only the network slot id from
        // the service config is used.
        mWindInterstitialAd = new WindInterstitialAd(new WindInterstitialAdRequest(gmCustomServiceConfig.getADNNetworkSlotId(), null, null));

        // Each callback runs on an ad event from the network SDK and forwards it to the mediation
        // base class; a few callbacks only write a log line.
        mWindInterstitialAdListener = new WindInterstitialAdListener() {
            @Override
            public void onInterstitialAdClicked(String placementId) {
                DnLogUtils.d("DnLogMsg_Interstitial_Adn", "DnSdk UserDefined SigmobAdn Interstitial Ad InterstitialAdClicked");
                callInterstitialAdClick();
            }

            @Override
            public void onInterstitialAdPlayStart(String placementId) {
                DnLogUtils.d("DnLogMsg_Interstitial_Adn", "DnSdk UserDefined SigmobAdn Interstitial Ad InterstitialShow");
                callInterstitialShow();
            }

            @Override
            public void onInterstitialAdPlayEnd(String placementId) {
                DnLogUtils.d("DnLogMsg_Interstitial_Adn", "DnSdk UserDefined SigmobAdn Interstitial Ad InterstitialAdPlayEnd");
            }

            @Override
            public void onInterstitialAdClosed(String placementId) {
                DnLogUtils.d("DnLogMsg_Interstitial_Adn", "DnSdk UserDefined SigmobAdn Interstitial Ad InterstitialAdClosed");
                callInterstitialClosed();
            }

            @Override
            public void onInterstitialAdPlayError(WindAdError windAdError, String placementId) {
                // If windAdError is null, the failure is still reported with code 0 and an empty
                // message.
                int errCode = 0;
                String errMsg = "";
                if (windAdError != null) {
                    errCode = windAdError.getErrorCode();
                    errMsg = windAdError.getMessage();
                }
                DnLogUtils.d("DnLogMsg_Interstitial_Adn", "DnSdk UserDefined SigmobAdn Interstitial Ad InterstitialAdPlayError");
                // A playback error goes out through the same callLoadFail path that load errors
                // use.
                callLoadFail(new GMCustomAdError(errCode, errMsg));
            }

            @Override
            public void onInterstitialAdLoadError(WindAdError windAdError, String placementId) {
                int errCode = 0;
                String errMsg = "";
                if (windAdError != null) {
                    errCode = windAdError.getErrorCode();
                    errMsg = windAdError.getMessage();
                }
                DnLogUtils.d("DnLogMsg_Interstitial_Adn", "DnSdk UserDefined SigmobAdn Interstitial Ad onInterstitialAdLoadError,errCode: "
                        + errCode + ", errMsg: " + errMsg);
                callLoadFail(new GMCustomAdError(errCode, errMsg));
            }

            // The preload success and preload fail callbacks are left empty, so no mediation event
            // follows from them.
            @Override
            public void onInterstitialAdPreLoadSuccess(String placementId) {

            }

            @Override
            public void onInterstitialAdPreLoadFail(String placementId) {

            }

            @Override
            public void onInterstitialAdLoadSuccess(String placementId) {
                DnLogUtils.d("DnLogMsg_Interstitial_Adn", "DnSdk UserDefined SigmobAdn Interstitial Ad onInterstitialAdLoadSuccess");
                // Under client bidding the price is read from the ad itself once loading has
                // succeeded. For example, getEcpm "350" gives price 350. An empty string or a
                // non-integer such as "12.5" leaves the price at 0, because the parse failure is
                // caught.
                if (isClientBidding()) {
                    String ecpm = mWindInterstitialAd.getEcpm();
                    int price = 0;
                    if (!TextUtils.isEmpty(ecpm)) {
                        try {
                            price = Integer.parseInt(ecpm) ;
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                    DnLogUtils.d("DnLogMsg_Interstitial_Adn", "DnSdk UserDefined SigmobAdn Interstitial onADLoaded,ecpm: "
                            + price);
                    callLoadSuccess(price);
                } else {
                    callLoadSuccess();
                }


            }
        };
        // The listener is attached before loadAd so that no early load callback is missed.
        mWindInterstitialAd.setWindInterstitialAdListener(mWindInterstitialAdListener);
        mWindInterstitialAd.loadAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is nulled after destroy, so a later isReadyStatus or showAd does not touch the
        // destroyed ad.
        if (mWindInterstitialAd != null) {
            mWindInterstitialAd.destroy();
            mWindInterstitialAd = null;
        }
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
        // The bid result is only passed on to the base class; the network ad is not told whether
        // it won or lost.
        super.receiveBidResult(win, winnerPrice, loseReason, extra);
    }

    @Override
    public void showAd(Activity activity) {
        DnLogUtils.d("DnLogMsg_Interstitial_Adn", "DnSdk UserDefined BdAdn Interstitial Ad  Call showAdMethod");
        if (mWindInterstitialAd != null) {
            // A show request that comes before the ad is ready is dropped silently, and no
            // callback is raised for it.
            if (mWindInterstitialAd.isReady()) {
                mWindInterstitialAd.show(null);
            }
        }
    }

}
