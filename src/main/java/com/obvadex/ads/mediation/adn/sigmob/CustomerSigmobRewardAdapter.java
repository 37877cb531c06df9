/*
 * Adapts a third-party rewarded video ad to the mediation SDK's custom reward adapter contract.
 * load creates a WindRewardVideoAd for the configured slot and installs a listener that turns the
 * network's events into the matching mediation callbacks: load result, video cached, show, click,
 * completion, reward and close. isReadyStatus and showAd both check the shared
 * mWindRewardedVideoAd field, and onDestroy clears it. Under client bidding, the ad's eCPM string
 * is parsed to an int price and reported with the load success. On a reward, the amount and name
 * given to the mediation layer come from the ad slot passed to load.
 */
package com.obvadex.ads.mediation.adn.sigmob;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.reward.GMCustomRewardAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardInfo;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener;

import java.util.Map;

public class CustomerSigmobRewardAdapter extends GMCustomRewardAdapter {
    public WindRewardVideoAdListener mWindRewardVideoAdListener;
    /**
     * Set by load and cleared by onDestroy; each status check and show call goes through it.
     */
    public WindRewardVideoAd mWindRewardedVideoAd;

    /**
     * When this returns true, a load success is reported with a parsed price; otherwise it is
     * reported without one.
     */
    public boolean isClientBidding() {
        int biddingType = getBiddingType();
        // 1: client bidding
        return biddingType == 1;
    }


    @Override
    public GMAdConstant.AdIsReadyStatus isReadyStatus() {
        // Before load and after onDestroy the field is null, and both cases report not ready.
        if (mWindRewardedVideoAd != null && mWindRewardedVideoAd.isReady()) {
            return GMAdConstant.AdIsReadyStatus.AD_IS_READY;
        }
        return GMAdConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public void load(Context context, GMAdSlotRewardVideo gmAdSlotRewardVideo, GMCustomServiceConfig gmCustomServiceConfig) {
        // Only the slot id from the service config goes into the request; the other two arguments
        // are null.
        mWindRewardedVideoAd = new WindRewardVideoAd(new WindRewardAdRequest(gmCustomServiceConfig.getADNNetworkSlotId(), null, null));
        mWindRewardVideoAdListener = new WindRewardVideoAdListener() {
            @Override
            public void onRewardAdLoadSuccess(String placementId) {
                DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined SigmobAdn RewardVideo Ad onADLoad");
                // Under client bidding, a getEcpm of "120" gives price 120. An empty or
                // non-integer eCPM string falls back to 0, because the parse exception is caught
                // and only printed.
                if (isClientBidding()) {
                    String ecpm = mWindRewardedVideoAd.getEcpm();
                    int price = 0;
                    if (!TextUtils.isEmpty(ecpm)) {
                        try {
                            price = Integer.parseInt(ecpm) ;
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                    DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined SigmobAdn RewardVideo onAdLoaded,ecpm: "
                            + price);
                    callLoadSuccess(price);
                } else {
                    callLoadSuccess();
                }
                // The cached signal is sent after either load-success form, so the mediation layer
                // hears "loaded" before "cached".
                callAdVideoCache();
            }

            @Override
            public void onRewardAdPreLoadSuccess(String placementId) {

            }

            @Override
            public void onRewardAdPreLoadFail(String placementId) {

            }

            @Override
            public void onRewardAdPlayEnd(String placementId) {
                DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined SigmobAdn RewardVideo Ad onRewardAdPlayEnd");
                // The end of playback is reported as video completion, separately from the reward
                // grant that onRewardAdRewarded sends.
                callRewardVideoComplete();
            }

            @Override
            public void onRewardAdPlayStart(String placementId) {
                DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined SigmobAdn RewardVideo Ad onRewardAdPlayStart");
                callRewardedAdShow();
            }

            @Override
            public void onRewardAdPlayError(WindAdError windAdError, String placementId) {
                // A null error still produces a failure, with code 0 and an empty message.
                int errCode = 0;
                String errMsg = "";
                if (windAdError != null) {
                    errCode = windAdError.getErrorCode();
                    errMsg = windAdError.getMessage();
                }
                DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined SigmobAdn RewardVideo Ad onRewardAdPlayError，errCode: "
                        + errCode + ", errMsg: " + errMsg);
                // Playback errors are reported through callLoadFail, the same as load errors.
                callLoadFail(new GMCustomAdError(errCode, errMsg));
            }

            @Override
            public void onRewardAdLoadError(WindAdError windAdError, String placementId) {
                int errCode = 0;
                String errMsg = "";
                if (windAdError != null) {
                    errCode = windAdError.getErrorCode();
                    errMsg = windAdError.getMessage();
                }
                DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined SigmobAdn RewardVideo Ad onRewardAdLoadError，errCode: "
                        + errCode + ", errMsg: " + errMsg);
                callLoadFail(new GMCustomAdError(errCode, errMsg));
            }

            @Override
            public void onRewardAdRewarded(WindRewardInfo windRewardInfo, String placementId) {
                DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined SigmobAdn RewardVideo Ad onRewardAdRewarded");
                // The reward item always passes verification. Its amount and name are taken from
                // the slot captured from load, not from windRewardInfo.
                callRewardVerify(new RewardItem() {
                    @Override
                    public boolean rewardVerify() {
                        return true;
                    }

                    @Override
                    public float getAmount() {
                        // With no slot, the amount falls back to 0 and the name to an empty
                        // string.
                        if (gmAdSlotRewardVideo != null) {
                            return gmAdSlotRewardVideo.getRewardAmount();
                        }
                        return 0;
                    }

                    @Override
                    public String getRewardName() {
                        if (gmAdSlotRewardVideo != null) {
                            return gmAdSlotRewardVideo.getRewardName();
                        }
                        return "";
                    }

                    @Override
                    public Map<String, Object> getCustomData() {
                        // No custom data goes with the reward.
                        return null;
                    }
                });

            }

            @Override
            public void onRewardAdClosed(String placementId) {
                DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined SigmobAdn RewardVideo Ad onRewardAdClosed");
                callRewardedAdClosed();
            }

            @Override
            public void onRewardAdClicked(String placementId) {
                DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined SigmobAdn RewardVideo Ad onRewardAdClicked");
                callRewardClick();
            }
        };
        // The listener is registered before loadAd so that every load callback reaches it.
        mWindRewardedVideoAd.setWindRewardVideoAdListener(mWindRewardVideoAdListener);
        mWindRewardedVideoAd.loadAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined SigmobAdn RewardVideo Ad  onDestroy");
        // After destroy the field is set to null, so later readiness checks return not ready and
        // showAd does nothing.
        if (mWindRewardedVideoAd != null) {
            mWindRewardedVideoAd.destroy();
            mWindRewardedVideoAd = null;
        }
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
        // The bid outcome is only forwarded to the base class and never reaches the network ad.
        super.receiveBidResult(win, winnerPrice, loseReason, extra);
    }

    @Override
    public void showAd(Activity activity) {
        DnLogUtils.d("DnLogMsg_RewardVideo_Adn", "DnSdk UserDefined SigmobAdn RewardVideo Ad  call showAdMethod");
        // Only the null check guards this call; isReady is not consulted here, unlike in
        // isReadyStatus.
        if (mWindRewardedVideoAd != null) {
            mWindRewardedVideoAd.show(null);
        }
    }

}
