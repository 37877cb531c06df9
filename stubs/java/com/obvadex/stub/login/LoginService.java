// Stand-in for the sign-in service behind the route "/service/login" (the real one is an outside
// account SDK): a device (guest) login that issues a user and a token on this machine, token
// refresh, user info refresh and WeChat bind. Results reach LoginHelp on the main looper, as the
// real service's network answers would.
package com.obvadex.stub.login;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.obvadex.appqmlfl.util.CommonUtils;
import com.obvadex.common.contract.LoginHelp;
import com.obvadex.common.contract.UserInfoBean;

import java.util.UUID;

public class LoginService {
    private final Handler main = new Handler(Looper.getMainLooper());

    public void getLogin() {
        main.post(() -> {
            String deviceId = CommonUtils.getDeviceId();
            String id = deviceId != null && !deviceId.isEmpty() ? deviceId : UUID.randomUUID().toString();
            String name = "user" + id.substring(Math.max(0, id.length() - 4));
            String createdTs = String.valueOf(System.currentTimeMillis() / 1000);
            LoginHelp.getInstance().setLoginResult(new UserInfoBean(id, name, createdTs), newToken());
        });
    }

    public void getRefreshToken() {
        UserInfoBean user = LoginHelp.getInstance().getUserInfoBean();
        if (user == null) {
            getLogin();
            return;
        }
        main.post(() -> LoginHelp.getInstance().setLoginResult(user, newToken()));
    }

    public void getUserInfo() {
        UserInfoBean user = LoginHelp.getInstance().getUserInfoBean();
        if (user == null) {
            getLogin();
            return;
        }
        String token = LoginHelp.getInstance().getToken();
        main.post(() -> LoginHelp.getInstance().setLoginResult(user, token));
    }

    public void weChatBind(Object requester) {
        Log.i("LoginService", "WeChat is not available here; bind asked by " + requester);
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
