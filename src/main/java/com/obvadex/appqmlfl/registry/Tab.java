/*
 * Same single-method AdEvent callback shape as Section, under a separate type.
 */
package com.obvadex.appqmlfl.registry;

import com.obvadex.appqmlfl.event.AdEvent;

public interface Tab {
    void onEvent(AdEvent adEvent);
}
