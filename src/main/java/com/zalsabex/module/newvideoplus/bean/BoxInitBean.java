/*
 * Holds a done count and a list of boxes, each with an id, a need and an open flag.
 */
package com.zalsabex.module.newvideoplus.bean;

import java.util.List;

public class BoxInitBean {
    public int done;
    public List<BoxBean> boxes;

    public static class BoxBean {
        public int id;
        public int need;
        public boolean open;
    }
}
