// Stand-in for the TTWebView engine context (com.bytedance.lynx): the web engine is not on this
// machine, so f() answers a glue that keeps the adblock settings it is given and answers them back.
package com.bytedance.lynx.webview.internal;

import com.bytedance.lynx.webview.glue.ISdkToGlue;

import java.io.File;

public class TTWebContext {
    private static final TTWebContext INSTANCE = new TTWebContext();
    private final Glue glue = new Glue();

    public static TTWebContext Q() {
        return INSTANCE;
    }

    /** The engine loader; in this stand-in, the context itself. */
    public TTWebContext l() {
        return this;
    }

    /** The loaded engine's glue. */
    public ISdkToGlue f() {
        return glue;
    }

    /** The adblock settings; no engine applies them. */
    static final class Glue implements ISdkToGlue {
        private boolean enabled;
        private boolean rustRules;

        @Override
        public boolean isAdblockEnable() {
            return enabled;
        }

        @Override
        public boolean setAdblockEnable(boolean enable) {
            enabled = enable;
            return true;
        }

        /** Rule files come with one checksum each. */
        @Override
        public boolean setAdblockRulesPath(String[] paths, String[] md5s) {
            return paths != null && md5s != null && paths.length > 0 && paths.length == md5s.length;
        }

        @Override
        public boolean setAdblockDeserializeFile(String filePath, String fileName) {
            return new File(filePath, fileName).isFile();
        }

        /** The engine-side adblock is there once its rules are given. */
        @Override
        public boolean isTTwebviewAdblockAvailable() {
            return rustRules;
        }

        @Override
        public boolean setRustRulesPath(String[] paths, String[] md5s) {
            rustRules = setAdblockRulesPath(paths, md5s);
            return rustRules;
        }
    }
}
