/*
 * Holds type, active, need and enough as public fields; only type also has a setter.
 */
package com.zalsabex.module.newvideoplus.bean;

public class DetectBean {
    public int type;
    public int active;
    public int need;
    public boolean enough;

    public void setType(int type) {
        this.type = type;
    }
}
