/*
 * Called once a hot-boot splash ends and its overlay has been removed.
 */
package com.dn.sdk.listener;

public interface DnOptimizeOnDestroyListener {
    void onDestroy();
}
