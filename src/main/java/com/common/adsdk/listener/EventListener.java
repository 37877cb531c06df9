/*
 * Implementers write only the two onAdEvent methods, and the default methods route every other
 * event name to them.
 */
package com.common.adsdk.listener;

import com.common.adsdk.config.AdType;

/**
 * Global ad-event sink. The loaders reach it under three vocabularies; reportEvent and track
 * are the same events as onAdEvent.
 */
public interface EventListener {
    void onAdEvent(String id, AdType type, String event);

    void onAdEvent(String id, AdType type, String event, int code, Object data);

    default void reportEvent(String id, AdType type, String event) {
        onAdEvent(id, type, event);
    }

    /**
     * The status code and data are passed on unchanged as the event's code and data.
     */
    default void reportEventWithStatus(String id, AdType type, String event, int code, Object data) {
        onAdEvent(id, type, event, code, data);
    }

    default void track(String id, AdType type, String event) {
        onAdEvent(id, type, event);
    }

    /**
     * The error message becomes the data argument, so handlers receive it as an Object.
     */
    default void trackError(String id, AdType type, String event, int code, String msg) {
        onAdEvent(id, type, event, code, msg);
    }
}
