/*
 * Supplies request identity: token and user id from LoginHelp, and the device's ANDROID_ID read
 * through the application context.
 */
package com.obvadex.appqmlfl.util;

import android.provider.Settings;

import com.obvadex.appqmlfl.context.AppContextProvider;
import com.obvadex.common.contract.LoginHelp;
import com.obvadex.common.contract.UserInfoBean;

public class CommonUtils {

    public static String getToken() {
        // Null until a login succeeds or a stored one is restored.
        return LoginHelp.getInstance().getToken();
    }

    /** The signed-in user's id, else the one stored at the last login. */
    public static String getUserId() {
        UserInfoBean user = LoginHelp.getInstance().getUserInfoBean();
        // The stored fallback is empty when no login was ever saved; a present user with a null id
        // yields null.
        return user != null ? user.getId() : SpUtils.getString("userId", "");
    }

    public static String getDeviceId() {
        return Settings.Secure.getString(AppContextProvider.getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }
}
