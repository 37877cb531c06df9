/*
 * Prefixes a message with AdSdk:, adding no space; a null message gives AdSdk:null.
 */
package com.obvadex.appqmlfl.util;

public class MessageHelper {
    /**
     * Builds an exception message.
     */
    public static String format(String msg) {
        return "AdSdk:" + msg;
    }
}
