/*
 * Wraps one process-wide MMKV store for Parcelable reads and writes, with optional writes on a
 * single background thread. initialize must succeed with a Context before getInstance is first
 * called, because the first access to Holder runs the constructor, which opens the default store
 * at that moment. Every caller then shares that store through getKv or getMmkv.
 */
package com.obvadex.appqmlfl.cache;

import android.content.Context;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.tencent.mmkv.MMKV;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MmkvCache {
    /**
     * Set only after MMKV.initialize returns without throwing, so a failed attempt leaves it false
     * and a later call tries again.
     */
    public static boolean initialized;
    public static MMKV kv;
    public ExecutorService executor;

    public MmkvCache() {
        // Writes the static field, so every instance reads the store opened when Holder first
        // built its instance.
        kv = MMKV.defaultMMKV();
    }

    public static void initialize(Context context) {
        try {
            if (!initialized) {
                MMKV.initialize(context);
                initialized = true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static MmkvCache getInstance() {
        return Holder.getInstance();
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public void putParcelable(String key, Parcelable value) {
        getKv().encode(key, value);
    }

    public MMKV getKv() {
        return kv;
    }

    public MMKV getMmkv() {
        return getKv();
    }

    public <T extends Parcelable> T getParcelable(String key, Class<T> clazz, @Nullable T defaultValue) {
        return getKv().decodeParcelable(key, clazz, defaultValue);
    }

    public void putParcelableAsync(final String key,final Parcelable value) {
        // All async writes go to one thread and run in the order they were submitted; the caller
        // gets back no result and no error.
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                putParcelable(key, value);
            }
        });
    }

    public static class Holder {
        /**
         * Created the first time Holder is touched, and the JVM runs that class initialisation
         * only once.
         */
        public static final MmkvCache instance = new MmkvCache();

        public static MmkvCache getInstance() {
            return instance;
        }
    }

    public ExecutorService getExecutor() {
        // Created on the first async write and reused for every later one.
        if(executor == null){
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }
}
