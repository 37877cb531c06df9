// Stand-in for the Tencent YSDK shell's file logger: writes to the Android log.
package com.tencent.ysdk.shell.libware.file;

import android.util.Log;

public class Logger {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
