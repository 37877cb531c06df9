/*
 * Logs every loader ad event, with or without a code and data, as one text line.
 */
package com.helper.adhelper.config.report;

import com.common.adsdk.config.AdType;
import com.common.adsdk.listener.EventListener;
import com.helper.adhelper.listener.VideoEventListener;
import com.obvadex.appqmlfl.util.AdLogger;

/**
 * Receives every loader event. Reward callbacks reach the caller through the loader itself, so
 * they are only logged here.
 */
public class GlobalEventListener implements EventListener {
    public VideoEventListener videoEventListener;

    public void setVideoEventListener(VideoEventListener videoEventListener) {
        this.videoEventListener = videoEventListener;
    }

    @Override
    public void onAdEvent(String id, AdType type, String event) {
        AdLogger.log("AdEvent id=" + id + ",type=" + type + ",event=" + event);
    }

    @Override
    public void onAdEvent(String id, AdType type, String event, int code, Object data) {
        // data is joined by string concatenation, so it prints through its toString, or as "null".
        AdLogger.log("AdEvent id=" + id + ",type=" + type + ",event=" + event + ",code=" + code + ",data=" + data);
    }
}
