/*
 * Carries a getReward answer: a flag for whether the video may be watched, a reward and an id,
 * held as public fields, each with a plain getter.
 */
package com.obvadex.dialog.skin.bean;

/**
 * Answer of getReward: whether a reward video may be watched, its reward and id.
 */
public class GetRewardBean {
    public boolean isSeeVideo;
    public int reward;
    public int id;

    public boolean isIsSeeVideo() {
        return isSeeVideo;
    }

    public int getReward() {
        return reward;
    }

    public int getId() {
        return id;
    }
}
