/*
 * One shared instance passes the request to the router, naming the /service/login service and its
 * getUserInfo method; nothing comes back to the caller here.
 */
package com.obvadex.common.contract;

import com.dn.drouter.ARouteHelper;

/**
 * Refreshes the signed-in user's score, which comes with the user info of the sign-in service.
 */
public class UserScoreHelper {
    private static final UserScoreHelper INSTANCE = new UserScoreHelper();

    public static UserScoreHelper getInstance() {
        return INSTANCE;
    }

    public void getUserScoreInfo() {
        ARouteHelper.routeAccessServiceForResult("/service/login", "getUserInfo");
    }
}
