// Stand-in for the voice-read ad SDK's reward bean: an amount and the reward's name.
package com.xlx.speech.voicereadsdk.bean;

public class AdReward {

    public float rewardCount;
    public String rewardName;

    public AdReward(float rewardCount, String rewardName) {
        this.rewardCount = rewardCount;
        this.rewardName = rewardName;
    }

    /** The amount without a trailing ".0": 2.0 gives "2", 1.5 gives "1.5". */
    public String getFormatRewardCount() {
        if (rewardCount == (long) rewardCount) {
            return String.valueOf((long) rewardCount);
        }
        return String.valueOf(rewardCount);
    }

    public String getRewardName() {
        return rewardName;
    }
}
