/*
 * Exposes the web engine's ad-blocking controls through one shared instance. Each query or setter
 * fetches the current glue object from TTWebContext on every call and forwards to it. When that
 * object is null the call returns false instead of throwing, so a false result can mean either no
 * engine or a refused request. The nested holder class builds the instance when getInstance is
 * first called.
 */
package com.obvadex.appqmlfl.webview;

import com.bytedance.lynx.webview.glue.ISdkToGlue;
import com.bytedance.lynx.webview.glue.sdk111.ISdkToGlueSdk111;
import com.bytedance.lynx.webview.glue.sdk113.ISdkToGlueSdk113;
import com.bytedance.lynx.webview.internal.TTWebContext;

public class AdblockManager {

    public static com.obvadex.appqmlfl.webview.AdblockManager getInstance() {
        return com.obvadex.appqmlfl.webview.AdblockManager.InstanceHolder.getInstance();
    }

    /**
     * Looked up afresh on each call rather than cached, so results follow whatever glue the
     * context holds at that moment.
     */
    public final ISdkToGlue getSdkToGlue() {
        return TTWebContext.Q().l().f();
    }

    public boolean isAdblockEnabled() {
        ISdkToGlueSdk111 iSdkToGlue = getSdkToGlue();
        // The && short-circuits, so a null glue yields false without any call into it.
        return iSdkToGlue != null && iSdkToGlue.isAdblockEnable();
    }

    public boolean isTTwebviewAdblockAvailable() {
        ISdkToGlueSdk113 iSdkToGlue = getSdkToGlue();
        return iSdkToGlue != null && iSdkToGlue.isTTwebviewAdblockAvailable();
    }

    public boolean setAdblockEnable(boolean enable) {
        ISdkToGlueSdk111 iSdkToGlue = getSdkToGlue();
        return iSdkToGlue != null && iSdkToGlue.setAdblockEnable(enable);
    }

    /**
     * Both arrays are forwarded as given; nothing here checks their lengths or nulls.
     */
    public boolean setRustRulesPath(String[] paths, String[] md5s) {
        ISdkToGlueSdk113 iSdkToGlue = getSdkToGlue();
        return iSdkToGlue != null && iSdkToGlue.setRustRulesPath(paths, md5s);
    }

    public boolean setAdblockRulesPath(String[] paths, String[] md5s) {
        ISdkToGlueSdk111 iSdkToGlue = getSdkToGlue();
        return iSdkToGlue != null && iSdkToGlue.setAdblockRulesPath(paths, md5s);
    }

    public boolean setAdblockDeserializeFile(String filePath, String fileName) {
        ISdkToGlueSdk111 iSdkToGlue = getSdkToGlue();
        return iSdkToGlue != null && iSdkToGlue.setAdblockDeserializeFile(filePath, fileName);
    }

    /**
     * Class-holder idiom: INSTANCE is created when this class is first initialised, which the JVM
     * does once and thread-safely.
     */
    public static class InstanceHolder {
        public static final com.obvadex.appqmlfl.webview.AdblockManager INSTANCE = new com.obvadex.appqmlfl.webview.AdblockManager();

        public static com.obvadex.appqmlfl.webview.AdblockManager getInstance() {
            return com.obvadex.appqmlfl.webview.AdblockManager.InstanceHolder.INSTANCE;
        }
    }
}
