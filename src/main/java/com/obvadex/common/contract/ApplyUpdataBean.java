package com.obvadex.common.contract;

/** An app update offered by the server (/xtasks/apk/info), with its download progress. */
public class ApplyUpdataBean {
    private String apk_url;
    private String version_name;
    private int progress;

    public String getApk_url() {
        return apk_url;
    }

    public String getVersion_name() {
        return version_name;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
