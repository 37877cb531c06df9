/*
 * Holds a single rule string and nothing else.
 */
package com.obvadex.withdrawal.bean;

public class RuleBean {
    public String rule;
}
