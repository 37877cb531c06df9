/*
 * Adds a reminder check to the shared sign-in model.
 */
package com.obvadex.mine.bean;

/**
 * The sign-in data of the mine module: the sign-in model plus the reminder switch, which is on
 * while the title's remind flag is 1.
 */
public class SignBean extends com.obvadex.main.signin.model.SignBean {

    public boolean isSwitchs() {
        // A missing title counts as off, and so does any remind value other than 1.
        return sign_title != null && sign_title.getRemind() == 1;
    }
}
