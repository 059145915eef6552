/*
 * Stand-in written for this project for the Play services maps BitmapDescriptorFactory (Play
 * services are not served here).
 */
package com.google.android.gms.maps.model;

/**
 * Builds marker images.
 */
public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    /**
     * Works at any time here; the real factory throws until the maps are initialized.
     */
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
