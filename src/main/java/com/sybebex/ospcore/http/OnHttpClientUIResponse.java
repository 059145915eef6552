package com.sybebex.ospcore.http;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * OnHttpClientUIResponse defines methods that return the HttpClient callbacks.
 *
 */
public interface OnHttpClientUIResponse {

    /**
     * postCode is the caller's own code, used to tell apart which request produced the response.
     */
    void onResponse(JSONObject response, int postCode);
    void onStringResponse(String response, int postCode);
    void onErrorResponse(VolleyError error);
    /**
     * mensajes carries the connection error details and has no fixed type.
     */
    void onErrorConnection(Object mensajes);
}
