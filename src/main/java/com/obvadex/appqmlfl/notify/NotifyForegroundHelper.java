/*
 * Tells a notification helper about foreground changes by calling one of two methods, chosen by
 * the flag, on a class looked up by name through ReflectionUtils.
 */
package com.obvadex.appqmlfl.notify;

import com.obvadex.common.utils.ReflectionUtils;

/**
 * 调用前后台方法通知告知
 */
public class NotifyForegroundHelper {

    //前后台切换方法
    public static String FOREGROUND_METHOD = "setForeGround";
    /**
     * These names are public and non-final, so reassigning them changes which class and methods
     * switchForeground invokes.
     */
    public static String UNFOREGROUND_METHOD = "setUnForeGround";
    public static String CLASS_NAME = "com.obvadex.notify.helper.NotifyHelper";


    public static void switchForeground(boolean foreground) {
        if (foreground) {
            ReflectionUtils.invoke(CLASS_NAME, FOREGROUND_METHOD, null, null);
        } else {
            ReflectionUtils.invoke(CLASS_NAME, UNFOREGROUND_METHOD, null, null);
        }

    }

}
