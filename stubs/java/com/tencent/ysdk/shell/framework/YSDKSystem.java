// Stand-in for the Tencent YSDK shell's system singleton: the application context and the ids the
// host app gives it at init ("" until then).
package com.tencent.ysdk.shell.framework;

import android.content.Context;

public class YSDKSystem {

    public static final String VERSION = "stub-1.0";

    private static final YSDKSystem INSTANCE = new YSDKSystem();

    private Context applicationContext;
    private String offerId = "";
    private String channelId = "";

    public static YSDKSystem getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String offerId, String channelId) {
        this.applicationContext = context.getApplicationContext();
        this.offerId = offerId;
        this.channelId = channelId;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public String getAppPkgName() {
        return applicationContext == null ? "" : applicationContext.getPackageName();
    }

    public String getOfferId() {
        return offerId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getVersion() {
        return VERSION;
    }
}
