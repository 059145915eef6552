/*
 * Stand-in written for this project for the Play services maps BitmapDescriptor (Play services
 * are not served here).
 */
package com.google.android.gms.maps.model;

/**
 * A marker image, given by its drawable resource.
 */
public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
