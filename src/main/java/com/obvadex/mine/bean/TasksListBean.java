/*
 * Holds a list of tasks with a type label. Each task carries counts, a status and display fields,
 * read through getters where they exist.
 */
package com.obvadex.mine.bean;

import java.util.List;

public class TasksListBean {
    /**
     * MineFragment treats a null list as no answer and leaves the rows it shows unchanged.
     */
    public List<TasksBean> tasks;
    public String type;

    public void setType(String type) {
        this.type = type;
    }

    /**
     * getName and getAward_num build each row's text on the mine page, and the whole task is
     * passed back to taskItemClick on a tap.
     */
    public static class TasksBean {
        public int id;
        public String name;
        public int action;
        public int status;
        public int award_num;
        public int total_num;
        public int done_num;
        public String tag;
        public String location;
        public int interval;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getAction() {
            return action;
        }

        public int getStatus() {
            return status;
        }

        public int getAward_num() {
            return award_num;
        }

        public int getTotal_num() {
            return total_num;
        }

        public String getTag() {
            return tag;
        }

        public String getLocation() {
            return location;
        }

        public int getInterval() {
            return interval;
        }
    }
}
