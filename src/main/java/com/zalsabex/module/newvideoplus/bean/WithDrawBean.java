/*
 * Holds a coupon int and a list of options, each with an id, an amount, a need and a can flag.
 */
package com.zalsabex.module.newvideoplus.bean;

import java.util.List;

public class WithDrawBean {
    public int coupon;
    public List<OptionBean> list;

    public static class OptionBean {
        public int id;
        public int amount;
        public int need;
        public boolean can;
    }
}
