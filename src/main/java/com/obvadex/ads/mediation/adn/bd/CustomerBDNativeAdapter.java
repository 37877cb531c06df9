/*
 * Wraps Baidu express feed (template) ads as custom native ads for the mediation SDK. load creates
 * a BaiduNativeManager for the slot id and builds request parameters that carry the slot size only
 * when both sides are positive. It then sets the app sid from the slot's Baidu option and requests
 * express ads with a listener. On success the listener wraps just the first returned response in a
 * BaiduNativeExpressAd, adds a bid price under client bidding, and reports a one-element list.
 * Baidu errors and empty results become callLoadFail.
 */
package com.obvadex.ads.mediation.adn.bd;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomBaseNativeAd;
import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomNativeAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 *
 * @class describe 百度模板自定义
 */

public class CustomerBDNativeAdapter extends GMCustomNativeAdapter {
    /**
     * Both are kept in fields, so the manager and listener stay referenced after load returns.
     */
    public BaiduNativeManager.ExpressAdListener mExpressAdListener;
    public BaiduNativeManager mBaiduNativeManager;

    public CustomerBDNativeAdapter() {
    }

    /**
     * Bidding type 1 means client bidding, which decides whether a price is attached to the loaded
     * ad.
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    @Override
    public void load(Context context, final GMAdSlotNative adSlotNative, GMCustomServiceConfig customServiceConfig) {
        mBaiduNativeManager = new BaiduNativeManager(context, customServiceConfig.getADNNetworkSlotId());
        // Non-positive slot sizes stay 0, and a 0 on either side drops both from the request. A
        // 600x300 slot sends both values, while 600x0 sends no size at all.
        int expectedWidth = 0;
        int expectedHeight = 0;
        if (adSlotNative.getWidth() > 0) {
            expectedWidth = adSlotNative.getWidth();
        }
        if (adSlotNative.getHeight() > 0) {
            expectedHeight = adSlotNative.getHeight();
        }
        RequestParameters.Builder builder = new RequestParameters.Builder();
        if (expectedWidth > 0 && expectedHeight > 0) {
            builder.setWidth(expectedWidth);
            builder.setHeight(expectedHeight);
        }
        // The slot's Baidu option is dereferenced directly, so the slot must carry one.
        mBaiduNativeManager.setAppSid(adSlotNative.getGMAdSlotBaiduOption().getAppSid());
        mExpressAdListener = new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onNoAd(int statusCode, String message) {
                DnLogUtils.d("DnLogMsg_Template_Adn"
                        , "DnSdk UserDefined BDAdn FeedTemplate onNoAd: " + message);
                callLoadFail(new GMCustomAdError(statusCode, message));
            }

            @Override
            public void onLpClosed() {
            }

            @Override
            public void onNativeFail(int errorCode, String errorMessage) {
                DnLogUtils.d("DnLogMsg_Template_Adn"
                        , "DnSdk UserDefined BDAdn FeedTemplate onNativeFail: " + errorMessage);
                callLoadFail(new GMCustomAdError(errorCode, errorMessage));
            }

            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                DnLogUtils.d("DnLogMsg_Template_Adn"
                        , "DnSdk UserDefined BDAdn FeedTemplate onNativeLoad ");
                List<GMCustomBaseNativeAd> newAdList = new ArrayList<>();
                // Only the first response is used, even if Baidu returns several. A null or empty
                // list fails with code 400005.
                if (list != null && list.size() > 0) {
                    ExpressResponse expressResponse = list.get(0);
                    GMCustomBaseNativeAd nativeAd;
                    if (isClientBidding()) {
                        nativeAd = new BaiduNativeExpressAd(expressResponse);
                        // An ECPM string of "120" gives 120. An empty or non-integer string leaves
                        // the price at 0.
                        String ecpm = expressResponse.getECPMLevel();
                        int ecpmInt = 0;
                        if(!TextUtils.isEmpty(ecpm)) {
                            try {
                                ecpmInt = Integer.parseInt(ecpm);
                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        }
                        DnLogUtils.d("DnLogMsg_Template_Adn"
                                , "DnSdk UserDefined BdAdn Feed onNativeLoad,ecpm: " + ecpmInt);
                        // The price is set on the ad object itself rather than passed to
                        // callLoadSuccess. Both branches build the same wrapper and differ only in
                        // this price.
                        nativeAd.setBiddingPrice(ecpmInt);
                    }else {
                        nativeAd = new BaiduNativeExpressAd(expressResponse);
                    }
                    newAdList.add(nativeAd);
                    callLoadSuccess(newAdList);
                } else {
                    callLoadFail(new GMCustomAdError(400005, "List is null or size is 0"));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
            }

            @Override
            public void onVideoDownloadFailed() {
            }
        };
        // The parameters built above are used only for this request.
        mBaiduNativeManager.loadExpressAd(builder.build(), mExpressAdListener);
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extraOffer) {
        // The base class records the bid outcome, and this adapter only logs it.
        super.receiveBidResult(win, winnerPrice, loseReason, extraOffer);
        DnLogUtils.d("DnLogMsg_Template_Adn"
                , "DnSdk UserDefined BDAdn Native Ad  receiveBidResult，win: " + win + ", winnerPrice: " + winnerPrice + ",loseReason: " + loseReason);
    }
}
