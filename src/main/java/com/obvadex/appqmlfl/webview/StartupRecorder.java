/*
 * Measures how long four web-engine startup phases take, using SystemClock.elapsedRealtime, which
 * does not jump when the wall clock changes. Each phase has a start method that stamps its Start
 * field and an end method that stores now minus that stamp in its Time field. getSdkStartupTime
 * copies the four durations into a new map and logs it. All state is static and unsynchronized.
 */
package com.obvadex.appqmlfl.webview;

import android.os.SystemClock;

import com.obvadex.appqmlfl.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class StartupRecorder {

    /**
     * Every field stays 0 until set, so calling an end method before its start method records the
     * whole time since boot.
     */
    public static long doStartWebEngineStart;
    public static long doStartWebEngineTime;
    public static long initTTWebViewStart;
    public static long initTTWebViewTime;
    public static long loadClassStart;
    public static long loadClassTime;
    public static long startImplStart;
    public static long startImplTime;

    public static void endDoStartWebEngine() {
        // For example, a start at 1000 ms and an end at 1250 ms store 250.
        doStartWebEngineTime = SystemClock.elapsedRealtime() - doStartWebEngineStart;
    }

    public static void endInitTTWebView() {
        initTTWebViewTime = SystemClock.elapsedRealtime() - initTTWebViewStart;
    }

    public static void endLoadClass() {
        loadClassTime = SystemClock.elapsedRealtime() - loadClassStart;
    }

    public static void endStartImpl() {
        startImplTime = SystemClock.elapsedRealtime() - startImplStart;
    }

    /**
     * Only the four Time fields are read, and a phase that was never ended reports 0.
     */
    public static Map<String, Long> getSdkStartupTime() {
        Map<String, Long> map = new HashMap<>();
        map.put("initTTWebView_time", initTTWebViewTime);
        map.put("startImpl_time", startImplTime);
        map.put("doStartWebEngine_time", doStartWebEngineTime);
        map.put("loadClass_time", loadClassTime);
        LogUtil.e("StartupRecorder", "getSdkStartupTime:" + map);
        return map;
    }

    public static void startDoStartWebEngine() {
        doStartWebEngineStart = SystemClock.elapsedRealtime();
    }

    public static void startInitTTWebView() {
        initTTWebViewStart = SystemClock.elapsedRealtime();
    }

    public static void startLoadClass() {
        loadClassStart = SystemClock.elapsedRealtime();
    }

    public static void startStartImpl() {
        startImplStart = SystemClock.elapsedRealtime();
    }
}
