/*
 * A single shared instance carries both URLs, which are null until set; a setter changes what
 * every later reader of instance sees.
 */
package com.dn.optimize;

/**
 * Images of the download-tips screen; null keeps the layout's own.
 */
public class DownloadTipsConfig {

    public static final DownloadTipsConfig instance = new DownloadTipsConfig();

    private String backgroundUrl;
    private String buttonUrl;

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public String getButtonUrl() {
        return buttonUrl;
    }

    public void setButtonUrl(String buttonUrl) {
        this.buttonUrl = buttonUrl;
    }
}
