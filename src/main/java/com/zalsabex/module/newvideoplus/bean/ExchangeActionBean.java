/*
 * Holds five public ints: taskId, type, active, reward and balance.
 */
package com.zalsabex.module.newvideoplus.bean;

public class ExchangeActionBean {
    public int taskId;
    public int type;
    public int active;
    public int reward;
    public int balance;
}
