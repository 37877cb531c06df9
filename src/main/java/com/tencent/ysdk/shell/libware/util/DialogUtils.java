/*
 * Shows a Dialog only when it has an owner Activity that is not finishing. The show call is posted
 * onto that Activity's decor view, so it runs later from the view's message queue rather than
 * during this call.
 */
package com.tencent.ysdk.shell.libware.util;

import android.app.Activity;
import android.app.Dialog;

import com.tencent.ysdk.shell.libware.file.Logger;

public class DialogUtils {
    public static final String TAG = "YSDK.DialogUtils";

    public DialogUtils() {
    }

    /**
     * Returns true once the show is queued, not when the dialog is on screen. Returns false for a
     * null dialog, a missing or finishing owner Activity, or an exception thrown while getting the
     * window or posting.
     */
    public static boolean showSelf(final Dialog dialog) {
        if (dialog == null) {
            return false;
        } else {
            Activity act = dialog.getOwnerActivity();
            if (act == null) {
                Logger.e(TAG, "act is null");
                return false;
            } else if (act.isFinishing()) {
                Logger.e(TAG, "activity is finishing");
                return false;
            } else {
                try {
                    act.getWindow().getDecorView().post(new Runnable() {
                        public void run() {
                            dialog.show();
                        }
                    });
                    return true;
                } catch (Exception e) {
                    Logger.e(TAG, "showSelf error " + e.getLocalizedMessage());
                    return false;
                }
            }
        }
    }
}
