/*
 * Stand-in written for this project for the Tealeaf library's ScreenShotTask (not served here);
 * only what UICOnGlobalLayoutListener calls.
 */
package com.tl.uic.util;

import android.util.Log;
import android.view.View;

/**
 * Records that a screenshot of the view was due; the image itself is neither taken nor sent.
 */
public class ScreenShotTask {
    private static final String TAG = "Tealeaf";
    private final View view;

    public ScreenShotTask(View view) {
        this.view = view;
    }

    public void execute() {
        Log.i(TAG, "screenshot of " + view.getClass().getSimpleName() + " " + view.getWidth() + "x" + view.getHeight());
    }
}
