/*
 * Carries one tip string; toString prints tip=null until it is set.
 */
package com.obvadex.common.contract;

/** The integral tips config (qmlfl-notifytip-prod). */
public class IntegralTipDto {
    private String tip;

    @Override
    public String toString() {
        return "IntegralTipDto{tip=" + tip + "}";
    }
}
