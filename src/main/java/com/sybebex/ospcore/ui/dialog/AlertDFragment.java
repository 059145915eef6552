/*
 * Builds a platform AlertDialog inside a support DialogFragment, so the fragment manager recreates
 * the dialog after a configuration change. newInstance stores the title and message in the
 * arguments, and onCreateDialog reads them back each time the dialog is built, which is why they
 * are not kept in fields.
 */
package com.sybebex.ospcore.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Dialog fragment with a title, a message and a single accept button that closes it.
 */
public class AlertDFragment extends DialogFragment {

    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";

    /**
     * Creates the dialog with its title and message.
     */
    public static AlertDFragment newInstance(String title, String message) {
        AlertDFragment fragment = new AlertDFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The arguments are read without a null check, so the fragment must be created through
        // newInstance.
        return new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getString(ARG_TITLE))
                .setMessage(getArguments().getString(ARG_MESSAGE))
                .setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismissing closes the dialog and removes the fragment; nothing is
                        // reported back to the host.
                        dialog.dismiss();
                    }
                })
                .create();
    }
}
