/*
 * Uses the system resources' display density, so no Context is needed. For example, 16 dp at
 * density 2.0 gives 32 px, and 3 dp at 1.5 gives 4.5, which rounds to 5.
 */
package com.sybebex.ospcore.util;

import android.content.res.Resources;

/**
 * Screen measure utilities.
 */
public class ScreenUtils {

    /**
     * Converts density independent pixels to pixels of the device screen.
     */
    public static int dpToPx(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return Math.round(dp * density);
    }
}
