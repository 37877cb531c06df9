/*
 * Holds id, score, total_score and is_append. Only id and is_append have setters.
 */
package com.zalsabex.module.task.dto;

public class ScoreAddBean {
    public int id;
    public int score;
    public int total_score;
    public int is_append;

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_append(int is_append) {
        this.is_append = is_append;
    }
}
