/*
 * Stand-in written for this project for the Play services GooglePlayServicesUtil (Play services
 * are not served here). The services it stands for are this project's own stand-ins, so they
 * are always there.
 */
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

/**
 * Checks for the Play services and builds the dialog that tells of a missing one.
 */
public final class GooglePlayServicesUtil {

    private GooglePlayServicesUtil() {
    }

    public static int isGooglePlayServicesAvailable(Context context) {
        // Always SUCCESS here, and the context goes unread; the real call checks the installed
        // services.
        return ConnectionResult.SUCCESS;
    }

    /**
     * A missing, outdated or disabled service is something the user can fix.
     */
    public static boolean isUserRecoverableError(int errorCode) {
        return errorCode == ConnectionResult.SERVICE_MISSING
                || errorCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
                || errorCode == ConnectionResult.SERVICE_DISABLED;
    }

    public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
        // Always builds a dialog with only an OK button, and requestCode goes unused; the real
        // dialog offers a way to fix the problem.
        return new AlertDialog.Builder(activity)
                .setTitle("Servicios de Google Play")
                .setMessage("Los servicios de Google Play no est\u00e1n disponibles (c\u00f3digo " + errorCode + ").")
                .setPositiveButton("Aceptar", null)
                .create();
    }
}
