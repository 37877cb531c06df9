/*
 * Singleton that holds one AdConfigBean reference. setAdConfig replaces it outright, and readers
 * such as AdInterceptor.init copy the reference as it is at the moment they call.
 */
package com.obvadex.appqmlfl.config;

import com.helper.adhelper.config.adidconfig.dto.AdConfigBean;

/**
 * Holds the ad-id config; null until one is set, and the literal ids apply then.
 */
public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    public AdConfigBean adConfig;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public AdConfigBean getAdConfig() {
        return adConfig;
    }

    public void setAdConfig(AdConfigBean adConfig) {
        this.adConfig = adConfig;
    }
}
