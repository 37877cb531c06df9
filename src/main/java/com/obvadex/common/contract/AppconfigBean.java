/*
 * Holds the app config fields with getters only, so values can arrive only by field reflection, as
 * Gson fills private fields. Unset numbers read 0, booleans false and strings null.
 */
package com.obvadex.common.contract;

/** The app config (qmlfl-appConfig-prod). */
public class AppconfigBean {
    private int requestPermissionsMaxNum;
    /**
     * The random and Rvb values are kept as raw strings; this bean does not parse them.
     */
    private String rtbRandomValues;
    private boolean feedTemplateAdPreloadSwitch;
    private String csjFeedRvbValues;
    private String bdFeedRvbValues;
    private String ksFeedRvbValues;
    private String ylhFeedRvbValues;
    private String mtgFeedRvbValues;
    private boolean initMSManager;
    /**
     * Both line-up bounds are 0 when absent, and the bean keeps them exactly as given, in no
     * enforced order.
     */
    private int lineUpMinNum;
    private int lineUpMaxNum;
    private String customerServiceQQ;

    public int getRequestPermissionsMaxNum() {
        return requestPermissionsMaxNum;
    }

    public String getRtbRandomValues() {
        return rtbRandomValues;
    }

    public boolean isFeedTemplateAdPreloadSwitch() {
        return feedTemplateAdPreloadSwitch;
    }

    public String getCsjFeedRvbValues() {
        return csjFeedRvbValues;
    }

    public String getBdFeedRvbValues() {
        return bdFeedRvbValues;
    }

    public String getKsFeedRvbValues() {
        return ksFeedRvbValues;
    }

    public String getYlhFeedRvbValues() {
        return ylhFeedRvbValues;
    }

    public String getMtgFeedRvbValues() {
        return mtgFeedRvbValues;
    }

    public boolean isInitMSManager() {
        return initMSManager;
    }

    public int getLineUpMinNum() {
        return lineUpMinNum;
    }

    public int getLineUpMaxNum() {
        return lineUpMaxNum;
    }

    public String getCustomerServiceQQ() {
        return customerServiceQQ;
    }

    @Override
    public String toString() {
        // Prints only the numbers and switches, leaving out the strings; line-up shows as
        // min..max, e.g. lineUp=3..10.
        return "AppconfigBean{requestPermissionsMaxNum=" + requestPermissionsMaxNum
                + ", feedTemplateAdPreloadSwitch=" + feedTemplateAdPreloadSwitch
                + ", initMSManager=" + initMSManager
                + ", lineUp=" + lineUpMinNum + ".." + lineUpMaxNum + "}";
    }
}
