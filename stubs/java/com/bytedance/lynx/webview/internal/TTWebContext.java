// Stand-in for the TTWebView engine context (com.bytedance.lynx): the web engine is not on this
// machine, so no glue object is ever loaded and f() answers null.
package com.bytedance.lynx.webview.internal;

import com.bytedance.lynx.webview.glue.ISdkToGlue;

public class TTWebContext {
    private static final TTWebContext INSTANCE = new TTWebContext();

    public static TTWebContext Q() {
        return INSTANCE;
    }

    /** The engine loader; in this stand-in, the context itself. */
    public TTWebContext l() {
        return this;
    }

    /** The loaded engine's glue, or null while no engine is loaded. */
    public ISdkToGlue f() {
        return null;
    }
}
