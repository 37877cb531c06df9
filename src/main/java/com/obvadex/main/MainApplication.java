package com.obvadex.main;

import android.app.Application;

import com.obvadex.appqmlfl.router.RouteNavigator;

/**
 * The app's Application: sets up the shared stores and the router before any activity starts.
 */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        RouteNavigator router = RouteNavigator.getInstance();
        router.init(this);
        registerRoutes(router);
    }

    /**
     * Router registrations: each area adds its own targets here, one line each
     * (router.register(path, Activity.class) or router.registerService(path, service)).
     */
    private static void registerRoutes(RouteNavigator router) {
        // ---- router registrations begin ----
        // ---- router registrations end ----
    }
}
