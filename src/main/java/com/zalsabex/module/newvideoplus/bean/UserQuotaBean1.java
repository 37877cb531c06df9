/*
 * Holds four public ints: balance, active, diamond and reward.
 */
package com.zalsabex.module.newvideoplus.bean;

public class UserQuotaBean1 {
    public int balance;
    public int active;
    public int diamond;
    public int reward;
}
