/*
 * Callbacks for feed template ads; onAdLoad hands over the ad views that the host places in its
 * layout.
 */
package com.common.adsdk.listener;

import android.view.View;

import java.util.List;

public interface TemplateListener {
    void onAdLoad(List<View> views);

    void onAdError(int code, String msg);

    void onAdExposure();

    void onAdShow();

    void onAdClicked();

    void onAdStatus(int code, Object data);

    void onAdClose();
}
