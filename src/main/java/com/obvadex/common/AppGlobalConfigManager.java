/*
 * Keeps one process-wide crash config, replaced whole on each load so readers never see a
 * half-filled bean; before the first load both switches are false. Listeners sit in a
 * copy-on-write list, so one can register while others are being told. Every listener is told on
 * each load, and none is ever removed.
 */
package com.obvadex.common;

import android.content.Context;

import com.obvadex.main.R;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's global switches (crash handling). Listeners may register before the config is
 * loaded (a provider does, before the Application starts); load() tells each of them.
 */
public class AppGlobalConfigManager {
    private static final AppGlobalConfigManager INSTANCE = new AppGlobalConfigManager();

    private final List<AppGlobalConfigDataUpdateListener> listeners = new CopyOnWriteArrayList<>();
    private volatile ConfigBean configBean = new ConfigBean();

    public interface AppGlobalConfigDataUpdateListener {
        void onConfigDataUpdate(boolean isSuccess);
    }

    public static class ConfigBean {
        public boolean crashLifecycleHandler;
        public boolean crashIsOpen;
    }

    public static AppGlobalConfigManager getInstance() {
        return INSTANCE;
    }

    public void registerUpdateListener(AppGlobalConfigDataUpdateListener listener) {
        listeners.add(listener);
    }

    public ConfigBean getConfigBean() {
        return configBean;
    }

    /** Reads the shipped settings and tells every listener. */
    public void load(Context context) {
        ConfigBean bean = new ConfigBean();
        bean.crashIsOpen = context.getResources().getBoolean(R.bool.config_crash_is_open);
        bean.crashLifecycleHandler = context.getResources().getBoolean(R.bool.config_crash_lifecycle_handler);
        // Published before listeners run, so a listener reading getConfigBean gets the new values;
        // load always reports true.
        configBean = bean;
        for (AppGlobalConfigDataUpdateListener listener : listeners) {
            listener.onConfigDataUpdate(true);
        }
    }
}
