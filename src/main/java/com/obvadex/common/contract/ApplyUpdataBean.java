/*
 * apk_url has only a getter; progress has only a setter and starts at 0.
 */
package com.obvadex.common.contract;

/** An app update offered by the server (/xtasks/apk/info), with its download progress. */
public class ApplyUpdataBean {
    private String apk_url;
    private int progress;

    public String getApk_url() {
        return apk_url;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
