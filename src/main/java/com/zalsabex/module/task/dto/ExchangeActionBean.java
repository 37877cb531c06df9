/*
 * Holds task id, type, active, reward and balance, all ints.
 */
package com.zalsabex.module.task.dto;

public class ExchangeActionBean {
    public int taskId;
    public int type;
    public int active;
    public int reward;
    public int balance;
}
