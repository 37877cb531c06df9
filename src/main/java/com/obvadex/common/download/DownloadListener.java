/*
 * Receives a download's percent progress, then its saved path or an error text.
 */
package com.obvadex.common.download;

public interface DownloadListener {
    void downloadComplete(String url, String savePath);

    void downloadError(String errorMessage);

    void updateProgress(int progress);
}
