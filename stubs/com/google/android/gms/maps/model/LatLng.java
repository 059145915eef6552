/*
 * Stand-in written for this project for the Play services maps LatLng (Play services are not
 * served here).
 */
package com.google.android.gms.maps.model;

/**
 * A point given by latitude and longitude in degrees.
 */
public final class LatLng {
    public final double latitude;
    public final double longitude;

    /**
     * Values are kept as given; the real class clamps latitude and wraps longitude.
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
