/*
 * Holds three int amounts as public fields: coin, diamond and coupon.
 */
package com.obvadex.mine.bean;

public class WCBean {
    public int coin;
    public int diamond;
    public int coupon;
}
