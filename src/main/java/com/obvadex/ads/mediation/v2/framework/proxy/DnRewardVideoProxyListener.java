/*
 * Listener a reward video loader calls: the inherited caller callbacks, plus the winning-network
 * bean and display or click data strings.
 */
package com.obvadex.ads.mediation.v2.framework.proxy;

import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;
import com.obvadex.ads.mediation.v2.framework.bean.DnGroMoreBean;

/**
 * What a reward video class reports: the caller's nine callbacks, plus the winning network and
 * the display and click data.
 */
public interface DnRewardVideoProxyListener extends ObvaDexAdNative.RewardVideoADListener {

  void groMoreCurrentAd(DnGroMoreBean bean);

  /** type 1 display, 2 click. */
  void optDataReport(String data, int type);
}
