/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk): plain, no network; callbacks are posted to the main looper. */
package com.bytedance.msdk.api.v2.ad.custom;

import com.bytedance.msdk.api.v2.GMAdConstant;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * What GroMore hears from a custom-network adapter: every call* is kept in order in calls, as
 * "name" or "name:value".
 */
public abstract class GMCustomBaseAdapter {

  public final List<String> calls = new ArrayList<>();
  private int biddingType;

  public void setBiddingType(int biddingType) {
    this.biddingType = biddingType;
  }

  public int getBiddingType() {
    return biddingType;
  }

  protected void record(String call) {
    calls.add(call);
  }

  public void callLoadSuccess() {
    record("loadSuccess");
  }

  public void callLoadSuccess(double ecpm) {
    record("loadSuccess:" + ecpm);
  }

  public void callLoadFail(GMCustomAdError error) {
    record("loadFail:" + error.getCode());
  }

  public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
    record("bidResult:" + win);
  }

  public GMAdConstant.AdIsReadyStatus isReadyStatus() {
    return GMAdConstant.AdIsReadyStatus.AD_IS_NOT_READY;
  }

  public void onDestroy() {
    record("destroy");
  }
}
