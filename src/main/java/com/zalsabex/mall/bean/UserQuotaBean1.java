/*
 * Holds balance, active, diamond, status and reward counts, all ints.
 */
package com.zalsabex.mall.bean;

public class UserQuotaBean1 {
    public int balance;
    public int active;
    public int diamond;
    public int status;
    public int reward;
}
