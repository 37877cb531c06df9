/*
 * start and reset ready the server and point ApiClient at it. idleUntil and await let a test wait
 * for answers by pumping Robolectric's main looper.
 */
package com.obvadex.testing;

import com.obvadex.appqmlfl.http.ApiClient;
import com.obvadex.stub.backend.BackendServer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/**
 * The backend stand-in for tests: one server per JVM on a free loopback port, with the system
 * property ApiClient reads pointing at it.
 */
public final class TestBackend {

    private static BackendServer server;

    private TestBackend() {
    }

    /** Starts the server once; later calls return the same one. */
    public static synchronized BackendServer start() {
        if (server == null) {
            try {
                // The IOException is wrapped unchecked, so @Before methods need not declare it.
                server = BackendServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // The property is set on every call, so each reset also restores it if something changed
        // it.
        System.setProperty(ApiClient.BASE_PROPERTY, server.baseUrl());
        return server;
    }

    /** Starts the server if needed and takes it back to a new user's state. */
    public static void reset() {
        start().reset();
    }

    /**
     * Runs the main looper (and its delayed messages) until the condition holds or 20 s pass:
     * answers arrive from a network thread.
     */
    public static boolean idleUntil(BooleanSupplier condition) {
        // The deadline is wall-clock time. Each round runs 10 ms of looper time, checks, then
        // sleeps 5 ms to let the network thread work; an interrupt keeps its flag and returns
        // false.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /** The first value set on the LiveData, null included (null too if none comes within 20 s). */
    public static <T> T await(LiveData<T> data) {
        AtomicBoolean set = new AtomicBoolean();
        Observer<T> observer = value -> set.set(true);
        // observeForever needs no lifecycle owner. A value already held is delivered at once, so
        // await returns it without waiting.
        data.observeForever(observer);
        idleUntil(set::get);
        data.removeObserver(observer);
        return data.getValue();
    }
}
