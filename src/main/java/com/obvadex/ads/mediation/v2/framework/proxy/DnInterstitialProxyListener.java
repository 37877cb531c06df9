/*
 * Listener a plain interstitial loader calls. Unlike the full-screen and reward variants, it
 * declares its own lifecycle callbacks instead of extending a caller-facing interface.
 */
package com.obvadex.ads.mediation.v2.framework.proxy;

import com.obvadex.ads.mediation.v2.framework.bean.DnGroMoreBean;

/**
 * What a plain interstitial reports to its caller.
 */
public interface DnInterstitialProxyListener {

  void onAdLoad();

  void onAdShow();

  void onAdExposure();

  void onAdClicked();

  void onAdClosed();

  void onAdError(int code, String msg);

  void onAdStatus(int code, Object object);

  void groMoreCurrentAd(DnGroMoreBean bean);

  /** type 1 display, 2 click. */
  void optDataReport(String data, int type);
}
