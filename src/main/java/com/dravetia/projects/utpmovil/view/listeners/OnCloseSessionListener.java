/*
 * A single callback, fired when the user confirms closing the session.
 */
package com.dravetia.projects.utpmovil.view.listeners;

/**
 * Confirmation of the close session dialog built by MessageDialog.
 */
public interface OnCloseSessionListener {

    void buttonDialogCloseSession();
}
