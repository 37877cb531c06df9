/*
 * Builds the one-entry JSON array that goes with an ad request, and logs the per-network load info
 * of each full-screen ad type when a load fails. The three fail methods share one shape: a null ad
 * logs nothing.
 */
package com.obvadex.ads.mediation.v2.opt.util;

import android.content.Context;

import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.proxy.DnInterstitialFullProxyListener;
import com.obvadex.ads.mediation.v2.framework.proxy.DnInterstitialProxyListener;
import com.obvadex.ads.mediation.v2.framework.proxy.DnRewardVideoProxyListener;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Request data for ADSDK and the report of each network's load result.
 */
public class DnOptReportUtils {

  /**
   * With appId a, positionId p, platform 3 and reqId r, the result is [{appId:a, positionId:p,
   * platform:3, reqId:r, time:<current millis>}]. A null String value leaves its key out, because
   * Android's JSONObject.put removes the mapping for null. Null is returned only if building
   * throws.
   */
  public static JSONArray createOptAdInfo(Context context, String appId, String positionId, int platform, String reqId) {
    try {
      JSONObject info = new JSONObject();
      info.put("appId", appId);
      info.put("positionId", positionId);
      info.put("platform", platform);
      info.put("reqId", reqId);
      info.put("time", System.currentTimeMillis());
      return new JSONArray().put(info);
    } catch (Exception e) {
      return null;
    }
  }

  public static void rewardVideoLoadFail(GMRewardAd ad, DnRewardVideoProxyListener listener) {
    if (ad != null) {
      DnLogUtils.dBase("RewardVideo load info: " + ad.getAdLoadInfoList());
    }
  }

  public static void interstitialLoadFail(GMInterstitialAd ad, DnInterstitialProxyListener listener) {
    if (ad != null) {
      DnLogUtils.dBase("Interstitial load info: " + ad.getAdLoadInfoList());
    }
  }

  public static void interstitialFullFail(GMInterstitialFullAd ad, DnInterstitialFullProxyListener listener) {
    if (ad != null) {
      DnLogUtils.dBase("InterstitialFull load info: " + ad.getAdLoadInfoList());
    }
  }
}
