// Stand-in for the TTWebView glue interface (com.bytedance.lynx, level 113): adds the engine-side adblock.
package com.bytedance.lynx.webview.glue.sdk113;

import com.bytedance.lynx.webview.glue.sdk111.ISdkToGlueSdk111;

public interface ISdkToGlueSdk113 extends ISdkToGlueSdk111 {
    boolean isTTwebviewAdblockAvailable();

    boolean setRustRulesPath(String[] paths, String[] md5s);
}
