/*
 * Holds a cache value and a version name as strings, set through two plain setters.
 */
package com.obvadex.mine.bean;

public class CacheBean {
    public String cacheValue;
    public String versionName;

    public void setCacheValue(String cacheValue) {
        this.cacheValue = cacheValue;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
