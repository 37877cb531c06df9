/*
 * Holds five public ints: max, done, left, active and coupon.
 */
package com.zalsabex.module.newvideoplus.bean;

public class NewVideoConfigBean {
    public int max;
    public int done;
    public int left;
    public int active;
    public int coupon;
}
