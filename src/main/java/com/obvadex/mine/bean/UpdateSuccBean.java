/*
 * Holds an id and a reward as public int fields.
 */
package com.obvadex.mine.bean;

public class UpdateSuccBean {
    public int id;
    public int reward;
}
