/*
 * Stand-in written for this project for the Tealeaf library's UICActivity (not served here);
 * only what UICOnGlobalLayoutListener calls.
 */
package com.tl.uic.app;

import android.app.Activity;

/**
 * An activity that can ask for one screenshot after it is created; tookImage records that it
 * was taken. Subclasses turn the screenshot on through takeSnapshotAfterCreate.
 */
public class UICActivity extends Activity {
    protected boolean takeSnapshotAfterCreate;
    private boolean tookImage;

    public boolean getTakeSnapshotAfterCreate() {
        return takeSnapshotAfterCreate;
    }

    public boolean getTookImage() {
        return tookImage;
    }

    public void setTookImage(boolean tookImage) {
        this.tookImage = tookImage;
    }
}
