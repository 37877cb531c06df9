/*
 * Red packet settings: resource id, currency name, exchange rate, share proportion, and app id and
 * secret.
 */
package com.zalsabex.mall.bean;

public class YyRedPackageDto {
    public String resource_id;
    public String currency_name;
    public int exchange_rate;
    public float share_proportion;
    public String app_id;
    public String app_secret;
}
