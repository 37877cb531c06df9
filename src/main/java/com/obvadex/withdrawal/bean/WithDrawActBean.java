/*
 * Holds an id, an amount and a coupon count, all ints.
 */
package com.obvadex.withdrawal.bean;

public class WithDrawActBean {
    public int id;
    public int amount;
    public int coupon;
}
