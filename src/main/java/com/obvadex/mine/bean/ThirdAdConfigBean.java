/*
 * Holds one third-party ad config entry with plain getters. MineFragment passes an entry with a
 * resource id to setmVoiceBean and one with an app id to setmXianwanBean, so a single entry can go
 * to both.
 */
package com.obvadex.mine.bean;

public class ThirdAdConfigBean {
    public String resource_id;
    public String currency_name;
    public int exchange_rate;
    public float share_proportion;
    public String app_id;
    public String app_secret;

    public String getResource_id() {
        return resource_id;
    }

    public String getCurrency_name() {
        return currency_name;
    }

    public int getExchange_rate() {
        return exchange_rate;
    }

    public float getShare_proportion() {
        return share_proportion;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getApp_secret() {
        return app_secret;
    }
}
