// Stand-in for the TTWebView glue interface (com.bytedance.lynx, level 111): adblock switches.
package com.bytedance.lynx.webview.glue.sdk111;

public interface ISdkToGlueSdk111 {
    boolean isAdblockEnable();

    boolean setAdblockEnable(boolean enable);

    boolean setAdblockRulesPath(String[] paths, String[] md5s);

    boolean setAdblockDeserializeFile(String filePath, String fileName);
}
