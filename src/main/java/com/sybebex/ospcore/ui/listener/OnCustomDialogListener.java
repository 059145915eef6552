package com.sybebex.ospcore.ui.listener;

/**
 * apps generic interface for handle dialog actions by calling activities.
 */
public interface OnCustomDialogListener {

    /* Handles the dialog button accepted action with callback parameter */
    void onDialogAccepted(Object callbackParam);

    /* Handles the dialog button cancel action with callback parameter */
    void onDialogCancel(Object callbackParam);

}
