/*
 * Stand-in written for this project for the Play services ConnectionResult (Play services are
 * not served here).
 */
package com.google.android.gms.common;

/**
 * Result codes of the Play services check.
 */
public final class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
    public static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;
    public static final int SERVICE_DISABLED = 3;

    /**
     * Only constants here; Play services' ConnectionResult is also an object built from a status
     * code.
     */
    private ConnectionResult() {
    }
}
