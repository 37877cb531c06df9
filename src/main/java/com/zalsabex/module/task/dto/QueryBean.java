/*
 * Holds score, active, diamond and coupon counts, all ints.
 */
package com.zalsabex.module.task.dto;

public class QueryBean {
    public int score;
    public int active;
    public int diamond;
    public int coupon;
}
