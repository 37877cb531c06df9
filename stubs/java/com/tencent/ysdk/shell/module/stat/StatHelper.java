// Stand-in for the Tencent YSDK shell's stats reporter: nothing is sent, each event is written to
// the Android log under the tag "YSDK.StatHelper".
package com.tencent.ysdk.shell.module.stat;

import android.util.Log;

import java.util.Map;

public class StatHelper {

    public static final String TAG = "YSDK.StatHelper";

    public static void reportEventData(String event, int code, String msg, int platform, String openId,
                                       Map<String, String> data, long time, boolean flag,
                                       StatConstants.EventType type, String extra) {
        Log.i(TAG, event + " code=" + code + " msg=" + msg + " platform=" + platform + " openId=" + openId
                + " type=" + type + " data=" + data);
    }

    public static void reportApiEventWithDeviceInfo(String event, int code, String msg, int platform, String openId,
                                                    Map<String, String> data, long time, boolean flag) {
        Log.i(TAG, event + " code=" + code + " msg=" + msg + " platform=" + platform + " openId=" + openId
                + " data=" + data);
    }
}
