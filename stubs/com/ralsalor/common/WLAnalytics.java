/*
 * Stand-in written for this project for the WL client library's analytics (the library is not
 * served here). Events are written to the Android log; nothing is sent anywhere.
 */
package com.ralsalor.common;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the logged events until send, which writes them to the log and drops them.
 */
public class WLAnalytics {
    private static final String TAG = "WLAnalytics";
    private static final List<String> pending = new ArrayList<String>();
    private static Context context;

    public WLAnalytics() {
    }

    public static synchronized void setContext(Context newContext) {
        context = newContext == null ? null : newContext.getApplicationContext();
    }

    public static synchronized void log(String message, JSONObject metadata) {
        String event = message + " " + (metadata == null ? "{}" : metadata.toString());
        Log.i(TAG, "log " + event);
        pending.add(event);
    }

    public static synchronized void send() {
        Log.i(TAG, "send " + pending.size() + " event(s)" + (context == null ? "" : " from " + context.getPackageName()));
        for (String event : pending) {
            Log.i(TAG, "  " + event);
        }
        pending.clear();
    }
}
