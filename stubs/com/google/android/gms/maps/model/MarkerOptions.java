/*
 * Stand-in written for this project for the Play services maps MarkerOptions (Play services are
 * not served here).
 */
package com.google.android.gms.maps.model;

/**
 * What a new marker gets: its position and image.
 */
public final class MarkerOptions {
    private LatLng position;
    private BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
