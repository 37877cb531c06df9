/*
 * Holds a settable list of DataBean items, each an id with its title text.
 */
package com.zalsabex.mall.bean;

import java.util.List;

public class GameTitleBean {
    public List<DataBean> data;

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        public int id;
        public String title;
    }
}
