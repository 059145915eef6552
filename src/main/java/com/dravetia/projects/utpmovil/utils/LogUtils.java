package com.dravetia.projects.utpmovil.utils;

import android.util.Log;

/**
 * Logging helpers of the app: tags carry a common prefix and messages go to the info level.
 */
public class LogUtils {

    private static final String LOG_PREFIX = "utp_";
    /**
     * Android rejects tags longer than 23 characters.
     */
    private static final int MAX_LOG_TAG_LENGTH = 23;

    public static String makeLogTag(String name) {
        String tag = LOG_PREFIX + name;
        if (tag.length() > MAX_LOG_TAG_LENGTH) {
            return tag.substring(0, MAX_LOG_TAG_LENGTH);
        }
        return tag;
    }

    public static void LOGI(String tag, String message) {
        Log.i(tag, message == null ? "null" : message);
    }
}
