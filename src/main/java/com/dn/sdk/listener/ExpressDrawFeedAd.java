/*
 * Contract for a draw-feed express ad that the host renders, places or shows over an activity, and
 * then destroys; two nested listeners report interaction and video playback.
 */
package com.dn.sdk.listener;

import android.app.Activity;
import android.view.View;

import java.util.Map;

/**
 * A draw-feed express ad as the dn sdk hands it to the app.
 */
public interface ExpressDrawFeedAd {

    int adFrom();

    View getExpressAdView();

    void render();

    void showInteractionExpressAd(Activity activity);

    int getInteractionType();

    int getImageMode();

    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    void setCanInterruptVideoPlay(boolean canInterruptVideoPlay);

    Map<String, Object> getMediaExtraInfo();

    void destroy();

    void setSlideIntervalTime(int slideIntervalTime);

    void setVideoAdListener(ExpressVideoAdListener listener);

    interface ExpressAdInteractionListener {

        void onAdClicked();

        void onAdShow();

        /**
         * Takes the message before the code, the reverse of the other error callbacks in this
         * code.
         */
        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    interface ExpressVideoAdListener {

        void onVideoLoad();

        /**
         * Reports two int codes rather than a message.
         */
        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdContinuePlay();

        /**
         * Passes the current position before the total duration.
         */
        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete();

        void onClickRetry();
    }
}
