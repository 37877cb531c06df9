/*
 * Holds one int score as a public field, with no methods.
 */
package com.obvadex.mine.bean;

public class QueryBean {
    public int score;
}
