/*
 * Checks that AdblockManager keeps its on/off switch and rule paths and answers them back through
 * its getters. The manager is a shared singleton, so the test ends with the switch off. Rules
 * given with an empty second array are refused and leave the engine unavailable, while one entry
 * in each array is accepted and makes it available.
 */
package com.obvadex.appqmlfl.webview;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The adblock switches through AdblockManager to the engine glue. */
public class AdblockManagerTest {

    @Test
    public void switchAndRulesAreKeptAndAnsweredBack() {
        AdblockManager adblock = AdblockManager.getInstance();
        // Both true and false are expected to return true, meaning the setting was accepted.
        assertTrue(adblock.setAdblockEnable(true));
        assertTrue(adblock.isAdblockEnabled());
        assertTrue(adblock.setAdblockEnable(false));
        assertFalse(adblock.isAdblockEnabled());

        // One path with an empty second array is refused; one entry in each array, as below, is
        // accepted.
        assertFalse(adblock.setRustRulesPath(new String[]{"a.rules"}, new String[0]));
        assertFalse(adblock.isTTwebviewAdblockAvailable());
        assertTrue(adblock.setRustRulesPath(new String[]{"a.rules"}, new String[]{"md5"}));
        assertTrue(adblock.isTTwebviewAdblockAvailable());
    }
}
