/*
 * One shared main-looper Handler for posting work to the UI thread from any thread.
 */
package com.dn.sdk.optimize.util;

import android.os.Handler;
import android.os.Looper;

public class MainHandlerHolder {

    public static final Handler handler = new Handler(Looper.getMainLooper());
}
