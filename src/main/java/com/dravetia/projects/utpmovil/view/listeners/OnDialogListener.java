/*
 * One callback per dialog button, so an implementer handles all three.
 */
package com.dravetia.projects.utpmovil.view.listeners;

/**
 * Buttons of the message dialogs built by MessageDialog: accept, cancel and the link button.
 */
public interface OnDialogListener {

    void buttonDialogAccept();

    void buttonDialogCancel();

    void buttonDialogLink();
}
