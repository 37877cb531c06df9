package com.tencent.ysdk.module.user;

/**
 * Stand-in for the Tencent YSDK login result: the user's open id and login platform.
 */
public class UserLoginRet {
    public String open_id;
    public int platform;

    public UserLoginRet() {
    }
}
