/*
 * display is a public field that starts false; isDisplay only reads it.
 */
package com.obvadex.common.contract;

/**
 * Ad display setting of a page: whether its feed ad is shown.
 */
public class DrawedBean {
    public boolean display;

    public boolean isDisplay() {
        return display;
    }
}
