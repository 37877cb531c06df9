/*
 * Holds a currency name and a number as public fields.
 */
package com.obvadex.mine.bean;

public class MineCnBean {
    public String currency;
    public int num;
}
