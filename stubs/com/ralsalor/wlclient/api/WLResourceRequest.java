/*
 * Replacement written for this project of the WL client library's WLResourceRequest (the
 * library is not served here). It makes a real HTTP request with HttpURLConnection.
 */
package com.ralsalor.wlclient.api;

import org.apache.http.Header;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * One request to a path of the server that WLClient names. The headers added go out as given;
 * a body is sent as it stands, with the Content-Type header the caller added (plain text when
 * none was added). The listener is called on a background thread: a 2xx answer reaches
 * onSuccess, any other status or a failure to reach the server reaches onFailure.
 */
public class WLResourceRequest {
    public static final String GET = "GET";
    public static final String POST = "POST";
    public static final String PUT = "PUT";

    private static final int TIMEOUT_MS = 30000;

    private final URI uri;
    private final String method;
    private final List<Header> headers = new ArrayList<Header>();

    public WLResourceRequest(URI uri, String method) {
        this.uri = uri;
        this.method = method;
    }

    public void addHeader(Header header) {
        headers.add(header);
    }

    public Header[] getAllHeaders() {
        return headers.toArray(new Header[headers.size()]);
    }

    public void send(WLResponseListener listener) {
        send(null, listener);
    }

    public void send(final String requestBody, final WLResponseListener listener) {
        final WLClient client = WLClient.getInstance();
        if (client == null) {
            throw new IllegalStateException("WLClient.createInstance must be called before sending a request");
        }
        client.execute(new Runnable() {
            @Override
            public void run() {
                WLResponse response = execute(client, requestBody);
                if (response instanceof WLFailResponse) {
                    listener.onFailure((WLFailResponse) response);
                } else {
                    listener.onSuccess(response);
                }
            }
        });
    }

    /**
     * Runs the request on the calling thread and gives a WLFailResponse for anything but 2xx.
     */
    WLResponse execute(WLClient client, String requestBody) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(client.resolve(uri)).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setUseCaches(false);
            boolean hasContentType = false;
            for (Header header : headers) {
                // A header whose value is null has nothing to send.
                if (header.getValue() == null) {
                    continue;
                }
                connection.setRequestProperty(header.getName(), header.getValue());
                if ("Content-Type".equalsIgnoreCase(header.getName())) {
                    hasContentType = true;
                }
            }
            if (requestBody != null || POST.equals(method) || PUT.equals(method)) {
                byte[] body = requestBody == null ? new byte[0] : requestBody.getBytes("UTF-8");
                if (!hasContentType && requestBody != null) {
                    connection.setRequestProperty("Content-Type", "text/plain; charset=UTF-8");
                }
                connection.setDoOutput(true);
                connection.setFixedLengthStreamingMode(body.length);
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(body);
                } finally {
                    out.close();
                }
            }

            int status = connection.getResponseCode();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String text = in == null ? "" : readAll(in);
            Header[] responseHeaders = readHeaders(connection);
            if (status >= 200 && status < 300) {
                return new WLResponse(status, text, responseHeaders);
            }
            String message = connection.getResponseMessage();
            return new WLFailResponse(status, text, responseHeaders, WLErrorCode.SERVER_ERROR,
                    "HTTP " + status + (message != null ? " " + message : ""));
        } catch (IOException e) {
            return new WLFailResponse(0, "", new Header[0], WLErrorCode.UNEXPECTED_ERROR,
                    WLErrorCode.UNEXPECTED_ERROR.getDescription() + " " + e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static Header[] readHeaders(HttpURLConnection connection) {
        List<Header> result = new ArrayList<Header>();
        // Index 0 is the status line, which has no name.
        for (int i = 1; ; i++) {
            String name = connection.getHeaderFieldKey(i);
            String value = connection.getHeaderField(i);
            if (name == null && value == null) {
                break;
            }
            if (name != null) {
                result.add(new com.ralsalor.wlclient.api.Header(canonical(name), value));
            }
        }
        return result.toArray(new Header[result.size()]);
    }

    /** Header names in their usual form ("Set-Cookie"), whatever case the server sent. */
    private static String canonical(String name) {
        StringBuilder out = new StringBuilder(name.length());
        boolean upper = true;
        for (char c : name.toCharArray()) {
            out.append(upper ? Character.toUpperCase(c) : Character.toLowerCase(c));
            upper = c == '-';
        }
        return out.toString();
    }

    private static String readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int read;
            while ((read = in.read(chunk)) != -1) {
                buffer.write(chunk, 0, read);
            }
            return buffer.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
