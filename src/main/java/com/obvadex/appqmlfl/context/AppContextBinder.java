/*
 * Passes the context to AppContext.init only; it does not set AppContextProvider.
 */
package com.obvadex.appqmlfl.context;

import android.content.Context;

/**
 * Hands the application context to the SDK-side holder {@link AppContext}.
 */
public class AppContextBinder {
    public static void bind(Context context) {
        AppContext.init(context);
    }
}
