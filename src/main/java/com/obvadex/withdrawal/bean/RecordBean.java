/*
 * One record: ids, amount, currency, int status and long time.
 */
package com.obvadex.withdrawal.bean;

public class RecordBean {
    public int id;
    public int reward_id;
    public int amount;
    public String currency;
    public int status;
    public long time;
}
