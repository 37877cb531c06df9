/*
 * Carries one ad load's parameters from the facade into the mediation layer as a plain mutable
 * holder, where the public fields and the setters write the same state. One constructor fills
 * position and size for sized ads, and the other fills position and timeout. Whatever a
 * constructor leaves out stays 0 or null until it is set, except adCount, which starts at 1.
 */
package com.dn.sdk.loadAd;

import android.view.View;
import android.view.ViewGroup;

/**
 * What the facade hands to the mediation layer for one load.
 */
public class RequestInfo {
    public String positionId;
    public int width;
    public int height;
    /**
     * Zero unless it is set through the second constructor or setTimeOut; getDialogTimeout returns
     * this same value.
     */
    public int timeOut;
    public int adCount = 1;
    public int orientation;
    public ViewGroup adContainer;
    public View dialogView;
    /**
     * Has no setter, so getLoadingContent returns null unless the field is written directly.
     */
    public String loadingContent;

    public RequestInfo(String positionId, int width, int height) {
        this.positionId = positionId;
        this.width = width;
        this.height = height;
    }

    public RequestInfo(String positionId, int timeOut) {
        this.positionId = positionId;
        this.timeOut = timeOut;
    }

    public String getPositionIdMain() {
        return positionId;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    /**
     * The loading dialog stays at most as long as the load may take.
     */
    public int getDialogTimeout() {
        return timeOut;
    }

    public int getAdCount() {
        return adCount;
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public ViewGroup getAdContainer() {
        return adContainer;
    }

    public void setAdContainer(ViewGroup adContainer) {
        this.adContainer = adContainer;
    }

    public View getDialogView() {
        return dialogView;
    }

    public void setDialogView(View dialogView) {
        this.dialogView = dialogView;
    }

    public String getLoadingContent() {
        return loadingContent;
    }
}
