/*
 * Callback for a load that reports its start, its data with an activity and a type string, or a
 * failure.
 */
package com.obvadex.appqmlfl.callback;

import android.app.Activity;

public interface LoadCallback {
    void onStart();

    void onSuccessData(Activity activity, Object data, String type);

    void onFailed(String transformType);
}
