// Stand-in for the Ms SDK entry point (com.ms.sdk.Express): the SDK is not available, so it only
// logs that it was started and for which user.
package com.ms.sdk;

import android.content.Context;
import android.util.Log;

public class Express {
    private static final Express INSTANCE = new Express();

    public static Express getInstance() {
        return INSTANCE;
    }

    public void Go(Context context) {
        Log.i("Express", "Ms SDK started in " + context.getPackageName());
    }

    public void setUserID(Context context, String userId) {
        Log.i("Express", "Ms SDK user " + userId);
    }
}
