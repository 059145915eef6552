/*
 * Gives subclasses one way to start another activity. nextActivity passes to nextData with no
 * extras, and nextData builds an explicit intent, copies any extras, starts it, and then either
 * finishes this activity or leaves it on the back stack. The flag is the inverse of a finish flag:
 * true keeps this screen.
 */
package com.sybebex.ospcore.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Base activity of the apps: opens the next screen, with or without extras, and closes the
 * current one unless it is asked to stay in the back stack.
 */
public class BaseAppCompat extends AppCompatActivity {

    /**
     * Opens the given activity.
     *
     * @param nextActivity activity to open
     * @param notDestroy   true keeps this activity under the new one, false finishes it
     */
    public void nextActivity(Class<?> nextActivity, boolean notDestroy) {
        nextData(nextActivity, null, notDestroy);
    }

    /**
     * Opens the given activity with the bundle as its extras.
     *
     * @param nextActivity activity to open
     * @param bundle       extras for the new activity, may be null
     * @param notDestroy   true keeps this activity under the new one, false finishes it
     */
    public void nextData(Class<?> nextActivity, Bundle bundle, boolean notDestroy) {
        Intent intent = new Intent(this, nextActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // finish runs after startActivity, so the new screen has already been requested when this
        // one closes. With false, back from the new screen does not return here.
        if (!notDestroy) {
            finish();
        }
    }
}
