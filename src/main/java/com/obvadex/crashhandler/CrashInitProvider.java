/*
 * Installs a crash handler during app startup, using the content-provider attach step, and
 * controls it through remote config. attachInfo registers a listener with the global config
 * manager. Each config update calls installCrashHandler, which reads the crashIsOpen and
 * crashLifecycleHandler flags and then installs the handler, or uninstalls and reinstalls it. The
 * provider's data methods expose nothing; the class is used only for its attach hook.
 */
package com.obvadex.crashhandler;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvadex.appqmlfl.crash.CrashHandler;
import com.obvadex.common.AppGlobalConfigManager;

/**
 * 捕获java 异常
 */
public class CrashInitProvider extends ContentProvider {

    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        // The framework's attachInfo runs first; it stores the context and calls onCreate, so the
        // listener is registered after onCreate has returned.
        super.attachInfo(context, info);
        // Any exception while registering is caught and printed so it does not propagate out of
        // attachInfo during startup; in that case this class never installs the handler.
        try {
            AppGlobalConfigManager.getInstance().registerUpdateListener(new AppGlobalConfigManager.AppGlobalConfigDataUpdateListener() {
                @Override
                public void onConfigDataUpdate(boolean isSuccess) {
                    // In this class, a config update is the only path that reaches
                    // installCrashHandler; nothing is installed at attach time itself.
                    installCrashHandler(isSuccess);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Both flags are read fresh from the current config bean on every call. If crashIsOpen is
     * false, nothing happens and an already installed handler stays in place. If no handler is
     * installed yet, one is installed with the lifecycle flag whatever isSuccess is. If a handler
     * is already installed, it is reinstalled only when the update succeeded, so a failed update
     * keeps the previous handler and its lifecycle setting.
     */
    public final void installCrashHandler(boolean isSuccess) {
        boolean lifecycleHandler = AppGlobalConfigManager.getInstance().getConfigBean().crashLifecycleHandler;
        boolean crashIsOpen = AppGlobalConfigManager.getInstance().getConfigBean().crashIsOpen;
        if (crashIsOpen) {
            if (!CrashHandler.isInstalled()) {
                CrashHandler.install(lifecycleHandler);
            } else {
                // Reinstall so the updated config takes effect
                if (isSuccess) {
                    CrashHandler.uninstall();
                    CrashHandler.install(lifecycleHandler);
                }
            }
        }
    }

    /**
     * No data is served: each CRUD method returns 0 or null.
     */
    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Override
    public boolean onCreate() {
        // Returning true reports the provider as loaded; the real work happens in attachInfo.
        return true;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
                        @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        return null;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection,
                      @Nullable String[] selectionArgs) {
        return 0;
    }
}
