// Stand-in for the Tencent YSDK login result: the user's open id and login platform.
package com.tencent.ysdk.module.user;

public class UserLoginRet {
    public String open_id;
    public int platform;

    public UserLoginRet() {
    }
}
