/*
 * Single-method callback that receives whether a login succeeded.
 */
package com.obvadex.appqmlfl.login;

/** Told by LoginHelp when a login finishes. */
public interface LoginResultCallback {
    void setResult(boolean isSuccess);
}
