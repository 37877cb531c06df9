/*
 * Maps string paths either to a service object, handed back as is, or to an Activity class,
 * started with an Intent carrying the postcard's extras. Routes and services sit in concurrent
 * maps filled by the register calls. init() must supply a context before a navigation() call
 * without one can start anything. build() or route() yields a Postcard that collects extras and
 * resolves the path only when navigation() is called.
 */
package com.obvadex.appqmlfl.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Path router: a path leads to an activity or to a service object, both registered at start
 * (see MainApplication). A path with no target logs and does nothing.
 */
public class RouteNavigator {
    private static final String TAG = "RouteNavigator";
    private static final RouteNavigator INSTANCE = new RouteNavigator();

    /**
     * ConcurrentHashMap rejects null keys and values, so registering a null path or target throws
     * NullPointerException; a repeated path replaces the earlier entry.
     */
    private final Map<String, Class<? extends Activity>> activities = new ConcurrentHashMap<>();
    private final Map<String, Object> services = new ConcurrentHashMap<>();
    private Context appContext;

    public static RouteNavigator getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // The application context is kept so that later navigation needs no activity.
        appContext = context.getApplicationContext();
    }

    public void register(String path, Class<? extends Activity> activity) {
        activities.put(path, activity);
    }

    public void registerService(String path, Object service) {
        services.put(path, service);
    }

    public Object getService(String path) {
        return services.get(path);
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    public Postcard route(String path) {
        return build(path);
    }

    /**
     * Inner rather than static, so each postcard reads the navigator's current maps and context at
     * the moment it navigates.
     */
    public class Postcard {
        private final String path;
        private final Bundle extras = new Bundle();

        Postcard(String path) {
            this.path = path;
        }

        public Postcard withString(String key, String value) {
            extras.putString(key, value);
            return this;
        }

        public Postcard withInt(String key, int value) {
            extras.putInt(key, value);
            return this;
        }

        /** No interceptors are installed, so every postcard already goes straight through. */
        public Postcard greenChannel() {
            return this;
        }

        public Object navigation() {
            return navigation(null);
        }

        public Object navigation(Context context) {
            Object service = services.get(path);
            // Services are checked first: a path registered both ways always returns the service
            // and starts nothing.
            if (service != null) {
                return service;
            }
            Class<? extends Activity> target = activities.get(path);
            Context from = context != null ? context : appContext;
            // With no route, or with no context because neither the argument nor init() supplied
            // one, it logs and returns null.
            if (target == null || from == null) {
                Log.w(TAG, "no route for " + path);
                return null;
            }
            Intent intent = new Intent(from, target).putExtras(extras);
            if (!(from instanceof Activity)) {
                // Starting an activity from a non-activity context requires the new-task flag, or
                // Android throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            from.startActivity(intent);
            return null;
        }
    }
}
