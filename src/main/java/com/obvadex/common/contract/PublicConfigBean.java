/*
 * Holds only the popup switch, false by default, and toString prints just that value.
 */
package com.obvadex.common.contract;

/** The popup config (qmlfl-adPopupConfig-prod). */
public class PublicConfigBean {
    private boolean popupSwitch;

    @Override
    public String toString() {
        return "PublicConfigBean{popupSwitch=" + popupSwitch + "}";
    }
}
