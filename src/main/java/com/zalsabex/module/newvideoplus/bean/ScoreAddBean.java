/*
 * Holds three public ints: an id, a score and total_score.
 */
package com.zalsabex.module.newvideoplus.bean;

public class ScoreAddBean {
    public int id;
    public int score;
    public int total_score;
}
