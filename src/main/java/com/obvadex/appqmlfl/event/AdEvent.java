/*
 * Plain holder of one event name.
 */
package com.obvadex.appqmlfl.event;

public class AdEvent {
    public String eventName;
}
