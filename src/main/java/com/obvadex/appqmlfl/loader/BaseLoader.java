/*
 * Base for loaders: a subclass's load() does the work and reports through loadSuccess, loadFail or
 * loadComplete. Each of these is forwarded to the single registered listener unless cancel() has
 * cleared it, so results arriving after cancel are dropped.
 */
package com.obvadex.appqmlfl.loader;

import com.obvadex.base.model.IModelListener;

/**
 * A model that loads data of type T and tells its registered listener the outcome.
 */
public abstract class BaseLoader<T> {
    protected IModelListener listener;

    /**
     * Only one listener is kept; a second register replaces the first.
     */
    public void register(IModelListener listener) {
        this.listener = listener;
    }

    public abstract void load();

    public void cancel() {
        listener = null;
    }

    public void loadSuccess(Object data) {
        if (listener != null) {
            listener.onLoadFinish(this, data);
        }
    }

    public void loadFail(String msg) {
        if (listener != null) {
            listener.onLoadFail(this, msg);
        }
    }

    public void loadComplete() {
        if (listener != null) {
            listener.onComplete();
        }
    }
}
