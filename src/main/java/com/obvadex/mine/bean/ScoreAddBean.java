/*
 * Holds six public int fields. Setters exist only for id, is_append, type and reward, so score and
 * total_score are set directly.
 */
package com.obvadex.mine.bean;

public class ScoreAddBean {
    public int id;
    public int score;
    public int total_score;
    public int is_append;
    public int type;
    public int reward;

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_append(int is_append) {
        this.is_append = is_append;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }
}
