/*
 * Holds coin, diamond and coupon ints, plus a list that pairs each currency string with a balance.
 */
package com.zalsabex.module.newvideoplus.bean;

import java.util.List;

public class WCBean {
    public int coin;
    public int diamond;
    public int coupon;
    public List<CurrencyBean> list;

    public static class CurrencyBean {
        public String currency;
        public int balance;
    }
}
