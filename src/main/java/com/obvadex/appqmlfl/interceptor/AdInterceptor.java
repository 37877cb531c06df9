/*
 * Singleton that fills in an AdRequest2's ids and switches from the ad config copied by init.
 * intercept picks one id and writes it to every id field. It then sets the enable and show flags
 * according to whether the config switches that ad type off.
 */
package com.obvadex.appqmlfl.interceptor;

import android.text.TextUtils;

import com.common.adsdk.config.AdType;
import com.helper.adhelper.config.adidconfig.dto.AdConfigBean;
import com.obvadex.appqmlfl.config.ConfigManager;
import com.obvadex.appqmlfl.request.AdRequest2;

import java.util.List;

/**
 * Turns what a caller sets on a request (id, adId2, view) into what the loaders read.
 */
public class AdInterceptor {
    private static final AdInterceptor INSTANCE = new AdInterceptor();

    public AdConfigBean adConfig;

    public static AdInterceptor getInstance() {
        return INSTANCE;
    }

    /**
     * Copies the reference as it is now; a config set later in ConfigManager is not seen until
     * init runs again.
     */
    public void init() {
        adConfig = ConfigManager.getInstance().getAdConfig();
    }

    public void intercept(AdRequest2 request) {
        String resolved = request.id;
        if (TextUtils.isEmpty(resolved)) {
            resolved = request.adId2;
        }
        // The id is taken from id first, then adId2, then the first config id for the type. For
        // example, an empty id with adId2 x puts x into id, positionId, adId and adUnitId.
        if (TextUtils.isEmpty(resolved)) {
            resolved = configId(request.adType);
        }
        request.id = resolved;
        request.positionId = resolved;
        request.adId = resolved;
        request.adUnitId = resolved;
        boolean on = switchOn(request.adType);
        // enabled also needs a resolved id, so a type that is on but has no id anywhere gets
        // showAd true but enabled and canLoad false.
        request.enabled = !TextUtils.isEmpty(resolved) && on;
        request.canLoad = request.enabled;
        request.showAd = on;
        // on can be false only when adConfig is set, because a null config makes configIds return
        // null and switchOn return true.
        if (!on) {
            request.tipMessage = adConfig.tipMessage;
        }
        if (request.dialogView == null) {
            request.dialogView = request.view;
        }
    }

    /**
     * A type is switched off when the config gives it an empty id list.
     */
    public boolean switchOn(AdType type) {
        List<AdConfigBean.AdID> ids = configIds(type);
        return ids == null || !ids.isEmpty();
    }

    public String configId(AdType type) {
        List<AdConfigBean.AdID> ids = configIds(type);
        return ids == null || ids.isEmpty() ? null : ids.get(0).id;
    }

    private List<AdConfigBean.AdID> configIds(AdType type) {
        if (adConfig == null || type == null) {
            return null;
        }
        switch (type) {
            case SPLASH:
                return adConfig.spread;
            case REWARD_VIDEO:
                return adConfig.video;
            case INTERSTITIAL:
            // Both interstitial kinds share one id list, so an empty list switches both off. Types
            // not listed count as on and have no config id.
            case INTERSTITIALFULL:
                return adConfig.interstitial;
            default:
                return null;
        }
    }
}
