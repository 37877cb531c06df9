/*
 * Keeps the session in one shared instance. setLoginResult stores user and token in memory and in
 * SpUtils, restore rebuilds them from SpUtils, and needsLogin and the getters read them. Every
 * result goes to the optional LoginResultCallback, and a changed token also posts the user id to
 * loginSuccess.
 */
package com.obvadex.common.contract;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obvadex.appqmlfl.login.LoginResultCallback;
import com.obvadex.appqmlfl.util.SpUtils;

/**
 * Holds the signed-in user and token. The sign-in service reports its results here.
 */
public class LoginHelp {
    private static final LoginHelp INSTANCE = new LoginHelp();

    private UserInfoBean userInfoBean;
    private String token;
    private LoginResultCallback resultCallback;
    private final MutableLiveData<String> loginSuccess = new MutableLiveData<>();

    public static LoginHelp getInstance() {
        return INSTANCE;
    }

    /** True while a login is still needed (no user or no token). */
    public boolean needsLogin() {
        return userInfoBean == null || TextUtils.isEmpty(token);
    }

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    public String getToken() {
        return token;
    }

    public void setResultCallBack(LoginResultCallback callback) {
        this.resultCallback = callback;
    }

    /** Posts the user id after each successful login or token refresh. */
    public LiveData<String> loginSuccess() {
        return loginSuccess;
    }

    /**
     * Called by the sign-in service when a login, token refresh or user-info refresh has finished;
     * only a new token (a login or a refresh) is a login success.
     */
    public void setLoginResult(UserInfoBean user, String newToken) {
        boolean success = user != null && !TextUtils.isEmpty(newToken);
        // A token equal to the current one is not a new login: a user-info refresh repeating it
        // updates the stored user but posts nothing. So does a first login after restore that
        // returns the same stored token.
        boolean loggedIn = success && !newToken.equals(token);
        if (success) {
            userInfoBean = user;
            token = newToken;
            SpUtils.putString("userId", user.getId());
            SpUtils.putString("user_create_ts", user.getCreated_ts());
            SpUtils.putString("user_name", user.getUserName());
            SpUtils.putString("token", newToken);
            if (loggedIn) {
                // postValue hands the id to the main thread later; an observer that starts
                // observing afterwards still receives the last id.
                loginSuccess.postValue(user.getId());
            }
        }
        // Runs on failure too, with false; a failed result leaves the previous user and token
        // untouched.
        if (resultCallback != null) {
            resultCallback.setResult(success);
        }
    }

    /** Brings back the login stored by the last session, if any. */
    public void restore() {
        String id = SpUtils.getString("userId", "");
        String storedToken = SpUtils.getString("token", "");
        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(storedToken)) {
            // The restored user holds only id, name and creation time, the values setLoginResult
            // stored.
            userInfoBean = new UserInfoBean(id, SpUtils.getString("user_name", ""),
                    SpUtils.getString("user_create_ts", ""));
            token = storedToken;
        }
    }
}
