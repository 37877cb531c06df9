/*
 * Checks on which thread each Schedule implementation runs a task, and whether its Cancelable
 * stops the task. The direct scheduler runs inline and returns null. The main-looper scheduler is
 * expected to run inline when called from a worker thread and on another thread when called from
 * the test thread. The executor scheduler runs on a pool thread and interrupts the task on cancel,
 * and the handler scheduler posts to the main looper, where cancel removes the post.
 */
package com.obvadex.appqmlfl.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.obvadex.appqmlfl.cancelable.Cancelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class SchedulesTest {

    /** Runs submit on a worker thread and returns what it gave back. */
    private static Cancelable submitFromWorker(com.xlx.speech.voicereadsdk.senduobus.Schedule s, Runnable r,
            AtomicReference<Thread> worker) throws InterruptedException {
        // The worker stores its Cancelable here, because a lambda cannot return a value to the
        // enclosing method.
        AtomicReference<Cancelable> result = new AtomicReference<>();
        Thread t = new Thread(() -> result.set(s.submit(r)));
        // Stored so that the caller can compare it with the thread that ran the task.
        worker.set(t);
        t.start();
        // join makes an inline task finish before this method returns, and makes the worker's
        // write to result visible to this thread.
        t.join();
        return result.get();
    }

    @Test
    public void directAndMainLooperSchedulersRunInlineWhereTheyShould() throws Exception {
        Thread main = Thread.currentThread();
        AtomicReference<Thread> ran = new AtomicReference<>();
        // Direct submit runs the task at once and returns a null Cancelable, since nothing is left
        // to cancel.
        assertNull(DirectSchedules.directScheduler.submit(() -> ran.set(Thread.currentThread())));
        assertEquals(main, ran.get());

        AtomicReference<Thread> worker = new AtomicReference<>();
        // Submitted from a worker thread, the task is expected to run inline on that same worker.
        submitFromWorker(MainLooperSchedules.mainLooperScheduler, () -> ran.set(Thread.currentThread()), worker);
        assertEquals(worker.get(), ran.get());

        CountDownLatch done = new CountDownLatch(1);
        // Submitted from the test thread, the task is expected to run on a different thread, so a
        // latch is needed to wait for it.
        MainLooperSchedules.mainLooperScheduler.submit(() -> {
            ran.set(Thread.currentThread());
            done.countDown();
        });
        // Waits up to 5 s for the other thread to set ran.
        done.await(5, TimeUnit.SECONDS);
        assertNotEquals(main, ran.get());
    }

    @Test
    public void executorSchedulerRunsOnAPoolThreadAndCancelStopsARunningTask() throws Exception {
        CountDownLatch started = new CountDownLatch(1);
        CountDownLatch interrupted = new CountDownLatch(1);
        AtomicReference<Thread> ran = new AtomicReference<>();
        Cancelable running = ExecutorSchedules.scheduler.submit(() -> {
            ran.set(Thread.currentThread());
            started.countDown();
            try {
                // A latch that is never counted down blocks until the thread is interrupted, so
                // this task can end only through cancel.
                new CountDownLatch(1).await();
            } catch (InterruptedException e) {
                interrupted.countDown();
            }
        });
        started.await(5, TimeUnit.SECONDS);
        assertNotEquals(Thread.currentThread(), ran.get());
        // cancel is expected to interrupt the running pool thread, which then counts down
        // interrupted.
        running.cancel();
        assertEquals(true, interrupted.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void handlerSchedulerPostsToMainAndCancelStopsThePost() throws Exception {
        AtomicReference<Thread> ran = new AtomicReference<>();
        AtomicReference<Thread> worker = new AtomicReference<>();
        Cancelable posted = submitFromWorker(HandlerSchedules.handlerScheduler, () -> ran.set(Thread.currentThread()), worker);
        // The handler scheduler posts the task instead of running it, so nothing has run before
        // the looper is idled.
        assertNull(ran.get());
        ShadowLooper.idleMainLooper();
        assertEquals(Thread.currentThread(), ran.get());

        AtomicInteger runs = new AtomicInteger();
        Cancelable cancelled = submitFromWorker(HandlerSchedules.handlerScheduler, runs::incrementAndGet, worker);
        // Cancelling before idling removes the post before the looper would run it.
        cancelled.cancel();
        ShadowLooper.idleMainLooper();
        assertEquals(0, runs.get());
    }
}
