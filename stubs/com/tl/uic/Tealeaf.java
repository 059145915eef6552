/*
 * Stand-in written for this project for the Tealeaf analytics library (not served here); only
 * what UICOnGlobalLayoutListener calls. Nothing is sent anywhere.
 */
package com.tl.uic;

import java.util.UUID;

/**
 * Holds the analytics session of this process.
 */
public class Tealeaf {
    private static String currentSessionId;

    /**
     * The id is made on first use and kept for the life of the process.
     */
    public static synchronized String getCurrentSessionId() {
        if (currentSessionId == null) {
            currentSessionId = UUID.randomUUID().toString().replace("-", "");
        }
        return currentSessionId;
    }
}
