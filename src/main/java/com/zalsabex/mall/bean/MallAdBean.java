package com.zalsabex.mall.bean;

import com.dn.optimize.tb0;
import com.obvadex.common.contract.BaseCustomViewModel;

/**
 * The tb0 field is public, and the getter and setter read and write that same reference.
 */
public class MallAdBean extends BaseCustomViewModel {
    public tb0 adView;

    public tb0 getAdView() {
        return adView;
    }

    public void setAdView(tb0 adView) {
        this.adView = adView;
    }
}
