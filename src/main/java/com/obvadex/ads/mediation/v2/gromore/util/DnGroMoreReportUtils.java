/*
 * Entry point for reward video load failures; it passes the ad and listener unchanged to
 * DnOptReportUtils.rewardVideoLoadFail.
 */
package com.obvadex.ads.mediation.v2.gromore.util;

import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.obvadex.ads.mediation.v2.framework.proxy.DnRewardVideoProxyListener;
import com.obvadex.ads.mediation.v2.opt.util.DnOptReportUtils;

public class DnGroMoreReportUtils {

  public static void rewardVideoLoadFail(GMRewardAd ad, DnRewardVideoProxyListener listener) {
    DnOptReportUtils.rewardVideoLoadFail(ad, listener);
  }
}
