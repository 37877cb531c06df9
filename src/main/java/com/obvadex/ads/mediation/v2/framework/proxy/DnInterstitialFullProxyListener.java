/*
 * Listener an interstitial-full loader calls. It inherits the caller-facing callbacks and adds the
 * winning-network bean and raw display or click data strings.
 */
package com.obvadex.ads.mediation.v2.framework.proxy;

import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;
import com.obvadex.ads.mediation.v2.framework.bean.DnGroMoreBean;

/**
 * What an interstitial-full class reports: the caller's twelve callbacks, plus the winning network
 * and the display and click data.
 */
public interface DnInterstitialFullProxyListener extends ObvaDexAdNative.InterstitialFullADListener {

  void groMoreCurrentAd(DnGroMoreBean bean);

  /** type 1 display, 2 click. */
  void optDataReport(String data, int type);
}
