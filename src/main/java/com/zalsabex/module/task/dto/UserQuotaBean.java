/*
 * Balance, active and diamond counts, which fill the task quota line in that order.
 */
package com.zalsabex.module.task.dto;

public class UserQuotaBean {
    public int balance;
    public int active;
    public int diamond;
}
