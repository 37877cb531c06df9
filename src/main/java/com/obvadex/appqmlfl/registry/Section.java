/*
 * Callback interface that receives an AdEvent through its single onEvent method.
 */
package com.obvadex.appqmlfl.registry;

import com.obvadex.appqmlfl.event.AdEvent;

public interface Section {
    void onEvent(AdEvent adEvent);
}
