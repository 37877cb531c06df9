package com.obvadex.mine.bean;

public class QueryBean {
    public int score;
    public int active;
    public int diamond;
    public int coupon;
}
