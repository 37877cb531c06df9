/*
 * Holds the last app config and integral tips in one shared instance; both start null, and each
 * setter replaces the stored object.
 */
package com.obvadex.common.contract;

/** The app config and the integral tips last fetched. */
public class AppConfigHelp {
    private static final AppConfigHelp INSTANCE = new AppConfigHelp();
    private AppconfigBean appconfigBean;
    private IntegralTipDto integralBean;

    public static AppConfigHelp getInstance() {
        return INSTANCE;
    }

    public AppconfigBean getAppconfigBean() {
        // Null until setAppconfigBean is called, so callers must check it.
        return appconfigBean;
    }

    public void setAppconfigBean(AppconfigBean appconfigBean) {
        this.appconfigBean = appconfigBean;
    }

    public void setIntegralBean(IntegralTipDto integralBean) {
        this.integralBean = integralBean;
    }
}
