package com.dravetia.projects.utpmovil.request.ws.core.ws;

import android.util.Log;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Base of the adapter WS's: maps the JSON body of a response to its response class, by Gson field
 * names as the offline cache reads the same bodies.
 */
public class BaseWS {

    private static final String TAG = "BaseWS";

    /**
     * Maps a response body in the envelope form (success, msg, data) to the named class.
     *
     * @param className full name of the response class
     * @param json      body of the response
     * @return the response object, or null when the body is missing or the class is unknown
     */
    @SuppressWarnings("unchecked")
    public static <T> T parseResponse(String className, JSONObject json) {
        if (json == null) {
            return null;
        }
        try {
            Class<?> responseClass = Class.forName(className);
            return (T) new Gson().fromJson(json.toString(), responseClass);
        } catch (ClassNotFoundException e) {
            Log.e(TAG, "parseResponse " + className + " " + e.getMessage());
            return null;
        }
    }

    /**
     * Maps a plain response body, one with no envelope, to the named class.
     *
     * @param className full name of the response class
     * @param json      body of the response
     * @return the response object, or null when the body is missing or the class is unknown
     */
    public static <T> T parseSimpleResponse(String className, JSONObject json) {
        return parseResponse(className, json);
    }

    /**
     * Request header of the adapter requests, by name and value.
     */
    public static class Header extends com.ralsalor.wlclient.api.Header {

        public Header(String name, String value) {
            super(name, value);
        }
    }
}
