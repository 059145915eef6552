/*
 * Stand-in written for this project for the Play services maps Marker (Play services are not
 * served here).
 */
package com.google.android.gms.maps.model;

/**
 * A marker on the map. Markers are compared by identity, so each one can key a map.
 */
public final class Marker {
    private final LatLng position;
    private final BitmapDescriptor icon;

    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
        this.icon = options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
