/*
 * Offers one shared instance that passes set-up keys and open requests straight to the task wall
 * library's static calls. openTask is another name for openAd, and the instance keeps no state of
 * its own.
 */
package com.obvadex.appqmlfl.xianwan;

import android.content.Context;

import com.obvadex.stub.xianwan.XianwanTaskWall;

/**
 * Opens the Xianwan (闲玩) task wall with the app's keys.
 */
public class XianwanAdManager {
    private static final XianwanAdManager INSTANCE = new XianwanAdManager();

    public static XianwanAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, String appSecret) {
        XianwanTaskWall.init(context, appId, appSecret);
    }

    public void openAd(String title, String appId) {
        XianwanTaskWall.open(title, appId);
    }

    public void openTask(String title, String appId) {
        openAd(title, appId);
    }
}
