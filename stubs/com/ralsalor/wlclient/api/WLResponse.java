/*
 * Replacement written for this project of the WL client library's WLResponse (the library is
 * not served here).
 */
package com.ralsalor.wlclient.api;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The status, body and headers of a server answer. Headers keep the order and the name case the
 * server sent, one entry per value.
 */
public class WLResponse {
    private final int status;
    private final String responseText;
    private final Header[] headers;

    WLResponse(int status, String responseText, Header[] headers) {
        this.status = status;
        this.responseText = responseText;
        this.headers = headers;
    }

    public int getStatus() {
        return status;
    }

    public String getResponseText() {
        return responseText;
    }

    /**
     * The body read as a JSON object, or null when it is not one.
     */
    public JSONObject getResponseJSON() {
        if (responseText == null) {
            return null;
        }
        try {
            return new JSONObject(responseText);
        } catch (JSONException e) {
            return null;
        }
    }

    public Header[] getHeaders() {
        return headers;
    }
}
