package com.dravetia.projects.utpmovil;

import org.junit.rules.ExternalResource;

import java.util.concurrent.CountDownLatch;

import stubserver.StubServer;

/** Runs a fresh stand-in server on the port the app's settings name, for one test. */
public class ServerRule extends ExternalResource {

    private StubServer server;
    private CountDownLatch answer = new CountDownLatch(0);

    @Override
    protected void before() {
        server = StubServer.start(8089);
    }

    @Override
    protected void after() {
        answer();
        server.stop();
    }

    /** Holds the server's answers, as a slow network does, until {@link #answer()}; a held request times out after 10 s. */
    public void hold() throws InterruptedException {
        CountDownLatch held = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        StubServer holding = server;
        // the server answers one request at a time, under its own lock
        Thread holder = new Thread(() -> {
            synchronized (holding) {
                held.countDown();
                try {
                    release.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        });
        holder.setDaemon(true);
        holder.start();
        held.await();
        answer = release;
    }

    /** Lets the server answer the requests it holds. */
    public void answer() {
        answer.countDown();
    }

    /** Stops the server, as when the network is gone. */
    public void stop() {
        server.stop();
    }

    /** Starts a fresh server on the clock given (e.g. 2026-12-30T10:00) in place of this one. */
    public void startAt(String now) {
        server.stop();
        System.setProperty("stubserver.now", now);
        server = StubServer.start(8089);
        System.clearProperty("stubserver.now");
    }
}
