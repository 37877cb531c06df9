/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk): plain, no network; callbacks are posted to the main looper. */
package com.bytedance.msdk.api.v2.ad.custom.reward;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomBaseAdapter;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

/**
 * Each call method here only appends a name to the base class's calls list, while GroMore passes
 * these events on to the mediation SDK.
 */
public abstract class GMCustomRewardAdapter extends GMCustomBaseAdapter {

  public abstract void load(Context context, GMAdSlotRewardVideo slot, GMCustomServiceConfig config);

  public abstract void showAd(Activity activity);

  public void callAdVideoCache() {
    record("cache");
  }

  public void callRewardVideoComplete() {
    record("complete");
  }

  public void callRewardedAdShow() {
    record("show");
  }

  public void callRewardedAdClosed() {
    record("close");
  }

  public void callRewardVerify(RewardItem item) {
    record("reward:" + item.rewardVerify() + ":" + item.getRewardName() + ":" + item.getAmount());
  }

  public void callRewardSkippedVideo() {
    record("skip");
  }

  public void callRewardClick() {
    record("click");
  }

  public void callRewardVideoError() {
    record("videoError");
  }
}
