package com.zalsabex.mall.bean;

import com.dn.optimize.AdViewHandle;
import com.obvadex.common.contract.BaseCustomViewModel;

/**
 * The adView field is public, and the getter and setter read and write that same reference.
 */
public class MallAdBean extends BaseCustomViewModel {
    public AdViewHandle adView;

    public AdViewHandle getAdView() {
        return adView;
    }

    public void setAdView(AdViewHandle adView) {
        this.adView = adView;
    }
}
