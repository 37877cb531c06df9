/*
 * A response with code, msg and a nested DataBean of reward_id and amount. Only code and msg have
 * setters.
 */
package com.obvadex.withdrawal.bean;

public class PreCheckBean {
    public int code;
    public String msg;
    public DataBean data;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {
        public int reward_id;
        public int amount;
    }
}
