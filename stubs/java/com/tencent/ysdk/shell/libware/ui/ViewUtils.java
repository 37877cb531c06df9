// Stand-in for the Tencent YSDK shell's view helper: dp to px, with the system density when no
// context is given.
package com.tencent.ysdk.shell.libware.ui;

import android.content.Context;
import android.content.res.Resources;

public class ViewUtils {

    public static int dip2px(Context context, float dp) {
        Resources resources = context == null ? Resources.getSystem() : context.getResources();
        return (int) (dp * resources.getDisplayMetrics().density + 0.5f);
    }
}
