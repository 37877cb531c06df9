/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk): plain, no network; callbacks are posted to the main looper. */
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;

public interface GMInterstitialFullAdListener {

  void onInterstitialFullShow();

  void onInterstitialFullShowFail(AdError error);

  void onInterstitialFullClick();

  void onInterstitialFullClosed();

  void onVideoComplete();

  void onVideoError();

  void onSkippedVideo();

  void onRewardVerify(RewardItem rewardItem);
}
