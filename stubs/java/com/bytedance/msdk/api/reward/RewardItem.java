/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk): plain, no network; callbacks are posted to the main looper. */
package com.bytedance.msdk.api.reward;

import java.util.Map;

public interface RewardItem {

  float getAmount();

  String getRewardName();

  Map<String, Object> getCustomData();

  boolean rewardVerify();
}
