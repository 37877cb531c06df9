/*
 * Mutable value object with public fields and no methods; every field holds Java's default (null,
 * 0 or false) until it is set.
 */
package com.obvadex.appqmlfl.request;

import android.view.View;

import com.common.adsdk.config.AdType;

/**
 * One ad request. The caller sets id, adId2, adType, size and view; AdInterceptor fills the
 * fields the loaders read.
 */
public class AdRequest2 {
    public String id;
    public String adId2;
    public AdType adType;
    public int width;
    public int height;
    public View view;

    /**
     * These fields are written during interception, so until then the flags read false and the
     * strings read null.
     */
    public String positionId;
    public String adId;
    public String adUnitId;
    public boolean enabled;
    public boolean canLoad;
    public boolean showAd;
    public String tipMessage;
    public View dialogView;
}
