package com.obvadex.appqmlfl.context;

import android.content.Context;

import com.obvadex.appqmlfl.n6.AppContext;

/**
 * Hands the application context to the SDK-side holder {@link AppContext}.
 */
public class AppContextBinder {
    public static void bind(Context context) {
        AppContext.init(context);
    }
}
