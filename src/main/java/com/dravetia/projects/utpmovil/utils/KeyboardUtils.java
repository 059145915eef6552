/*
 * Asks the system InputMethodManager to show the soft keyboard for a given view.
 */
package com.dravetia.projects.utpmovil.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {
    public static void showKeyboardByView(View v, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT marks the request as one the user did not explicitly make.
        imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
    }
}
