/*
 * Carries one Baidu ExpressResponse inside a GroMore custom native ad object; the response is
 * fixed at construction and read directly through the public field.
 */
package com.obvadex.ads.mediation.adn.bd;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomBaseNativeAd;

/**
 * A Baidu express feed response handed to GroMore as a native ad.
 */
public class BaiduNativeExpressAd extends GMCustomBaseNativeAd {

  public final ExpressResponse mExpressResponse;

  public BaiduNativeExpressAd(ExpressResponse expressResponse) {
    mExpressResponse = expressResponse;
  }
}
