package com.helper.adhelper.config.adidconfig.dto;

import java.util.List;

public class AdConfigBean {
    public List<AdID> spread;
    public List<AdID> video;
    public List<AdID> interstitial;

    public static class AdID {
        public String id;
    }
}
