/*
 * Contract for receiving a UserInfoBean through setUserInfo.
 */
package com.obvadex.appqmlfl.user;

import com.obvadex.common.contract.UserInfoBean;

public interface UserInfoListener {

    void setUserInfo(UserInfoBean info);
}
