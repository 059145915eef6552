/*
 * Converts through Gson text: an object is written to a JSON string and parsed by org.json, and a
 * string is read directly into the given class. A new Gson is made on each call, so no
 * configuration is shared between calls.
 */
package com.sybebex.ospcore.util;

import android.util.Log;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Conversions between objects and JSON, through Gson.
 */
public class JSONUtils {

    private static final String TAG = "JSONUtils";

    /**
     * Builds the JSON object of the given object's fields. An object that cannot be read as a JSON
     * object gives an empty one.
     */
    public static JSONObject generateJSONObject(Object object) {
        try {
            // An object that Gson writes as an array or a bare value makes JSONObject throw, and
            // the empty object is returned instead.
            return new JSONObject(new Gson().toJson(object));
        } catch (JSONException e) {
            Log.e(TAG, "generateJSONObject " + e.getMessage());
            return new JSONObject();
        }
    }

    /**
     * Reads a JSON text into an object of the given class; a null text gives null.
     */
    public static <T> T jsonStringToObject(String json, Class<T> classOfT) {
        return new Gson().fromJson(json, classOfT);
    }
}
