/*
 * Holds an int id and an int num as public fields, with no behaviour.
 */
package com.obvadex.mine.bean;

public class AutoDataBean {
    public int id;
    public int num;
}
