/*
 * Keeps given-up ad position ids in a static in-memory set that empties when the process ends;
 * both methods lock on the class.
 */
package com.obvadex.appqmlfl.task;

import java.util.HashSet;
import java.util.Set;

/**
 * The voice-read ad tasks the user gave up, by ad position id.
 */
public class AdTaskHelper {

    private static final Set<String> givenUp = new HashSet<>();

    public static synchronized void giveUp(String posId) {
        givenUp.add(posId);
    }

    public static synchronized boolean isGivenUp(String posId) {
        return givenUp.contains(posId);
    }
}
