// Stand-in for the Tencent YSDK shell's user API: holds the stored login record. No YSDK login runs
// in this app, so the record stays empty.
package com.tencent.ysdk.shell.module.user;

import com.tencent.ysdk.module.user.UserLoginRet;

public class UserApi {

    private static final UserApi INSTANCE = new UserApi();

    private final UserLoginRet loginRecord = new UserLoginRet();

    public static UserApi getInstance() {
        return INSTANCE;
    }

    public void getLoginRecord(UserLoginRet out) {
        out.open_id = loginRecord.open_id;
        out.platform = loginRecord.platform;
    }

    public UserLoginRet getLoginRecord() {
        UserLoginRet ret = new UserLoginRet();
        getLoginRecord(ret);
        return ret;
    }
}
