/*
 * Lets a BaseLoader report its outcome; onComplete carries no loader, so a shared listener cannot
 * tell which load ended.
 */
package com.obvadex.base.model;

import com.obvadex.appqmlfl.loader.BaseLoader;

/** Told by a loader when its data has arrived, failed, or the load has ended. */
public interface IModelListener {
    void onLoadFinish(BaseLoader loader, Object data);

    void onLoadFail(BaseLoader loader, String msg);

    void onComplete();
}
