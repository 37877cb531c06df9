/*
 * Holds a skin id with its liked flag and like count.
 */
package com.zalsabex.mall.bean;

public class LikeBean {
    public int skinId;
    public boolean liked;
    public int like_num;
}
