/*
 * Holds a list of tasks, each with an id, a name, an action, a status, three counts, a tag, a
 * location and an interval.
 */
package com.zalsabex.module.newvideoplus.bean;

import java.util.List;

public class TasksListBean {
    public List<TasksBean> tasks;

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
    }
}
