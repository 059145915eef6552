/*
 * Ties a StubServer on port 8089 to each test's lifetime. before starts it, after stops whichever
 * instance is current, and startAt replaces the running instance with a new one.
 */
package com.dravetia.projects.utpmovil;

import org.junit.rules.ExternalResource;

import stubserver.StubServer;

/** Runs a fresh stand-in server on the port the app's settings name, for one test. */
public class ServerRule extends ExternalResource {

    private StubServer server;

    @Override
    protected void before() {
        server = StubServer.start(8089);
    }

    @Override
    protected void after() {
        // Stops the current instance, which after startAt is the replacement, so a swapped-in
        // server is shut down too.
        server.stop();
    }

    /** Stops the server, as when the network is gone. */
    public void stop() {
        server.stop();
    }

    /** Starts a fresh server on the clock given (e.g. 2026-12-30T10:00) in place of this one. */
    public void startAt(String now) {
        server.stop();
        // The property is present only while StubServer.start runs and is cleared right after, so
        // later starts see no override.
        System.setProperty("stubserver.now", now);
        server = StubServer.start(8089);
        System.clearProperty("stubserver.now");
    }
}
