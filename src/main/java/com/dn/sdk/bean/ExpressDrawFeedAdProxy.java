/*
 * Wraps an ObvaDexExpressDrawFeedAd so callers see only the SDK's ExpressDrawFeedAd type,
 * forwarding each call to the wrapped ad. Getters and actions read the field on every call, so a
 * null field gives default results instead of exceptions. The two listener setters each build an
 * adapter around the caller's listener and hand that adapter to the wrapped ad. Events are then
 * passed through unchanged, except those with no counterpart on the SDK listener.
 */
package com.dn.sdk.bean;

import android.app.Activity;
import android.view.View;

import com.dn.sdk.listener.ExpressDrawFeedAd;
import com.obvadex.ads.mediation.v2.framework.listener.ObvaDexExpressDrawFeedAd;

import java.util.Map;

/**
 * Adapts a ObvaDexExpressDrawFeedAd to the SDK's own ExpressDrawFeedAd interface. Every method
 * tolerates a null wrapped ad: calls do nothing and getters return defaults.
 */
public class ExpressDrawFeedAdProxy implements ExpressDrawFeedAd {

    /**
     * Public and mutable; each method checks it at call time, so setting it to null later turns
     * every method into a no-op or default return.
     */
    public ObvaDexExpressDrawFeedAd obvaDexExpressDrawFeedAd;

    /**
     * A null ad is accepted here; nothing fails until methods run, and they quietly return
     * defaults instead.
     */
    public ExpressDrawFeedAdProxy(ObvaDexExpressDrawFeedAd obvaDexExpressDrawFeedAd) {
        this.obvaDexExpressDrawFeedAd = obvaDexExpressDrawFeedAd;
    }


    @Override
    public int adFrom() {
        // Returns 0 with no wrapped ad, so 0 cannot tell a missing ad apart from a wrapped ad that
        // reports 0.
        return obvaDexExpressDrawFeedAd != null ? obvaDexExpressDrawFeedAd.adFrom() : 0;
    }

    @Override
    public View getExpressAdView() {
        // With no wrapped ad there is no view, so callers must null-check before adding it to a
        // layout.
        return obvaDexExpressDrawFeedAd != null ? obvaDexExpressDrawFeedAd.getExpressAdView() : null;
    }

    @Override
    public void render() {
        if (obvaDexExpressDrawFeedAd != null) {
            obvaDexExpressDrawFeedAd.render();
        }
    }

    @Override
    public void showInteractionExpressAd(Activity activity) {
        if (obvaDexExpressDrawFeedAd != null) {
            obvaDexExpressDrawFeedAd.showInteractionExpressAd(activity);
        }
    }

    @Override
    public int getInteractionType() {
        // Like adFrom, a missing ad yields 0 rather than an error.
        return obvaDexExpressDrawFeedAd != null ? obvaDexExpressDrawFeedAd.getInteractionType() : 0;
    }

    @Override
    public int getImageMode() {
        return obvaDexExpressDrawFeedAd != null ? obvaDexExpressDrawFeedAd.getImageMode() : 0;
    }

    @Override
    public void setExpressInteractionListener(ExpressAdInteractionListener expressListener) {
        if (obvaDexExpressDrawFeedAd != null) {
            // A fresh adapter is registered on every call, even when expressListener is null; its
            // callbacks then simply do nothing.
            obvaDexExpressDrawFeedAd.setExpressInteractionListener(new ObvaDexExpressDrawFeedAd.ExpressAdInteractionListener() {
                // Status events have no SDK-side callback, so they are dropped.
                @Override
                public void onAdStatus(int status, Object data) {

                }

                @Override
                public void onAdClicked() {
                    if (expressListener != null) {
                        expressListener.onAdClicked();
                    }
                }

                @Override
                public void onAdShow() {
                    if (expressListener != null) {
                        expressListener.onAdShow();
                    }
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    if (expressListener != null) {
                        expressListener.onRenderFail(view, msg, code);
                    }
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    if (expressListener != null) {
                        expressListener.onRenderSuccess(view, width, height);
                    }
                }

                // These two video resume and pause events are dropped too; the SDK listener only
                // receives click, show and render results.
                @Override
                public void onAdVideoKsResume() {

                }

                @Override
                public void onAdVideoKsPaused() {

                }
            });
        }
    }


    @Override
    public void setCanInterruptVideoPlay(boolean canInterruptVideoPlay) {
        if (obvaDexExpressDrawFeedAd != null) {
            obvaDexExpressDrawFeedAd.setCanInterruptVideoPlay(canInterruptVideoPlay);
        }
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        // Null, not an empty map, when there is no wrapped ad, so callers must check before
        // reading entries.
        return obvaDexExpressDrawFeedAd != null ? obvaDexExpressDrawFeedAd.getMediaExtraInfo() : null;
    }

    @Override
    public void destroy() {
        if (obvaDexExpressDrawFeedAd != null) {
            // Only the wrapped ad is released; the proxy keeps its reference, so later calls still
            // reach the destroyed ad.
            obvaDexExpressDrawFeedAd.destroy();
        }
    }

    @Override
    public void setSlideIntervalTime(int slideIntervalTime) {
        if (obvaDexExpressDrawFeedAd != null) {
            obvaDexExpressDrawFeedAd.setSlideIntervalTime(slideIntervalTime);
        }
    }


    @Override
    public void setVideoAdListener(ExpressVideoAdListener videoListener) {
        if (obvaDexExpressDrawFeedAd != null) {
            // Every video event is forwarded one-to-one with its arguments unchanged, for example
            // onProgressUpdate(current, duration) passes both longs straight through.
            obvaDexExpressDrawFeedAd.setVideoAdListener(new ObvaDexExpressDrawFeedAd.ExpressVideoAdListener() {

                @Override
                public void onVideoLoad() {
                    if (videoListener != null) {
                        videoListener.onVideoLoad();
                    }
                }

                @Override
                public void onVideoError(int errorCode, int extraCode) {
                    if (videoListener != null) {
                        videoListener.onVideoError(errorCode, extraCode);
                    }
                }

                @Override
                public void onVideoAdStartPlay() {
                    if (videoListener != null) {
                        videoListener.onVideoAdStartPlay();
                    }
                }


                @Override
                public void onVideoAdPaused() {
                    if (videoListener != null) {
                        videoListener.onVideoAdPaused();
                    }
                }

                @Override
                public void onVideoAdContinuePlay() {
                    if (videoListener != null) {
                        videoListener.onVideoAdContinuePlay();
                    }
                }

                @Override
                public void onProgressUpdate(long current, long duration) {
                    if (videoListener != null) {
                        videoListener.onProgressUpdate(current, duration);
                    }
                }

                @Override
                public void onVideoAdComplete() {
                    if (videoListener != null) {
                        videoListener.onVideoAdComplete();
                    }
                }

                @Override
                public void onClickRetry() {
                    if (videoListener != null) {
                        videoListener.onClickRetry();
                    }
                }
            });
        }
    }
}
