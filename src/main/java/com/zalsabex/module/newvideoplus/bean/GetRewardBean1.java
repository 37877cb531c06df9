/*
 * Holds three public ints: an id, a reward and a balance.
 */
package com.zalsabex.module.newvideoplus.bean;

public class GetRewardBean1 {
    public int id;
    public int reward;
    public int balance;
}
