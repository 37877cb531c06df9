/*
 * Holds a reward id, reward amount, balance and an isSeeVideo flag.
 */
package com.zalsabex.mall.bean;

public class GetRewardBean {
    public int id;
    public int reward;
    public boolean isSeeVideo;
    public int balance;
}
