/*
 * One shared instance keeps whatever setPublicConfigBean last received; each call replaces the
 * previous bean, and passing null clears it.
 */
package com.obvadex.common.contract;

/** The popup config last fetched. */
public class PublicHelp {
    private static final PublicHelp INSTANCE = new PublicHelp();
    private PublicConfigBean publicConfigBean;

    public static PublicHelp getInstance() {
        return INSTANCE;
    }

    public void setPublicConfigBean(PublicConfigBean publicConfigBean) {
        this.publicConfigBean = publicConfigBean;
    }
}
