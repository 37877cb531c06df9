/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk): plain, no network; callbacks are posted to the main looper. */
package com.bytedance.msdk.api.v2.ad.reward;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;

public interface GMRewardedAdListener {

  void onRewardedAdShow();

  void onRewardClick();

  void onRewardedAdShowFail(AdError error);

  void onRewardVerify(RewardItem rewardItem);

  void onSkippedVideo();

  void onVideoComplete();

  void onRewardedAdClosed();

  void onVideoError();
}
