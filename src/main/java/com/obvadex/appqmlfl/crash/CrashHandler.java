/*
 * Puts a logging step in front of whatever default uncaught-exception handler exists at install
 * time. install and uninstall are synchronized and guarded by the static installed field, so
 * repeated calls do nothing.
 */
package com.obvadex.appqmlfl.crash;

import android.util.Log;

/**
 * Default uncaught-exception handler: logs the crash, then hands it to the handler that was
 * installed before (so the process still ends as it would have).
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static CrashHandler installed;

    private final Thread.UncaughtExceptionHandler previous;
    private final boolean lifecycleHandler;

    private CrashHandler(Thread.UncaughtExceptionHandler previous, boolean lifecycleHandler) {
        this.previous = previous;
        this.lifecycleHandler = lifecycleHandler;
    }

    public static synchronized boolean isInstalled() {
        return installed != null;
    }

    public static synchronized void install(boolean lifecycleHandler) {
        if (installed != null) {
            return;
        }
        // The previous default is captured here, once, and kept both for chaining and for
        // uninstall.
        installed = new CrashHandler(Thread.getDefaultUncaughtExceptionHandler(), lifecycleHandler);
        Thread.setDefaultUncaughtExceptionHandler(installed);
    }

    public static synchronized void uninstall() {
        if (installed == null) {
            return;
        }
        // Restores the handler captured at install, replacing whatever the default is now, even a
        // handler set after install.
        Thread.setDefaultUncaughtExceptionHandler(installed.previous);
        installed = null;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Log.e("CrashHandler", "crash on " + t.getName() + " (lifecycleHandler=" + lifecycleHandler + ")", e);
        // With no previous handler, logging is all that happens.
        if (previous != null) {
            previous.uncaughtException(t, e);
        }
    }
}
