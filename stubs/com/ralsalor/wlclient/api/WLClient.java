/*
 * Replacement written for this project of the WL client library's WLClient (the library is not
 * served here). It reads the server address from assets/wlclient.properties and runs the
 * requests of WLResourceRequest on background threads.
 */
package com.ralsalor.wlclient.api;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The one client of the process. createInstance reads the server settings once; later calls
 * hand back the same instance, and getInstance gives null until the first createInstance.
 */
public class WLClient {
    private static final String PROPERTIES_FILE = "wlclient.properties";
    private static WLClient instance;

    private final String serverUrl;
    private final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "WLClient");
            thread.setDaemon(true);
            return thread;
        }
    });

    private WLClient(Context context) {
        Properties properties = new Properties();
        try {
            InputStream in = context.getAssets().open(PROPERTIES_FILE);
            try {
                properties.load(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read assets/" + PROPERTIES_FILE, e);
        }
        String protocol = properties.getProperty("wlServerProtocol", "http").trim();
        String host = properties.getProperty("wlServerHost").trim();
        String port = properties.getProperty("wlServerPort", "").trim();
        String serverContext = properties.getProperty("wlServerContext", "/").trim();
        // The context is kept without its trailing slash, so "/" adds nothing before the path.
        while (serverContext.endsWith("/")) {
            serverContext = serverContext.substring(0, serverContext.length() - 1);
        }
        if (serverContext.length() > 0 && !serverContext.startsWith("/")) {
            serverContext = "/" + serverContext;
        }
        serverUrl = protocol + "://" + host + (port.length() > 0 ? ":" + port : "") + serverContext;
    }

    public static synchronized WLClient createInstance(Context context) {
        if (instance == null) {
            instance = new WLClient(context);
        }
        return instance;
    }

    public static synchronized WLClient getInstance() {
        return instance;
    }

    /**
     * Checks that the server answers at its context root. Any HTTP answer counts as connected;
     * only a failure to reach the server goes to onFailure.
     */
    public void connect(final WLResponseListener listener) {
        final WLResourceRequest request = new WLResourceRequest(URI.create("/"), WLResourceRequest.GET);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                WLResponse response = request.execute(WLClient.this, null);
                if (response instanceof WLFailResponse
                        && ((WLFailResponse) response).getErrorCode() == WLErrorCode.UNEXPECTED_ERROR) {
                    listener.onFailure((WLFailResponse) response);
                } else {
                    listener.onSuccess(new WLResponse(response.getStatus(), response.getResponseText(),
                            response.getHeaders()));
                }
            }
        });
    }

    /**
     * A relative URI is resolved against the configured server and context; an absolute one is
     * used as it stands.
     */
    String resolve(URI uri) {
        if (uri.isAbsolute()) {
            return uri.toString();
        }
        String path = uri.toString();
        if (!path.startsWith("/")) {
            path = "/" + path;
        }
        return serverUrl + path;
    }

    void execute(Runnable task) {
        executor.execute(task);
    }
}
