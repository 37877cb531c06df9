/*
 * SignService calls it back with the loaded sign-in data.
 */
package com.obvadex.appqmlfl.sign;

import com.obvadex.mine.bean.SignBean;

public interface SignCallback {
    void onSignLoaded(SignBean signBean);
}
