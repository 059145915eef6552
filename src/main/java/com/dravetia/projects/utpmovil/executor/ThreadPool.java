/*
 * Wraps a ThreadPoolExecutor that has two threads and an unbounded queue. execute hands each
 * Runnable to it, and the task starts at once when a thread is free or otherwise waits its turn in
 * the queue.
 */
package com.dravetia.projects.utpmovil.executor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Small pool that runs background tasks in order of arrival; its threads end once they stay idle,
 * so a pool made for a single task leaves nothing running.
 */
public class ThreadPool {

    /**
     * Core and maximum size are both this value, so with the unbounded queue the pool never grows
     * past two threads.
     */
    private static final int POOL_SIZE = 2;
    private static final long KEEP_ALIVE_SECONDS = 30;

    private final ThreadPoolExecutor executor;

    public ThreadPool() {
        executor = new ThreadPoolExecutor(POOL_SIZE, POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
        // Lets even the core threads end after KEEP_ALIVE_SECONDS without work; the executor
        // rejects this call if the keep-alive time is zero.
        executor.allowCoreThreadTimeOut(true);
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
