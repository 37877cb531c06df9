/*
 * Loader with nothing to fetch: load() goes straight to the listener's onComplete.
 */
package com.obvadex.appqmlfl.model;

import com.obvadex.appqmlfl.loader.BaseLoader;

/** The splash screen's model: it has nothing to load. */
public class SplashModel extends BaseLoader<Object> {

    @Override
    public void load() {
        loadComplete();
    }
}
