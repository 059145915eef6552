/*
 * Asks the ConnectivityManager for the active network and returns true only when one exists and is
 * connected; a missing service counts as offline.
 */
package com.sybebex.ospcore.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state utilities.
 */
public class NetworkUtils {

    /**
     * Tells whether the device has an active network connection.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
