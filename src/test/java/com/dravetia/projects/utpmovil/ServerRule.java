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
        server.stop();
    }
}
