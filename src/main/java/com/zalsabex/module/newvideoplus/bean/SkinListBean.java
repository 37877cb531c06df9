/*
 * Holds a list of days, each with progress and need counts and an awarded flag.
 */
package com.zalsabex.module.newvideoplus.bean;

import java.util.List;

public class SkinListBean {
    public List<DayBean> list;

    public static class DayBean {
        public int day;
        public int progress;
        public int need;
        public boolean awarded;
    }
}
