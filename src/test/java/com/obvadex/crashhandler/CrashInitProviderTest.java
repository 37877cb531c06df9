/*
 * Checks that the crash handler stays uninstalled after the content provider is set up and becomes
 * installed only once the Application's onCreate runs. Once installed, it must forward an uncaught
 * exception to the default handler that was in place before it. The previous process-wide handler
 * is restored in finally, so no global state leaks into other tests.
 */
package com.obvadex.crashhandler;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.obvadex.appqmlfl.crash.CrashHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class CrashInitProviderTest {

    @Test
    public void configArrivalInstallsTheHandlerWhichPassesCrashesOn() {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Starts from an uninstalled handler so the assertFalse below measures this provider, not
        // what an earlier test left.
        CrashHandler.uninstall();
        AtomicReference<Throwable> passedOn = new AtomicReference<>();
        // Registered before the provider runs, so it is the handler that the crash handler must
        // pass crashes on to.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> passedOn.set(e));
        try {
            Robolectric.setupContentProvider(CrashInitProvider.class);
            assertFalse(CrashHandler.isInstalled());

            // as Android starts the app: the provider first, then the Application, which loads the config
            RuntimeEnvironment.getApplication().onCreate();
            assertTrue(CrashHandler.isInstalled());

            RuntimeException crash = new RuntimeException("boom");
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            assertSame(crash, passedOn.get());
        } finally {
            CrashHandler.uninstall();
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
