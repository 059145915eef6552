/*
 * Stand-in written for this project for the Tealeaf library's LogScreenTask (not served here);
 * only what UICOnGlobalLayoutListener calls.
 */
package com.tl.uic.util;

import android.app.Activity;
import android.util.Log;

/**
 * Writes the screen view event to the Android log; nothing is sent.
 */
public class LogScreenTask {
    private static final String TAG = "Tealeaf";
    private final String sessionId;
    private final Activity activity;
    private final String logicalPageName;
    private final int delayMS;
    private final String layoutKey;

    public LogScreenTask(String sessionId, Activity activity, String logicalPageName, int delayMS, String layoutKey) {
        this.sessionId = sessionId;
        this.activity = activity;
        this.logicalPageName = logicalPageName;
        this.delayMS = delayMS;
        this.layoutKey = layoutKey;
    }

    public void execute() {
        Log.i(TAG, "screen " + logicalPageName + " (" + activity.getClass().getSimpleName() + ", layout "
                + layoutKey + ", delay " + delayMS + " ms) session " + sessionId);
    }
}
