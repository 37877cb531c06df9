/*
 * Decides whether an activity class name counts as an ad page. Empty names and two fixed classes
 * are rejected, and one more class is rejected depending on the error type. Any other name
 * qualifies only if it starts with one of the two package prefixes checked at the end.
 */
package com.obvadex.adcall;

import android.text.TextUtils;

public class AdActivityFilter {
    /**
     * 判断Activity类名是否属于com.donews或com.skin下的页面，排除个别指定页面
     */
    public static boolean isAdActivity(String className, int adErrorType) {
        if (TextUtils.isEmpty(className)){
            return false;
        }
        if (className.equals("com.obvadex.keepalive.DazzleActivity")){
            return false;
        }
        if (className.equals("com.obvadex.ads.mediation.v2.integral.IntegralWebViewActivity")){
            return false;
        }

        // Only types 1 and 2 add an exclusion. Any other value, such as 0, goes straight to the
        // prefix test.
        if (adErrorType == 1){
            if (className.equals("com.obvadex.withdrawal.WithDrawalActivity")){
                return false;
            }
        }else if (adErrorType == 2){
            if (className.equals("com.obvadex.giftbag.GiftBagActivity")){
                return false;
            }
        }
        return className.startsWith("com.obvadex") || className.startsWith("com.zalsabex");
    }
}
