/*
 * Runs once when the process starts and sets up shared services in a fixed order: the context
 * holder, the key-value store, the stored login, the router with its routes, then the global
 * config. Ad setup runs only when the agreement flag is already stored as true.
 */
package com.obvadex.main;

import android.app.Application;

import com.obvadex.appqmlfl.cache.MmkvCache;
import com.obvadex.appqmlfl.context.AppContextProvider;
import com.obvadex.appqmlfl.router.RouteNavigator;
import com.obvadex.appqmlfl.startup.AdInitializer;
import com.obvadex.appqmlfl.util.SpUtils;
import com.obvadex.common.AppGlobalConfigManager;
import com.obvadex.common.contract.LoginHelp;
import com.obvadex.dialog.provider.DialogProvider;
import com.obvadex.stub.login.LoginActivity;
import com.obvadex.stub.login.LoginService;
import com.obvadex.web.ui.WebViewObjActivity;

/**
 * The app's Application: sets up the shared stores, the stored login and the router before any
 * activity starts. No ad SDK starts here before the user has agreed to the privacy terms.
 */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextProvider.init(this);
        MmkvCache.initialize(this);
        LoginHelp.getInstance().restore();
        RouteNavigator router = RouteNavigator.getInstance();
        router.init(this);
        registerRoutes(router);
        AppGlobalConfigManager.getInstance().load(this);
        // The flag is read with a default of false, so on a fresh install neither ad call runs
        // until something stores true under "agreement_first".
        if (SpUtils.getBoolean("agreement_first", false)) {
            AdInitializer.initAfterAgree(this);
            AdInitializer.initOaid(this);
        }
    }

    /** The pages and services the router opens by path. */
    private static void registerRoutes(RouteNavigator router) {
        // These paths must match the strings callers build, such as "/web/webActivity" in
        // MainActivity and "/dialog/dialogPage" for DialogProvider.
        router.registerService("/service/login", new LoginService());
        router.register("/login/Login", LoginActivity.class);
        router.register("/web/webActivity", WebViewObjActivity.class);
        router.registerService("/dialog/dialogPage", new DialogProvider());
    }
}
