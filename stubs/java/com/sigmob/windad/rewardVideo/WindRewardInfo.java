/* Stand-in for the Sigmob ad SDK (com.sigmob.windad): plain, no network; callbacks are posted to the main looper. */
package com.sigmob.windad.rewardVideo;

public class WindRewardInfo {
}
