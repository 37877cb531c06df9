/*
 * Wraps a Baidu rewarded video so the mediation SDK can drive it as a custom reward ad. load
 * creates the RewardVideoAd with a listener that maps Baidu events to the base reward callbacks:
 * video cached, shown, completed, skipped, clicked, closed and reward verified. It then sets the
 * download confirmation policy and the skip dialog, and starts loading. The ad lives in one
 * volatile field that the readiness check, showAd and onDestroy all read. showAd plays only a
 * loaded, ready ad and otherwise reports a video error. Under client bidding, load success carries
 * a price parsed from Baidu's ECPM level.
 */
package com.obvadex.ads.mediation.adn.bd;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.reward.GMCustomRewardAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalConfigParams;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;

import java.util.Map;

/**
 *
 * @class describe 百度视频自定义
 */


public class CustomerBDRewardAdapter extends GMCustomRewardAdapter {
    /**
     * Declared volatile so a value written by load or onDestroy is seen by whichever thread later
     * runs callbacks, isReadyStatus or showAd.
     */
    public volatile RewardVideoAd mRewardVideoAd;

    public CustomerBDRewardAdapter() {
    }

    /**
     * Bidding type 1 is client bidding, which switches load success to the priced variant.
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    @Override
    public GMAdConstant.AdIsReadyStatus isReadyStatus() {
        return mRewardVideoAd != null && mRewardVideoAd.isReady() ? GMAdConstant.AdIsReadyStatus.AD_IS_READY : GMAdConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public void load(Context context, final GMAdSlotRewardVideo adSlotRewardVideo, GMCustomServiceConfig customServiceConfig) {
        // The listener is passed to the constructor, so it is in place before load below starts
        // the request.
        mRewardVideoAd = new RewardVideoAd(context, customServiceConfig.getADNNetworkSlotId(), new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onVideoDownloadSuccess() {
                DnLogUtils.d("DnLogMsg_RewardVideo_Adn"
                        , "DnSdk UserDefined BdAdn RewardVideo Ad onVideoDownloadSuccess");
                // A finished video download is reported as the ad's video being cached. A failed
                // download reports nothing.
                callAdVideoCache();
            }

            @Override
            public void onVideoDownloadFailed() {

            }

            @Override
            public void playCompletion() {
                DnLogUtils.d("DnLogMsg_RewardVideo_Adn"
                        , "DnSdk UserDefined BdAdn RewardVideo Ad onVideoComplete");
                callRewardVideoComplete();
            }

            @Override
            public void onAdShow() {
                DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined BdAdn RewardVideo Ad onADShow");
                callRewardedAdShow();
            }

            @Override
            public void onAdClose(float playScale) {
                DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined BdAdn RewardVideo Ad onADClose");
                callRewardedAdClosed();
            }

            @Override
            public void onRewardVerify(final boolean verified) {
                DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined BdAdn RewardVideo Ad onReward");
                // Amount and name come from the slot captured at load, falling back to 0 and an
                // empty name without a slot. The verified flag is Baidu's result passed through
                // unchanged, and custom data is always null.
                callRewardVerify(new RewardItem() {
                    @Override
                    public float getAmount() {
                        return adSlotRewardVideo != null ? adSlotRewardVideo.getRewardAmount() : 0;
                    }

                    @Override
                    public String getRewardName() {
                        return adSlotRewardVideo != null ? adSlotRewardVideo.getRewardName() : "";
                    }

                    @Override
                    public Map<String, Object> getCustomData() {
                        return null;
                    }

                    @Override
                    public boolean rewardVerify() {
                        return verified;
                    }
                });
            }

            @Override
            public void onAdLoaded() {
                if (isClientBidding()) {
                    // The ECPM level is a string. "500" gives a price of 500, while an empty or
                    // non-integer value keeps 0. Both the raw and parsed values are logged.
                    String ecpm = mRewardVideoAd.getECPMLevel();
                    DnLogUtils.d("DnLogMsg_RewardVideo_Adn"
                            , "DnSdk UserDefined BdAdn RewardVideo onAdLoaded clicentBidding,before ecpm: " + ecpm);
                    int ecpmInt = 0;
                    if (!TextUtils.isEmpty(ecpm)) {
                        try {
                            ecpmInt = Integer.parseInt(ecpm);
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    }
                    DnLogUtils.d("DnLogMsg_RewardVideo_Adn"
                            , "DnSdk UserDefined BdAdn RewardVideo onAdLoaded clicentBidding,after ecpm: " + ecpmInt);
                    callLoadSuccess(ecpmInt);
                } else {
                    DnLogUtils.d("DnLogMsg_RewardVideo_Adn"
                            , "DnSdk UserDefined BdAdn RewardVideo Ad onADLoad,no clicentBidding");
                    callLoadSuccess();
                }
            }

            @Override
            public void onAdFailed(String message) {
                DnLogUtils.d("DnLogMsg_RewardVideo_Adn"
                        , "DnSdk UserDefined BdAdn RewardVideo Ad onAdFailed:" + message);
                // Baidu supplies only a message here, so every failure is reported with the fixed
                // code 400000.
                callLoadFail(new GMCustomAdError(400000, message));
            }

            @Override
            public void onAdSkip(float playScale) {
                DnLogUtils.d("DnLogMsg_RewardVideo_Adn"
                        , "DnSdk UserDefined BdAdn RewardVideo Ad onAdSkip");
                // playScale is ignored, so any skip becomes a plain skipped callback.
                callRewardSkippedVideo();
            }

            @Override
            public void onAdClick() {
                DnLogUtils.d("DnLogMsg_RewardVideo_Adn"
                        , "DnSdk UserDefined BdAdn RewardVideo Ad onADClick");
                callRewardClick();
            }
        }, false);
        // download confirmation policy depends on the global dialog switch
        if (DnGlobalConfigParams.getInstance().bdShowDownLoadDialog) {
            // The policy number follows the global download-dialog switch and is set before load
            // so this request uses it.
            mRewardVideoAd.setDownloadAppConfirmPolicy(1);
        }else {
            mRewardVideoAd.setDownloadAppConfirmPolicy(3);
        }
        // The skip dialog is enabled whatever the global switch says.
        mRewardVideoAd.setShowDialogOnSkip(true);
        mRewardVideoAd.load();

    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extraOffer) {
        super.receiveBidResult(win, winnerPrice, loseReason, extraOffer);
        DnLogUtils.d("DnLogMsg_RewardVideo_Adn"
                , "DnSdk UserDefined BdAdn RewardVideo Ad  receiveBidResult，win: " + win + ", winnerPrice: " + winnerPrice + ",loseReason: " + loseReason);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DnLogUtils.d("DnLogMsg_RewardVideo_Adn"
                , "DnSdk UserDefined BdAdn RewardVideo Ad  onDestroy");
        // Only the reference is cleared here, without calling destroy on the Baidu object.
        // Afterwards isReadyStatus reports not ready and showAd reports a video error.
        mRewardVideoAd = null;
    }

    @Override
    public void showAd(Activity activity) {
        // Readiness is checked again here. A missing or unready ad raises callRewardVideoError
        // instead of returning silently.
        if (mRewardVideoAd != null && mRewardVideoAd.isReady()) {
            DnLogUtils.d("DnLogMsg_RewardVideo_Adn"
                    , "DnSdk UserDefined BdAdn RewardVideo Ad  call showAdMethod, isReady==true");
            // show takes no Activity, so the activity passed in is not used.
            mRewardVideoAd.show();
        } else {
            DnLogUtils.d("DnLogMsg_RewardVideo_Adn"
                    , "DnSdk UserDefined BdAdn RewardVideo Ad  call showAdMethod, isReady==false,So call VideoError");
            callRewardVideoError();
        }
    }
}
