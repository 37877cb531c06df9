/*
 * The outcome of an exchange: skin id, source, cost, balance and stock, plus a settable reward
 * string.
 */
package com.zalsabex.mall.bean;

public class ExchangeResultBean {
    public int skinId;
    public int source;
    public int cost;
    public int balance;
    public int stock;
    public String reward;

    public void setReward(String reward) {
        this.reward = reward;
    }
}
