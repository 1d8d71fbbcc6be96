/*
 * Checks that TaskScheduler runs a task once after its delay, and that shutdown drops tasks still
 * waiting while later scheduling still works. Also checks that ExecutorManager hands out one
 * instance until shutdown, after which getInstance makes a new one.
 */
package com.galvovex.pmsmb.executor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class ExecutorsTest {
    @Test
    public void taskSchedulerRunsOnceAfterDelayAndShutdownDropsQueuedTasks() throws Exception {
        AtomicInteger runs = new AtomicInteger();
        long start = System.nanoTime();
        CountDownLatch ran = new CountDownLatch(1);
        // The second argument is the delay in milliseconds, as the elapsed-time check shows.
        TaskScheduler.schedule(() -> { runs.incrementAndGet(); ran.countDown(); }, 200);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        // Timed from before scheduling, so at least 200 ms had passed when the task ran.
        assertTrue(System.nanoTime() - start >= TimeUnit.MILLISECONDS.toNanos(200));

        AtomicInteger dropped = new AtomicInteger();
        // Due in 300 ms but shut down first, so this task must never run.
        TaskScheduler.schedule(dropped::incrementAndGet, 300);
        TaskScheduler.shutdown();
        CountDownLatch fresh = new CountDownLatch(1);
        // Scheduling after shutdown must still work.
        TaskScheduler.schedule(fresh::countDown, 10);
        assertTrue(fresh.await(5, TimeUnit.SECONDS));
        // 600 ms outlasts the dropped task's 300 ms delay, so a count of 0 means it was discarded,
        // and runs at 1 means the first task ran only once.
        Thread.sleep(600);
        assertEquals(1, runs.get());
        assertEquals(0, dropped.get());
    }

    @Test
    public void executorManagerKeepsOneInstanceUntilShutdown() {
        ExecutorManager first = ExecutorManager.getInstance();
        assertSame(first, ExecutorManager.getInstance());
        ExecutorManager.shutdown();
        assertNotSame(first, ExecutorManager.getInstance());
    }
}
