// Stand-in for the TTWebView glue interface (com.bytedance.lynx): the newest level, which the app reads.
package com.bytedance.lynx.webview.glue;

import com.bytedance.lynx.webview.glue.sdk113.ISdkToGlueSdk113;

public interface ISdkToGlue extends ISdkToGlueSdk113 {
}
