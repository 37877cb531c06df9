/*
 * Holds one private flag with no accessor; only toString exposes its value.
 */
package com.obvadex.main.bean;

/** The outside-ad switch config (qmlfl-outAdSwitch-prod). */
public class OutAdSwitchDto {
    private boolean outAdSwitch;

    @Override
    public String toString() {
        return "OutAdSwitchDto{outAdSwitch=" + outAdSwitch + "}";
    }
}
