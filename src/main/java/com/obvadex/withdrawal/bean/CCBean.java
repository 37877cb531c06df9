/*
 * Holds a conversion type with its coupon, coin and diamond counts.
 */
package com.obvadex.withdrawal.bean;

public class CCBean {
    public int convert_type;
    public int coupon;
    public int coin;
    public int diamond;
}
