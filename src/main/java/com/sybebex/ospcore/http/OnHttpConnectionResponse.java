/*
 * Declares the same four callbacks as OnHttpClientUIResponse: a JSON or string result tagged with
 * a post code, a Volley error, or a connection failure.
 */
package com.sybebex.ospcore.http;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * OnHttpConnectionResponse defines methods that return the HttpClient callbacks.
 *
 */
public interface OnHttpConnectionResponse {

    void onResponse(JSONObject response, int postCode);
    void onStringResponse(String response, int postCode);
    void onErrorResponse(VolleyError error);
    void onErrorConnection(Object mensajes);
}
