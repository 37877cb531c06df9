/*
 * Pairs a currency name with an int amount.
 */
package com.obvadex.withdrawal.bean;

public class CnBean {
    public String currency;
    public int num;
}
