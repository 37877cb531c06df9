/*
 * Result of one reward video play; callers must handle success, while error does nothing unless
 * overridden.
 */
package com.helper.adhelper.pool;

/**
 * Result of {@link AdMidController#loadRewardVideo}: success once the reward is earned.
 */
public interface OpenVideoCallback {
    void success();

    default void error() {
    }
}
